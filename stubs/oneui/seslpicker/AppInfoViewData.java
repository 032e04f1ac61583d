// Stand-in for SESL picker's AppInfoViewData (not served): called members only.
package seslpicker;

import androidx.picker.loader.select.SelectableItem;

public class AppInfoViewData {
    public AppInfoData appInfo;
    public ViewState viewState;
    public SelectableItem selectableItem;
    public Object d;
    public Object e;
    public Observable observable;

    public AppInfoViewData(AppInfoData appInfo, ViewState state, SelectableItem item, Object d, Object e) {
        this.appInfo = appInfo;
        this.viewState = state;
        this.selectableItem = item;
        this.d = d;
        this.e = e;
    }

    /** Where observers of the app info are told about a new value. */
    public interface Observable {
        void update(AppInfoData appInfo);
    }
}
