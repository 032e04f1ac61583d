// Stand-in for a SESL picker view holder (v1.h, not served): called members only.
package v1;

public class h {
    public void t(boolean value) {
    }
}
