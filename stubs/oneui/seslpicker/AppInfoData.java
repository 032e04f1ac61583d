// Stand-in for SESL picker's AppInfoData (not served): called members only.
package seslpicker;

import android.graphics.drawable.Drawable;

public class AppInfoData {
    public Object key;
    public Drawable icon;
    public CharSequence label;

    public Object getKey() {
        return key;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }
}
