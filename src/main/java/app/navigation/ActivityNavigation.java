package app.navigation;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Starts activities with a scale-up transition from the tapped view.
 */
public final class ActivityNavigation {
    private ActivityNavigation() {
    }

    /**
     * Starts the activity with a scale-up animation from the view; defaultsMask is the mask of
     * options left at their defaults (14: all of them).
     */
    public static void openActivity(View view, Class<?> activityClass, int defaultsMask) {
        openActivity(view, new Intent(view.getContext(), activityClass));
    }

    /** Starts the intent's activity with a scale-up animation from the view. */
    public static void openActivity(View view, Intent intent) {
        // The new activity scales up from a rectangle the size of the view, at the view's
        // position.
        view.getContext().startActivity(intent,
                ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }
}
