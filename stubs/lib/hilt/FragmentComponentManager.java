// Stand-in for Hilt's FragmentComponentManager (it builds the fragment component from Hilt's generated
// activity component, which this build does not have): called members only.
package hilt;

import androidx.fragment.app.Fragment;

import app.listeners.QrBottomSheetFragmentInjector;

public final class FragmentComponentManager {
    private final Object component = new QrBottomSheetFragmentInjector() {
    };

    public FragmentComponentManager(Fragment fragment) {
    }

    /** The fragment's component, here its (empty) injector. */
    public Object generatedComponent() {
        return component;
    }
}
