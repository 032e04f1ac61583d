// Stand-in for appcompat's AlertController (a package-private class of the served library): called members only.
package alerts;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class AlertPanel {
    public View firstButton;
    public Message firstMessage;
    public View secondButton;
    public Message secondMessage;
    public View thirdButton;
    public Message thirdMessage;
    /** Dismisses the dialog on message 1. */
    public Handler handler;
    public Object dialog;
}
