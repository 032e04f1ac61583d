/*
 * A FileHandle subtype that adds nothing; the file and its closed flag come from FileHandle.
 */
package app.datastore;

import java.io.File;

public final class TempFileHandle extends FileHandle {
    public TempFileHandle(final File file) {
        super(file);
    }
}
