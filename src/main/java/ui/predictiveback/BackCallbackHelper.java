/*
 * Keeps at most one OnBackInvokedCallback registered with a view's dispatcher, built from a
 * BackEventListener by createCallback, which subclasses can replace.
 */
package ui.predictiveback;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.ui.tasks.c0_2;

import java.util.Objects;

public class BackCallbackHelper {
  public OnBackInvokedCallback callback;

  public OnBackInvokedCallback createCallback(BackEventListener callbackEventConsumer) {
    Objects.requireNonNull(callbackEventConsumer);
    return new c0_2(4,callbackEventConsumer);
  }

  public void registerCallback(
      BackEventListener callbackEventConsumer,
      View backView,
      boolean prioritize
      ) {
    // A held callback makes repeated registration a no-op, so unregisterCallback has to run before
    // a different listener can be registered.
    if (callback != null) {
      return;
    }

    OnBackInvokedDispatcher dispatcher = backView.findOnBackInvokedDispatcher();
    if (dispatcher != null){
      // Overlay priority when prioritize is set, default otherwise; with no dispatcher nothing is
      // registered and callback stays null.
      dispatcher.registerOnBackInvokedCallback(prioritize ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback = createCallback(callbackEventConsumer));
    }
  }

  public void unregisterCallback(View backView) {
    OnBackInvokedDispatcher dispatcher = backView.findOnBackInvokedDispatcher();
    // Without a dispatcher the stored callback is kept, so later registerCallback calls keep
    // returning early.
    if (dispatcher == null){
      return;
    }
    dispatcher.unregisterOnBackInvokedCallback(callback);
    callback = null;
  }
}
