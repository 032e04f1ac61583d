/*
 * Inflates the QR bottom sheet and finds its title, QR image and its quick share, share and save
 * buttons once.
 */
package de.lemke.oneurl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lemke.oneurl.R;

/** View binding of layout/view_qr_bottomsheet (the QR bottom sheet). */
public final class ViewQrBottomsheetBinding {
    public final LinearLayout root;
    public final TextView title;
    public final ImageView qrCode;
    public final Button quickShareButton;
    public final Button shareButton;
    public final Button saveButton;

    private ViewQrBottomsheetBinding(LinearLayout root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        qrCode = root.findViewById(R.id.qrCode);
        quickShareButton = root.findViewById(R.id.quickShareButton);
        shareButton = root.findViewById(R.id.shareButton);
        saveButton = root.findViewById(R.id.saveButton);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ViewQrBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand keeps the returned view the sheet's own
        // LinearLayout even when attached, since inflate with true would return the parent
        // instead.
        View root = inflater.inflate(R.layout.view_qr_bottomsheet, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) parent.addView(root);
        return new ViewQrBottomsheetBinding((LinearLayout) root);
    }
}
