// Stand-in for SESL picker's view-data factory helper (z1.c_2, not served): called members only.
package z1;

public class c_2 {
    public static s2.c_2 d(Object owner, q2.d_2 appInfo) {
        return new s2.c_2(appInfo, new o2.c_2(), null, null, null);
    }
}
