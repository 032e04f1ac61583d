// Stand-in for AppCompat's AlertDialog.Builder as R8 left it (its AlertParams field reachable): called members only.
package alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder {
    /** What the dialog will show; the callers fill it in before create(). */
    public final DialogParams params;

    /** theme is the R8-kept constructor argument; the context's dialog theme is used. */
    public DialogBuilder(Context context, int theme) {
        params = new DialogParams(context);
    }

    public AlertDialogInstance create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message);
        if (params.positiveButtonText != null) builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        if (params.negativeButtonText != null) builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        return new AlertDialogInstance(builder.create());
    }
}
