/*
 * Callback that ListenerDispatcher stores as kind 2; it receives only the exception.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
