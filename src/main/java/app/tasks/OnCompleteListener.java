/*
 * Callback that ListenerDispatcher stores as kind 1; it receives the whole task.
 */
package app.tasks;

public interface OnCompleteListener {
    void onComplete(g_2 task);
}
