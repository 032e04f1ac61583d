// Stand-in for Play services tasks' internal Task implementation (zzw, package-private): called members only.
package t6;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Object> listeners = new ArrayList<>();

    /** isSuccessful() */
    public boolean e() {
        return complete && exception == null;
    }

    /** getResult() */
    public Object d() {
        return result;
    }

    /** getException() */
    public Exception c() {
        return exception;
    }

    /** setResult(result) */
    public void f(Object result) {
        this.result = result;
        complete = true;
        for (Object listener : listeners) {
            if (listener instanceof a_2) ((a_2) listener).X(this);
        }
    }

    /** addOnCompleteListener(listener) */
    public g_2 a(Object listener) {
        listeners.add(listener);
        if (complete && listener instanceof a_2) ((a_2) listener).X(this);
        return this;
    }
}
