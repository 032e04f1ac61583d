/*
 * ViewModel keeping callback entries in a SparseArrayCompat; clearing it destroys each entry and
 * then empties the array.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import l1.OptionsFactory;

import v.SparseArrayCompat;

public class CallbackViewModel extends ViewModel {
    public static final OptionsFactory DEFAULT_OPTIONS = new OptionsFactory(1);
    public final SparseArrayCompat listeners = new SparseArrayCompat();
    public boolean dirty = false;

    @Override
    public final void onCleared() {
        SparseArrayCompat entries = this.listeners;
        int size = entries.e();
        for (int index = 0; index < size; index++) {
            ((CallbackEntry) entries.f(index)).destroy();
        }
        // Destruction runs first, over the count from entries.e(); only afterwards are the slots
        // of entries.k cleared, so every entry is still readable when destroy is called.
        int count = entries.l;
        Object[] values = entries.k;
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        entries.l = 0;
        entries.i = false;
    }
}
