// Stand-in for SESL picker's view state (o2.c_2, not served): called members only.
package o2;

public class c_2 {
    public Info i = new Info();

    /** Holds the app info the state shows. */
    public static class Info {
        public q2.d_2 a;
    }
}
