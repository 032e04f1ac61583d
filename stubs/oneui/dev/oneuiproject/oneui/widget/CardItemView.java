// Stand-in for OneUI's CardItemView (not served): called members only.
package dev.oneuiproject.oneui.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class CardItemView extends LinearLayout {
    public CardItemView(Context context) {
        super(context);
    }
}
