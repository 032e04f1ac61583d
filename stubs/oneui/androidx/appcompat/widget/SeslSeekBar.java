// Stand-in for SESL's SeslSeekBar (not served): a plain SeekBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeslSeekBar extends SeekBar {
    public SeslSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
