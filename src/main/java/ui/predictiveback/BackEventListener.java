/*
 * Receives back-gesture start, progress, cancel and invoke events.
 */
package ui.predictiveback;

import app.ui.tasks.c_2;

public interface BackEventListener {
  void onBackStarted();

  void onBackProgressed(c_2 backEvent);

  void onBackCancelled(c_2 backEvent);

  void onBackInvoked();
}
