// Stand-in for SESL picker's view-data factory helper (not served): called members only.
package seslpicker;

import java.util.List;

public class ViewDataFactory {
    /** Builds the picker's view data for an item; the stand-in builds none. */
    public static Object createViewData(ViewDataFactory owner, PickerItem item, List list) {
        return null;
    }

    public static AppInfoViewData createAppInfoViewData(Object owner, AppInfoData appInfo) {
        return new AppInfoViewData(appInfo, new ViewState(), null, null, null);
    }
}
