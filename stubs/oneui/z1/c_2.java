// Stand-in for a SESL picker (picker-app) view-data helper, R8-renamed (not served): called members only.
package z1;

import java.util.List;

public class c_2 {
    /** Builds the picker's view data for an item; the stand-in builds none. */
    public static Object b(c_2 owner, r2.a_2 item, List list) {
        return null;
    }
}
