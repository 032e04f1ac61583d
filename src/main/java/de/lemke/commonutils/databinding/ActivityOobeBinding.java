/*
 * Inflates the first-run layout without a parent and finds its terms text, continue button and
 * progress bar once in the constructor, so the screen sets the terms span and the continue
 * listener through these fields.
 */
package de.lemke.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.lemke.oneurl.R;

/** View binding of layout/activity_oobe. */
public final class ActivityOobeBinding {
    public final View root;
    public final TextView tosText;
    public final Button continueButton;
    public final ProgressBar progressBar;

    private ActivityOobeBinding(View root) {
        this.root = root;
        tosText = root.findViewById(R.id.tosText);
        continueButton = root.findViewById(R.id.continueButton);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With a null parent and false, the root gets no layout params from a parent; setContentView
     * supplies them.
     */
    public static ActivityOobeBinding inflate(LayoutInflater inflater) {
        return new ActivityOobeBinding(inflater.inflate(R.layout.activity_oobe, null, false));
    }
}
