// Stand-in for a OneUI back handler (not served): called members only.
package back;

public class BackHandler {
    public Action action;

    /** What a back press runs. */
    public interface Action {
        void run();
    }
}
