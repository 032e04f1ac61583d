// Stand-in for SESL picker's view-data factory helper (z1.c_2, not served): called members only.
package z1;

import java.util.List;

public class c_2 {
    /** Builds the picker's view data for an item; the stand-in builds none. */
    public static Object b(c_2 owner, r2.a_2 item, List list) {
        return null;
    }

    public static s2.c_2 d(Object owner, q2.d_2 appInfo) {
        return new s2.c_2(appInfo, new o2.c_2(), null, null, null);
    }
}
