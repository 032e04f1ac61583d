// Stand-in for a SESL picker (picker-app) item type, R8-renamed (not served): no members are called.
package seslpicker;

public class PickerItem {
}
