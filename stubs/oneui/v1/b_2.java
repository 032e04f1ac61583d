// Stand-in for SESL picker's check-box view holder (v1.b_2, not served): called members only.
package v1;

import android.widget.CheckBox;

public class b_2 {
    public CheckBox D;
}
