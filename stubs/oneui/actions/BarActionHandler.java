// Stand-in for OneUI's handler of the action-mode bars (toolbar menu + bottom bar), not served: no members are called.
package actions;

public interface BarActionHandler {
}
