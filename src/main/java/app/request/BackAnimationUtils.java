package app.request;

import app.datastore.SuspendLambdaDispatcher;
import app.swipe.SwipeUtils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;

import androidx.lifecycle.t0_2;

import de.lemke.oneurl.R;

import display.WindowUtils;

import flow.ValueFlow;

import outline.OutlineProvider;

import runtime.BoolSettingCoroutine;
import runtime.Intrinsics;

public abstract class BackAnimationUtils {

    /**
     * Control points (0,0) and (0,1) give a curve that rises steeply at first and flattens toward
     * the end.
     */
    public static final PathInterpolator interpolator = new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);

    /**
     * Set up an activity to be able to exit via a custom transition driven by the predictive back gesture.
     *
     * @param activity     the activity to be finished with the transition when appropriate.
     * @param animatedView the [View] that is animated by the transition.
     * @param enabledFlow  if provided and false, default back behavior will be used.
     * @param defaultsMask bit 2 drops {@code enabledFlow}, bit 4 turns {@code doubleBackToExit} off.
     */
    public static void setupPredictiveBack(g.k_2 activity, View animatedView, ValueFlow enabledFlow, int defaultsMask) {
        ValueFlow enabled;
        // Bit 2 drops the flow, so the callback starts enabled and nothing follows the flow.
        if ((defaultsMask & 2) != 0) {
            enabled = null;
        } else {
            enabled = enabledFlow;
        }
        boolean doubleBackToExit = (defaultsMask & 4) == 0;
        Intrinsics.checkNotNullParameter(animatedView, "animatedView");
        // Dim is cleared and the background made transparent so nothing is painted behind
        // animatedView while it is animated.
        makeWindowTransparent(activity);
        float marginValue = activity.getResources().getDimension(R.dimen.predictive_back_margin);
        BoolSettingCoroutine predictiveBackValue = new BoolSettingCoroutine();
        predictiveBackValue.value = -1.0f;
        OutlineProvider viewOutlineProvider = new OutlineProvider();
        // Without clipping, the outline provider would not clip the view's content.
        animatedView.setClipToOutline(true);
        animatedView.setOutlineProvider(viewOutlineProvider);
        // Double-back-to-exit applies only to dialog windows. The last argument is true when there
        // is no flow or its current value is true.
        FinishOnBackAnimation finishOnBackAnimationCallback = new FinishOnBackAnimation(
                doubleBackToExit && WindowUtils.isDialogWindow(activity),
                activity,
                predictiveBackValue,
                animatedView,
                marginValue,
                viewOutlineProvider,
                !(enabled != null && !(Boolean) enabled.getValue())
        );
        activity.k().a(activity, finishOnBackAnimationCallback);

        // With no flow, the callback keeps the enabled state computed above.
        if (enabled != null) {
            ee.w_2.q(t0_2.f(activity),
                    null,
                    new SuspendLambdaDispatcher(enabled,
                            activity,
                            finishOnBackAnimationCallback, null, 8),
                    3);
        }
    }

    public static final void makeWindowTransparent(g.k_2 activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(R.color.commonutils_transparent_window_bg_color);
        // Window.setDecorFitsSystemWindows exists only from API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SwipeUtils.disableDecorFitsSystemWindows(activity);
        }
    }
}
