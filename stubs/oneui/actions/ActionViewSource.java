// Stand-in for the SESL picker value that ComposableActionViewHolder's action view is made from (not served): no members are called.
package actions;

public class ActionViewSource {
}
