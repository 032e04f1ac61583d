/*
 * Serves three callback roles: an apply that branches on kind, a factory that derives side margins
 * from the screen size in dp, and a handler that logs failed update checks.
 */
package ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import app.tasks.OnFailureListener;
import app.ui.SideMarginParams;
import app.ui.ViewFactory;

import d4.CheckChangeListener;
import d4.FlowOwner;
import d4.ToolbarClickListener;

import dev.oneuiproject.oneui.widget.AdaptiveCoordinatorLayout;

public final class AdaptiveSizeProvider implements ToolbarClickListener, OnFailureListener, ViewFactory {
    public final int kind;

    public AdaptiveSizeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(FlowOwner owner, CheckChangeListener observer, boolean flag) {
        // kind 1 passes the observer to owner.g; any other kind calls owner.d with no arguments.
        switch (kind) {
            case 1:
                owner.g(observer);
                break;
            default:
                owner.d();
                break;
        }
    }

    @Override
    public SideMarginParams create(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float widthPx = (float)displayMetrics.widthPixels;
        float heightPx = (float)displayMetrics.heightPixels;
        float widthDp = widthPx / density;
        float heightDp = heightPx / density;
        float marginRatio;
        // Width bands in dp pick the fraction of pixel width used as margin; a screen 589 to 959dp
        // wide but no taller than 411dp falls through to 0.
        if (widthDp < 589.0F) {
            marginRatio = 0.0F;
        } else if (heightDp > 411.0F && widthDp <= 959.0F) {
            marginRatio = 0.05F;
        } else if (widthDp >= 960.0F && widthDp <= 1919.0F) {
            marginRatio = 0.125F;
        } else if (widthDp >= 1920.0F) {
            marginRatio = 0.25F;
        } else {
            marginRatio = 0.0F;
        }

        // Example: 1200px wide at density 2 is 600dp and, if taller than 411dp, gets 0.05*1200 =
        // 60px; the flag is true from 589dp up.
        return new SideMarginParams((int)(widthPx * marginRatio), widthDp >= 589.0F);
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("AppUpdateManagerUtils", "Failed to check for app update availability", exception);
    }

}
