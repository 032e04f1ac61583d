// Stand-in for SESL picker's AppInfoData (q2.d_2, not served): called members only.
package q2;

import android.graphics.drawable.Drawable;

public class d_2 {
    public Object key;
    public Drawable icon;
    public CharSequence label;

    public Object o() {
        return key;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public CharSequence h() {
        return label;
    }

    public void n(CharSequence label) {
        this.label = label;
    }
}
