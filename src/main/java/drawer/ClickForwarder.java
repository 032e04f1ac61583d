/*
 * Passes each click on to whatever click listener the header holds at that moment. Both switch
 * branches do the same, so kind does not change the result.
 */
package drawer;

import android.view.View;

/** Forwards clicks to the click listener of the header, if one is set. */
public final class ClickForwarder implements View.OnClickListener {

    public final int kind;
    public final DrawerHeader owner;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                // The listener is read at click time, so one set or cleared on the header after
                // construction takes effect. When it is null, the click is dropped.
                final View.OnClickListener listener = owner.clickListener;
                if (listener != null) {
                    listener.onClick(it);
                }
                return;
            }
            default: {
                final View.OnClickListener listener = owner.clickListener;
                if (listener != null) {
                    listener.onClick(it);
                }
                return;
            }
        }
    }

    public ClickForwarder(DrawerHeader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
