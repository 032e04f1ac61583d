// Stand-in for SESL picker's AppDataSelectableItem (not served): called members only.
package androidx.picker.loader.select;

public class AppDataSelectableItem extends SelectableItem {
    public void updateBase(seslpicker.AppInfoData appInfo) {
    }
}
