// Stand-in for OneUI's ToolbarLayout AllSelectorState (not served): called members only.
package selection;

/** The action mode's select-all state: how many items are selected and the checkbox state. */
public final class AllSelectorState {
    public final int count;
    public final boolean enabled;
    /** null leaves the checkbox as it is. */
    public final Boolean checked;

    public AllSelectorState(int count, boolean enabled, Boolean checked) {
        this.count = count;
        this.enabled = enabled;
        this.checked = checked;
    }
}
