// Stand-in for SESL appcompat's SeslSwitchBar (not served): called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class SeslSwitchBar extends LinearLayout {
    /** The bar's switch. */
    public CompoundButton k;

    public SeslSwitchBar(Context context) {
        super(context);
    }
}
