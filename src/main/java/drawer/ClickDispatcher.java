/*
 * On each click, asks the host's back dispatcher to dispatch a back action. Both switch branches
 * make the same call, so the value of kind does not change what a click does.
 */
package drawer;

import android.view.View;

import activity.AnimatorConfig;

/** Dispatches a back action to the host on click. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final AnimatorConfig host;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                host.getBackDispatcher().dispatchBack();
                return;
            default:
                host.getBackDispatcher().dispatchBack();
                return;
        }
    }

    public ClickDispatcher(AnimatorConfig input, int kind) {
        this.kind = kind;
        this.host = input;
    }
}
