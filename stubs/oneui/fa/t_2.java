// Stand-in for a OneUI listener (fa.t_2, not served): called members only.
package fa;

public class t_2 {
    public void u() {
    }
}
