/*
 * An e1_2 state that keeps the given throwable as its cause and passes the int straight to the
 * base constructor.
 */
package app.datastore;

import app.datastore.e1_2;
import intrinsics.Intrinsics;

public final class ReadFailedState extends e1_2 {
    public final Throwable cause;

    public ReadFailedState(Throwable th, int i) {
        super(i);
        Intrinsics.e(th, "readException");
        this.cause = th;
    }
}
