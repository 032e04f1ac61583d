/*
 * Forwards bottom-sheet state changes to whichever owner kind names. For kind 0 this is a
 * SheetDialog, cancelled when the new state is 5; for any other kind it is a
 * BottomSheetDragHandleView whose b method receives every new state. Layout callbacks are received
 * but do nothing.
 */
package app.ui.util;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class SheetCallbackAdapter extends SheetCallback {
  public final int kind;
  public final KeyEvent.Callback callback;

  public SheetCallbackAdapter(KeyEvent.Callback callback, int kind) {
    super();
    this.kind = kind;
    this.callback = callback;
  }

  private final void layoutDialog(View view) {}

  private final void layoutHandle(View view) {}

  @Override
  public final void onLayout(View bottomSheet) {
    int kind = this.kind;
  }

  @Override
  public final void onStateChanged(View bottomSheet, int newState) {
    int kind = this.kind;
    KeyEvent.Callback callback = this.callback;
    switch (kind) {
      case 0:
        if (newState == 5) {
          ((SheetDialog) callback).cancel();
        }
        return;
      default: {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) callback;
        handleView.b(newState);
        return;
      }
    }
  }
}
