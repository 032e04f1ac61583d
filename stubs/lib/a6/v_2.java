// Stand-in for appcompat's AlertDialog.Builder (its AlertParams field P is private): called members only.
package a6;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import g.e_2;

public class v_2 {
    /** The dialog's parameters, filled in by the caller. */
    public final e_2 j;

    /** The second argument (a theme, or 4 as the callers pass) is not used: the default dialog theme. */
    public v_2(Context context, int theme) {
        this.j = new e_2(context);
    }

    /** create(): the dialog with the title, message and buttons set in j. */
    public AlertDialog a() {
        return new AlertDialog.Builder(j.a).setTitle(j.d).setMessage(j.f)
                .setPositiveButton(j.g, j.h).setNegativeButton(j.i, j.j).create();
    }
}
