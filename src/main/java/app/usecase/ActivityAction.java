package app.usecase;

import android.app.Activity;

import app.tools.ActivityTool;

/** A use case bound to its activity and one of that activity's tools. */
public final class ActivityAction {
    public final Activity activity;
    public final ActivityTool tool;

    /**
     * Neither argument is checked; nothing ties the tool's activity to this one.
     */
    public ActivityAction(Activity activity, ActivityTool tool) {
        this.activity = activity;
        this.tool = tool;
    }
}
