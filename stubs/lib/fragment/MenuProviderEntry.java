// Stand-in for a MenuHostHelper menu provider as R8 merged it with FragmentManager's private MenuProvider: called members only.
package fragment;

public class MenuProviderEntry {
    public final Manager manager = new Manager();

    /** The FragmentManager the provider forwards to. */
    public static class Manager {
        public boolean dispatchItemSelected() {
            return false;
        }

        public void dispatchMenuClosed() {
        }
    }
}
