// Stand-in for Material's PasswordToggleEndIconDelegate (package-private in the served library): called members only.
package textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    /** Refreshes the end icon. */
    public void refreshIconState() {
    }
}
