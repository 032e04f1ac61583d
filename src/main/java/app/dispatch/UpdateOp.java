/*
 * Value record of one list update: a type code, a start position, an item count and an optional
 * payload. It provides equality, hashing and a short debug string.
 */
package app.dispatch;

public final class UpdateOp {
    public int type;
    public int positionStart;
    public Object payload;
    public int itemCount;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateOp) {
                UpdateOp op = (UpdateOp) obj;
                int i = this.type;
                if (i == op.type) {
                    // A type 8 op between adjacent positions also equals its reverse; e.g. start
                    // 3, count 4 equals start 4, count 3, since |4 - 3| = 1.
                    if (i == 8 && Math.abs(itemCount - positionStart) == 1 && itemCount == op.positionStart && positionStart == op.itemCount) {
                        return true;
                    }
                    // Otherwise, start, count and payload must all match, and two null payloads
                    // count as equal.
                    if (itemCount == op.itemCount && positionStart == op.positionStart) {
                        Object obj2 = this.payload;
                        if (obj2 == null) {
                            Object obj3 = op.payload;
                            if (obj3 != null) {
                                return false;
                            }
                        } else {
                            if (!obj2.equals(op.payload)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The payload is left out of the hash; e.g. type 1, start 2, count 3 gives (31 + 2) × 31 +
        // 3 = 1026.
        return (type * 31 + positionStart) * 31 + itemCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = type;
        // Output looks like hash[add,s:2c:3,p:null]. Type codes other than 1, 2, 4 and 8 print as
        // ??.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        String str;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i == 8) {
                        str = "mv";
                    } else {
                        str = "??";
                    }
                } else {
                    str = "up";
                }
            } else {
                str = "rm";
            }
        } else {
            str = "add";
        }
        sb.append(str);
        sb.append(",s:");
        sb.append(positionStart);
        sb.append("c:");
        sb.append(itemCount);
        sb.append(",p:");
        sb.append(payload);
        sb.append("]");
        return sb.toString();
    }
}
