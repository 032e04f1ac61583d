// Stand-in for Material's PasswordToggleEndIconDelegate (package-private in the served library): called members only.
package z7;

import android.widget.EditText;

public class r_2 {
    public EditText f;

    /** Refreshes the end icon. */
    public void p() {
    }
}
