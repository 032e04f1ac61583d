// Stand-in for appcompat's MenuPresenter.Callback as the SESL fork uses it (not served): called members only.
package menu;


public interface MenuCallback {
    boolean onMenuOpened(ItemMenu menu);
}
