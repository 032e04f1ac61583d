/*
 * Disposes every element of a list in order, casting each to Disposable. Every kind runs the same
 * disposal, only the loop form differs.
 */
package app.picker;

import disposables.Disposable;

import java.util.ArrayList;

public final class DisposableList implements Disposable {
    public final int kind;
    public final ArrayList items;

    public DisposableList(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ArrayList items0 = items;
                // The size is reread on each pass, so items appended during disposal are disposed
                // too.
                for (int i = 0; i < items0.size(); i++) {
                    ((Disposable) items0.get(i)).dispose();
                }
                break;
            case 1:
                for (Disposable disposable1 : (ArrayList<Disposable>) items) {
                    disposable1.dispose();
                }
                break;
            default:
                for (Disposable disposable2 : (ArrayList<Disposable>) items) {
                    disposable2.dispose();
                }
                break;
        }
    }
}
