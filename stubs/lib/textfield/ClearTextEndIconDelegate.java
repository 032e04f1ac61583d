// Stand-in for Material's ClearTextEndIconDelegate (package-private in the served library): called members only.
package textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    /** Refreshes the end icon. */
    public void refreshIconState() {
    }
}
