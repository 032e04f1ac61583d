/*
 * Bundles several callback roles: an apply that branches on kind, an activity-result handler that
 * logs the outcome of an update flow, an empty task-result handler, and a helper that computes a
 * pixel width from the screen configuration.
 */
package ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import d4.CheckChangeListener;
import d4.FlowOwner;
import d4.ToolbarClickListener;


import fa.Callback;

import g5.ResultListener;
import g5.TaskResult;

import lb.Intrinsics;

import d.ActivityResult;
import d.ActivityResultCallback;

public final class InAppUpdateListener implements ToolbarClickListener, Callback, ActivityResultCallback, ResultListener {
    public final int kind;

    public InAppUpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(FlowOwner owner, CheckChangeListener observer, boolean flag) {
        // kind 1 passes the observer to owner.e; any other kind calls owner.b.
        switch (kind) {
            case 1:
                owner.e(observer);
                break;
            default:
                owner.b();
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.i;
        // -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED; 1 is logged as a failure and
        // any other code is ignored.
        if (resultCode == -1) {
            Log.d("InAppUpdate", "Update successful");
        } else if (resultCode == 0) {
            Log.w("InAppUpdate", "Update canceled");
        } else if (resultCode != 1) {
        } else {
            Log.e("InAppUpdate", "Update failed");
        }
    }


    @Override
    public void onResult(TaskResult taskResult) {

    }
    public int computeWidth(Resources resources, boolean isFull, boolean isTablet) {
        if (isFull) {
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(config, "getConfiguration(...)");

            // In full mode the base is 318dp for portrait or tablet, else 378dp; it is scaled by
            // density and capped at 40% of the screen width in pixels.
            int baseWidthDp = config.orientation == Configuration.ORIENTATION_PORTRAIT || isTablet ? 318 : 378;
            Intrinsics.checkNotNull(displayMetrics);
            int targetWidth = (int) (baseWidthDp * displayMetrics.density);

            int maxWidth = (int) ((double) displayMetrics.widthPixels * 0.4);
            // Example: a phone in landscape at density 3 targets 1134px; with a 2400px width the
            // cap is 960px, so 960 is returned.
            return (maxWidth > targetWidth) ? targetWidth : maxWidth;
        } else {
            int screenWidthDp = resources.getConfiguration().screenWidthDp;

            float widthDp;
            // Otherwise the width comes from screenWidthDp bands; 500dp falls in the medium band,
            // giving 300dp, which at density 2 returns 600px.
            if (screenWidthDp >= 960) {
                // For extra-large screens
                widthDp = 318F;
            } else if (screenWidthDp >= 600) {
                // For large screens
                widthDp = screenWidthDp * 0.40F;
            } else if (screenWidthDp >= 480) {
                // For medium screens
                widthDp = screenWidthDp * 0.60F;
            } else {
                // For small screens
                widthDp = screenWidthDp * 0.86F;
            }

            return (int) (widthDp * resources.getDisplayMetrics().density);
        }
    }
}
