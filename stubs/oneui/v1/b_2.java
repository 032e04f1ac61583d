// Stand-in for SESL picker's check-box view holder (R8-renamed, not served): called members only.
package v1;

import android.widget.CheckBox;

public class b_2 {
    public CheckBox D;
}
