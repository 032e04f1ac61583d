// Stand-in for SESL picker's AppInfoViewData (s2.c_2, not served): called members only.
package s2;

import androidx.picker.loader.select.SelectableItem;

public class c_2 {
    public q2.d_2 a_3;
    public o2.c_2 b;
    public SelectableItem c;
    public Object d;
    public Object e;
    public Observable h;

    public c_2(q2.d_2 appInfo, o2.c_2 state, SelectableItem item, Object d, Object e) {
        this.a_3 = appInfo;
        this.b = state;
        this.c = item;
        this.d = d;
        this.e = e;
    }

    /** Where observers of the app info are told about a new value. */
    public interface Observable {
        void update(q2.d_2 appInfo);
    }
}
