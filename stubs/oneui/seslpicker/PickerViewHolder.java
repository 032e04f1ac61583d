// Stand-in for a SESL picker view holder (not served): called members only.
package seslpicker;

public class PickerViewHolder {
    public void t(boolean value) {
    }
}
