// Stand-in for OneUI's drawer state value (not served): called members only.
package settings;

public class ToolbarClickListener {
    public int ordinal;

    public int ordinal() {
        return ordinal;
    }
}
