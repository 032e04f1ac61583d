// Stand-in for appcompat's MenuPopupHelper as the SESL fork uses it (not served): called members only.
package menu;

public class MenuPopup {
    public boolean isShowing() {
        return false;
    }
}
