// Stand-in for a OneUI back handler (ha.f_2, not served): called members only.
package ha;

public class f_2 {
    public Action b;

    /** What a back press runs. */
    public interface Action {
        void a();
    }
}
