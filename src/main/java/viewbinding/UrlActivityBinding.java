package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lemke.oneurl.R;

/** View binding of layout/activity_url (for now only the visits row and the action button). */
public final class UrlActivityBinding {
    public final LinearLayout root;
    public final View urlVisitsDivider;
    public final LinearLayout urlVisitsLayout;
    public final TextView urlVisitsText;
    public final Button actionButton;

    private UrlActivityBinding(LinearLayout root) {
        this.root = root;
        urlVisitsDivider = root.findViewById(R.id.urlVisitsDivider);
        urlVisitsLayout = root.findViewById(R.id.urlVisitsLayout);
        urlVisitsText = root.findViewById(R.id.urlVisitsText);
        actionButton = root.findViewById(R.id.actionButton);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static UrlActivityBinding inflate(LayoutInflater inflater) {
        return new UrlActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_url, null, false));
    }
}
