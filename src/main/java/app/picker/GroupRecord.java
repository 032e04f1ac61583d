/*
 * Record pairing a fixed count with a mutable key set and group.
 */
package app.picker;

import java.util.HashSet;

public final class GroupRecord {
    public final int count;
    public HashSet keys;
    public DisposableList group;

    public GroupRecord(int i) {
        this.count = i;
    }
}
