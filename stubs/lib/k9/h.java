// Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper (its constructors are package-private):
// called members only.
package k9;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class h extends ContextWrapper {
    public h(Context base, Fragment fragment) {
        super(base);
    }

    public h(LayoutInflater inflater, Fragment fragment) {
        super(inflater.getContext());
    }
}
