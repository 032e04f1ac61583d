// Stand-in for appcompat's AlertController.AlertParams (AlertController is package-private): called members only.
package g;

import android.content.Context;
import android.content.DialogInterface;

public class e_2 {
    public final Context a;
    /** Title, message, positive text, positive listener, negative text, negative listener. */
    public CharSequence d, f, g, i;
    public DialogInterface.OnClickListener h, j;

    public e_2(Context context) {
        this.a = context;
    }
}
