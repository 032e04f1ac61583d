// Stand-in for OneUI's ScrollAwareFloatingActionButton (not served by any registry): the members the app calls.
package dev.oneuiproject.oneui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Stand-in for OneUI's ScrollAwareFloatingActionButton (not served by any registry): a Material
 * extended floating action button, so that it shows its label.
 */
public class ScrollAwareFloatingActionButton extends ExtendedFloatingActionButton {
    public ScrollAwareFloatingActionButton(Context context) {
        super(context);
    }

    public ScrollAwareFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
