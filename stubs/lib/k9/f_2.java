// Stand-in for Hilt's FragmentComponentManager (it builds the fragment component from Hilt's generated
// activity component, which this build does not have): called members only.
package k9;

import androidx.fragment.app.Fragment;

import app.listeners.QrBottomSheetFragmentInjector;

public final class f_2 {
    private final Object component = new QrBottomSheetFragmentInjector() {
    };

    public f_2(Fragment fragment) {
    }

    /** generatedComponent(): the fragment's component, here its (empty) injector. */
    public Object b() {
        return component;
    }
}
