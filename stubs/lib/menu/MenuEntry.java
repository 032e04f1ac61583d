// Stand-in for appcompat's MenuItemImpl as the SESL fork uses it (not served): called members only.
package menu;

public class MenuEntry {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean collapseActionView() {
        return false;
    }
}
