/*
 * Inflates the about-me layout without a parent and keeps only its root view, so any view inside
 * it has to be looked up by id from that root.
 */
package de.lemke.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;

import de.lemke.oneurl.R;

/** View binding of layout/activity_about_me. */
public final class ActivityAboutMeBinding {
    private final View root;

    private ActivityAboutMeBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ActivityAboutMeBinding inflate(LayoutInflater inflater) {
        return new ActivityAboutMeBinding(inflater.inflate(R.layout.activity_about_me, null, false));
    }
}
