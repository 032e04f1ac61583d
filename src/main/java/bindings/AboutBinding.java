package bindings;

import android.view.LayoutInflater;

import de.lemke.oneurl.R;
import dev.oneuiproject.oneui.layout.AppInfoLayout;

/** View binding of layout/activity_about. */
public final class AboutBinding {
    public final AppInfoLayout appInfoLayout;

    private AboutBinding(AppInfoLayout root) {
        appInfoLayout = root;
    }

    public AppInfoLayout getRoot() {
        return appInfoLayout;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return new AboutBinding((AppInfoLayout) inflater.inflate(R.layout.activity_about, null, false));
    }
}
