/*
 * Migration record from one version string to another, ordered by major number, then minor; the
 * strings never affect ordering.
 */
package datastore;

import lb.Intrinsics;

public final class VersionMigration implements Comparable {
    public final int major;
    public final int minor;
    public final String from;
    public final String to;

    public VersionMigration(int major, int minor, String from, String to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.major = major;
        this.minor = minor;
        this.from = from;
        this.to = to;
    }

    @Override
    public final int compareTo(Object object) {
        VersionMigration other = (VersionMigration) object;
        Intrinsics.checkNotNullParameter(other, "other");
        // Example: 2.1 against 2.3 gives a major difference of 0, so the result is 1-3 = -2.
        int result = major - other.major;
        return result == 0 ? minor - other.minor : result;
    }
}
