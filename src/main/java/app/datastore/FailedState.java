/*
 * An e1_2 state that passes Integer.MAX_VALUE to its base constructor and keeps the given
 * throwable as its cause.
 */
package app.datastore;

import app.datastore.e1_2;
import intrinsics.Intrinsics;

public final class FailedState extends e1_2 {
    public final Throwable cause;

    public FailedState(Throwable th) {
        super(Integer.MAX_VALUE);
        Intrinsics.e(th, "finalException");
        this.cause = th;
    }
}
