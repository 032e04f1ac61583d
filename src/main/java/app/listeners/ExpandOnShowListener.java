/*
 * Expands a bottom sheet dialog when it is shown by setting its behavior to state 3; both branches
 * do the same, so type does not change the outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final BottomSheetDialog dialog;

    public ExpandOnShowListener(BottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // 3 is the expanded sheet state
        switch (type) {
            case 0:
                dialog.getBehavior().setState(3);
                return;
            default:
                dialog.getBehavior().setState(3);
                return;
        }
    }
}
