/*
 * Inflates the about screen's layout and looks up its version text and its update, store and
 * licences buttons once, so callers reach them as fields instead of searching the view tree again.
 * The only way in is inflate: it inflates the layout without a parent, casts the root to
 * AppInfoLayout and passes it to the private constructor.
 */
package de.lemke.commonutils.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import de.lemke.oneurl.R;
import dev.oneuiproject.oneui.layout.AppInfoLayout;

/** View binding of layout/activity_about. */
public final class ActivityAboutBinding {
    public final AppInfoLayout appInfoLayout;
    public final TextView versionText;
    public final Button updateButton;
    public final Button playStoreButton;
    public final Button licencesButton;

    private ActivityAboutBinding(AppInfoLayout root) {
        appInfoLayout = root;
        versionText = root.findViewById(R.id.versionText);
        updateButton = root.findViewById(R.id.updateButton);
        playStoreButton = root.findViewById(R.id.playStoreButton);
        licencesButton = root.findViewById(R.id.licencesButton);
    }

    public AppInfoLayout getRoot() {
        return appInfoLayout;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return new ActivityAboutBinding((AppInfoLayout) inflater.inflate(R.layout.activity_about, null, false));
    }
}
