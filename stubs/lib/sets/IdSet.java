// Stand-in for androidx.collection's MutableScatterSet internals (its insert-index lookup is private in the served library): called members only.
package sets;

import java.util.Arrays;
import java.util.Objects;

public class IdSet {
    public Object[] elements = new Object[8];
    private int size;

    /** Slot for the element: the one holding it already, or a free one (the array grows when full). */
    public int insertIndexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(elements[i], element)) {
                return i;
            }
        }
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        return size++;
    }

    public void clear() {
        Arrays.fill(elements, null);
        size = 0;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) if (Objects.equals(elements[i], element)) return true;
        return false;
    }

    public void remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(elements[i], element)) {
                // Later elements shift down; the library's set keeps other slots in place.
                System.arraycopy(elements, i + 1, elements, i, size - i - 1);
                elements[--size] = null;
                return;
            }
        }
    }

    public int size() {
        return size;
    }
}
