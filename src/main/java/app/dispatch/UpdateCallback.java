/*
 * Callback for change, insert, move and remove events, each given two ints.
 */
package app.dispatch;

public interface UpdateCallback {
    void onChanged(int i, int i2, Object obj);

    void onInserted(int i, int i2);

    void onMoved(int i, int i2);

    void onRemoved(int i, int i2);
}
