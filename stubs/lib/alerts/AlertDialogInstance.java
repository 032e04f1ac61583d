// Stand-in for AppCompat's AlertDialog with its AlertController (mAlert, package-private) reachable: called members only.
package alerts;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogInstance {
    /** The dialog's buttons, known once it is shown. */
    public static class Controller {
        public Button positiveButton;
    }

    public final AlertDialog dialog;
    public final Controller controller = new Controller();

    public AlertDialogInstance(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
        controller.positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }
}
