package bindings;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import de.lemke.oneurl.R;
import dev.oneuiproject.oneui.layout.AppInfoLayout;

/** View binding of layout/activity_about. */
public final class AboutBinding {
    public final AppInfoLayout appInfoLayout;
    public final TextView versionText;
    public final Button updateButton;
    public final Button playStoreButton;
    public final Button licencesButton;

    private AboutBinding(AppInfoLayout root) {
        appInfoLayout = root;
        versionText = root.findViewById(R.id.versionText);
        updateButton = root.findViewById(R.id.updateButton);
        playStoreButton = root.findViewById(R.id.playStoreButton);
        licencesButton = root.findViewById(R.id.licencesButton);
    }

    public AppInfoLayout getRoot() {
        return appInfoLayout;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return new AboutBinding((AppInfoLayout) inflater.inflate(R.layout.activity_about, null, false));
    }
}
