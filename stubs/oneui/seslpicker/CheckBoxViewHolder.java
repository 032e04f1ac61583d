// Stand-in for SESL picker's check-box view holder (not served): called members only.
package seslpicker;

import android.widget.CheckBox;

public class CheckBoxViewHolder {
    public CheckBox checkBox;
}
