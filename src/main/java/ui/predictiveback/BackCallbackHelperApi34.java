/*
 * Replaces the callback factory so the listener is wrapped in d_2, which also receives this
 * helper.
 */
package ui.predictiveback;

import android.window.OnBackInvokedCallback;

import ha.d_2;

public final class BackCallbackHelperApi34 extends BackCallbackHelper {
  @Override
  public final OnBackInvokedCallback createCallback(BackEventListener callbackEventConsumer) {
    return new d_2(this, callbackEventConsumer);
  }
}
