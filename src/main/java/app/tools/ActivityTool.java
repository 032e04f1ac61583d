package app.tools;

import android.app.Activity;

/** An activity-bound helper; kind tells which one. */
public final class ActivityTool {
    public final Activity activity;
    public final int kind;

    /**
     * Neither value is checked; kind is not range-checked here.
     */
    public ActivityTool(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
