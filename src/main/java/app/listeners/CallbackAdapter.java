/*
 * One callback object serves many listener interfaces: the constructor stores a type code and a
 * target, and each interface method casts target to the class it needs and forwards to it. Only
 * perform, onSuccess and onActivityResult branch on type, while the other methods assume the
 * single class they cast to. A target of the wrong class fails with ClassCastException when the
 * callback fires, not at construction. The menu debounce in onItemSelected shares the static
 * Helpers.lastClickTime with any other code using that field.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import actions.ActionViewSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.picker.features.composable.widget.ComposableActionViewHolder;

import colorpicker.ColorListener;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import de.lemke.commonutils.databinding.ActivityAboutBinding;

import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity;
import de.lemke.oneurl.R;
import de.lemke.oneurl.ui.GenerateQRCodeActivity;

import dev.oneuiproject.oneui.layout.AppInfoLayout;
import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.preference.ColorPickerPreference;

import drawer.DrawerContainer;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import intents.IntentHelper;

import menu.MenuItemListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.RelativeCornerSize;

import shared.Helpers;

import status.UpdateFailedStatus;

import supply.ValueSupplier;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import shortener.UrlhausCheckCallback;

import androidx.appcompat.widget.Toolbar;

/** Shared callback whose behaviour and target object are selected by {@code type}. */
public final class CallbackAdapter implements ActivityResultCallback, MenuItemListener, ShapeAppearanceModel.CornerSizeUnaryOperator, Toolbar.OnMenuItemClickListener,
        ValueSupplier, ColorListener, OnSuccessListener, AccessibilityViewCommand, OnCompleteListener, OnFailureListener,
        androidx.picker3.widget.p_2, Response.ErrorListener {
    public final int type;
    /**
     * Receiver of every forwarded call; its required class depends on which interface method runs
     * and, for the switching methods, on type.
     */
    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Logs that the review flow finished and notifies the callback whatever the task's outcome,
     * since the task itself is never inspected.
     */
    @Override
    public void onComplete(Task task) {
        review.ReviewCompletionCallback callback = (review.ReviewCompletionCallback) this.target;
        Log.d("InAppReviewUtils", "Review flow complete");
        callback.onComplete();
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        MenuSelectionHandler handler = (MenuSelectionHandler) this.target;
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore selections that follow the previous one within 600 ms
        if (currentTimeMillis - Helpers.lastClickTime < 600L) {
            return false;
        }
        // Only accepted selections move the timestamp, so the window counts from the last accepted
        // one: after an accepted tap at 1000 ms, taps at 1400 (gap 400) and 1550 (gap 550) are
        // dropped and 1700 (gap 700) is handled.
        Helpers.lastClickTime = currentTimeMillis;
        return handler.handleItemSelected(item);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed Volley request does not stop the flow: the error is logged and the callback is
        // told the check was skipped.
        UrlhausCheckCallback callback = (UrlhausCheckCallback) this.target;
        Log.w("UrlhausCheckRequest", "Skipped Urlhaus Check because of error: " + error);
        callback.onSkipped();
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        int type = this.type;
        Object target = this.target;
        // Type 2 toggles a bottom sheet drag handle; every other type treats target as a drawer
        // container.
        switch (type) {
            case 2:
                {
                    BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) target;
                    return DragHandleAccess.expandOrCollapse(handleView);
                }
            default:
                {
                    DrawerContainer drawer = (DrawerContainer) target;
                    boolean handled;
                    // The drawer closes only when the view is a drawer and its lock mode is not 2;
                    // otherwise false reports the command as not performed.
                    if (DrawerContainer.isDrawer(view) && drawer.getLockMode(view) != 2) {
                        drawer.closeDrawer(view);
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }

    @Override
    public CornerSize apply(CornerSize corner) {
        RectF bounds = (RectF) this.target;
        // Relative sizes pass through unchanged; an absolute size becomes a fraction of the
        // shorter side of bounds, e.g. 20 px on a 200 by 100 box gives 20 / 100 = 0.2.
        if (corner instanceof RelativeCornerSize) {
            return (RelativeCornerSize) corner;
        }
        return new RelativeCornerSize(corner.getCornerSize(bounds) / Math.min(bounds.width(), bounds.height()));
    }

    @Override
    public void onColorChanged(int color) {
        ((ColorPickerPreference) target).E(color);
    }

    @Override
    public void onSuccess(Object result) {
        int type = this.type;
        Object target = this.target;
        // Types 12 and the default branch behave identically; type 8 does the same in a case of
        // its own.
        switch (type) {
            case 8:
                {
                    ((Function1) target).invoke(result);
                    return;
                }
            case 12:
                {
                    Function1 callback = (Function1) target;
                    callback.invoke(result);
                    return;
                }
            default:
                {
                    Function1 callback = (Function1) target;
                    callback.invoke(result);
                    return;
                }
        }
    }

    @Override
    public Object get() {
        return ComposableActionViewHolder.b((ActionViewSource) target);
    }

    @Override
    public void onFailure(Exception e) {
        CommonUtilsAboutActivity activity = (CommonUtilsAboutActivity) this.target;
        ActivityAboutBinding binding = activity.binding;
        binding.appInfoLayout.setUpdateStatus(UpdateFailedStatus.INSTANCE);
        // String.valueOf turns a null exception message into the text null, so building the log
        // message cannot throw.
        Log.w("CommonUtilsAboutActivity", String.valueOf(e.getMessage()));
    }

    @Override
    public void onActivityResult(Object value) {
        int type = this.type;
        Object target = this.target;
        // Type 0 serves the QR activity and any other type a fragment; both ignore results that
        // are not OK and pass the returned URI, or null when no intent came back, with the owner's
        // launcher id.
        switch (type) {
            case 0:
                {
                    GenerateQRCodeActivity activity = (GenerateQRCodeActivity) target;
                    ActivityResult result = (ActivityResult) value;
                    // -1 is RESULT_OK
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        IntentHelper.handleResult(activity, data != null ? data.getData() : null, activity.launcherId);
                    }
                    return;
                }
            default:
                {
                    ResultFragment fragment = (ResultFragment) target;
                    ActivityResult result = (ActivityResult) value;
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // requireContext throws if the fragment is no longer attached when the
                        // result arrives.
                        Context context = fragment.requireContext();
                        Intent data = result.getData();
                        IntentHelper.handleResult(context, data != null ? data.getData() : null, fragment.getLauncherId());
                    }
                    return;
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ToolbarLayout layout = (AppInfoLayout) this.target;
        if (item.getItemId() == R.id.menu_app_info) {
            Context context;
            // Opens the system app-details screen for this app, using a package URI built from the
            // Context read off the layout.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", (context = layout.i).getPackageName(), null));
            // NEW_TASK is required when starting an activity from a Context that may not be an
            // Activity; CLEAR_TASK with it starts the settings screen in a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;
        }
        // Any other item id is reported as unhandled.
        return false;
    }
}
