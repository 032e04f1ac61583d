/*
 * Inflates the link details layout without a parent and looks up its views once. They come in
 * groups: the title; the short link with open, share and copy buttons; the long link with open and
 * share; provider, description and added date; the QR image with show, save and share buttons; the
 * visits divider, layout and text; then an action button, the favourite box and the delete button.
 * The screen fills and wires them through these fields.
 */
package de.lemke.oneurl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.lemke.oneurl.R;

/** View binding of layout/activity_url (the link's details). */
public final class ActivityUrlBinding {
    public final ScrollView root;
    public final TextView urlTitle;
    public final TextView urlShort;
    public final Button urlShortOpen;
    public final Button urlShortShare;
    public final Button urlShortCopy;
    public final TextView urlLong;
    public final Button urlLongOpen;
    public final Button urlLongShare;
    public final TextView urlProvider;
    public final TextView urlDescription;
    public final TextView urlAdded;
    public final ImageView urlQr;
    public final Button urlQrShow;
    public final Button urlQrSave;
    public final Button urlQrShare;
    /**
     * The divider and the visits layout are separate fields, so the visits section and its divider
     * can be shown or hidden together.
     */
    public final View urlVisitsDivider;
    public final LinearLayout urlVisitsLayout;
    public final TextView urlVisitsText;
    public final Button actionButton;
    public final CheckBox urlFavorite;
    public final Button urlDelete;

    /**
     * Each lookup searches the whole ScrollView tree; an id missing from the layout leaves its
     * field null.
     */
    private ActivityUrlBinding(ScrollView root) {
        this.root = root;
        urlTitle = root.findViewById(R.id.urlTitle);
        urlShort = root.findViewById(R.id.urlShort);
        urlShortOpen = root.findViewById(R.id.urlShortOpen);
        urlShortShare = root.findViewById(R.id.urlShortShare);
        urlShortCopy = root.findViewById(R.id.urlShortCopy);
        urlLong = root.findViewById(R.id.urlLong);
        urlLongOpen = root.findViewById(R.id.urlLongOpen);
        urlLongShare = root.findViewById(R.id.urlLongShare);
        urlProvider = root.findViewById(R.id.urlProvider);
        urlDescription = root.findViewById(R.id.urlDescription);
        urlAdded = root.findViewById(R.id.urlAdded);
        urlQr = root.findViewById(R.id.urlQr);
        urlQrShow = root.findViewById(R.id.urlQrShow);
        urlQrSave = root.findViewById(R.id.urlQrSave);
        urlQrShare = root.findViewById(R.id.urlQrShare);
        urlVisitsDivider = root.findViewById(R.id.urlVisitsDivider);
        urlVisitsLayout = root.findViewById(R.id.urlVisitsLayout);
        urlVisitsText = root.findViewById(R.id.urlVisitsText);
        actionButton = root.findViewById(R.id.actionButton);
        urlFavorite = root.findViewById(R.id.urlFavorite);
        urlDelete = root.findViewById(R.id.urlDelete);
    }

    public ScrollView getRoot() {
        return root;
    }

    public static ActivityUrlBinding inflate(LayoutInflater inflater) {
        // The cast throws a ClassCastException if the layout's top element is not a ScrollView.
        return new ActivityUrlBinding((ScrollView) inflater.inflate(R.layout.activity_url, null, false));
    }
}
