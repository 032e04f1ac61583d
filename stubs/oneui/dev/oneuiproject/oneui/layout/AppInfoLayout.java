// Stand-in for OneUI's AppInfoLayout (not served): called members only.
package dev.oneuiproject.oneui.layout;

import android.content.Context;
import android.util.AttributeSet;

public class AppInfoLayout extends ToolbarLayout {
    /** An update status the layout shows. */
    public abstract static class Status {
    }

    private Status updateStatus;

    public AppInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Status getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(Status status) {
        updateStatus = status;
    }
}
