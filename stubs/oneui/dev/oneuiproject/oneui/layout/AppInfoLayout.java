// Stand-in for OneUI's AppInfoLayout (not served): called members only.
package dev.oneuiproject.oneui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import de.lemke.oneurl.R;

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
        showStatus();
    }

    // the layout shows its update status as text, as OneUI's does
    private TextView statusText;

    private void showStatus() {
        if (statusText == null) statusText = findViewById(R.id.appInfoUpdateStatus);
        if (statusText == null) {
            statusText = new TextView(getContext());
            statusText.setId(R.id.appInfoUpdateStatus);
            addView(statusText);
        }
        statusText.setText(String.valueOf(updateStatus));
    }
}
