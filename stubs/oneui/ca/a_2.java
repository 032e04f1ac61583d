// Stand-in for OneUI's ToolbarLayout AllSelectorState as StoreCallbackHandler kind 3 names it (not served): no members called.
package ca;

/** The select-all state MainActivity's stateFlow receives; selection.AllSelectorState (what ActivityCollector kind 5 reads) extends it. */
public class a_2 {
}
