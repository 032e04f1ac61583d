/*
 * Callback that ListenerDispatcher stores as kind 3; it receives an untyped result.
 */
package app.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
