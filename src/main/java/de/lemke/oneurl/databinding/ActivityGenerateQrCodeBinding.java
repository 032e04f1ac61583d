/*
 * Inflates the QR generator layout without a parent, casts its root to ToolbarLayout and finds the
 * toolbar, preview image, URL and size inputs, size seek bar, the two colour buttons, four check
 * boxes and two buttons once in the constructor. Callers use these fields rather than searching
 * the view tree again.
 */
package de.lemke.oneurl.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SeslSeekBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import de.lemke.oneurl.R;
import dev.oneuiproject.oneui.layout.ToolbarLayout;

/** View binding of layout/activity_generate_qr_code. */
public final class ActivityGenerateQrCodeBinding {
    /**
     * root and toolbarLayout hold the same ToolbarLayout instance, so either one can be handed to
     * setContentView.
     */
    public final ToolbarLayout root;
    public final ToolbarLayout toolbarLayout;
    public final MaterialToolbar toolbar;
    public final ImageView qrImage;
    public final EditText urlInput;
    public final EditText sizeInput;
    public final SeslSeekBar sizeSeekBar;
    public final MaterialButton foregroundColorButton;
    public final MaterialButton backgroundColorButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final Button button1;
    public final Button button2;

    /**
     * findViewById returns null for an id the layout lacks, so a missing view shows up only when
     * its field is first used.
     */
    private ActivityGenerateQrCodeBinding(ToolbarLayout root) {
        this.root = root;
        toolbarLayout = root;
        toolbar = root.findViewById(R.id.toolbar);
        qrImage = root.findViewById(R.id.qrImage);
        urlInput = root.findViewById(R.id.urlInput);
        sizeInput = root.findViewById(R.id.sizeInput);
        sizeSeekBar = root.findViewById(R.id.sizeSeekBar);
        foregroundColorButton = root.findViewById(R.id.foregroundColorButton);
        backgroundColorButton = root.findViewById(R.id.backgroundColorButton);
        checkBox1 = root.findViewById(R.id.checkBox1);
        checkBox2 = root.findViewById(R.id.checkBox2);
        checkBox3 = root.findViewById(R.id.checkBox3);
        checkBox4 = root.findViewById(R.id.checkBox4);
        button1 = root.findViewById(R.id.button1);
        button2 = root.findViewById(R.id.button2);
    }

    public static ActivityGenerateQrCodeBinding inflate(LayoutInflater inflater) {
        // The cast throws a ClassCastException if the layout's top element is not a ToolbarLayout.
        return new ActivityGenerateQrCodeBinding((ToolbarLayout) inflater.inflate(R.layout.activity_generate_qr_code, null, false));
    }
}
