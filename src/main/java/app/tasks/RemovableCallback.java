/*
 * Disposable handle that removes its callback from the owner's handler when disposed; disposing
 * again repeats that removal.
 */
package app.tasks;

import async.Callback;
import async.Disposable;

public final class RemovableCallback
implements Disposable {
  public final HandlerHolder owner;
  public final Callback callback;

  public RemovableCallback(
    HandlerHolder owner, Callback callback
  ) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void dispose() {
    this.owner.handler.removeCallbacks(this.callback);
  }
}
