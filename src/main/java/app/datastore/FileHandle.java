/*
 * Wraps a File with a closed flag that starts false.
 */
package app.datastore;

import app.datastore.a_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileHandle implements a_2 {
    public final File file;

    public final AtomicBoolean closed;

    public FileHandle(final File file) {
        this.file = file;
        closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        // Only the flag changes, and a second close leaves it true.
        this.closed.set(true);
    }
}
