// Stand-in for Material's ClearTextEndIconDelegate (package-private in the served library): called members only.
package z7;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    /** Refreshes the end icon. */
    public void p() {
    }
}
