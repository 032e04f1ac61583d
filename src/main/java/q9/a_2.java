package q9;

import android.view.LayoutInflater;
import android.view.View;

import de.lemke.oneurl.R;

/** View binding of layout/activity_about_me (the name R8 gave it): {@link #a} is the root. */
public final class a_2 {
    public final View a;

    private a_2(View root) {
        a = root;
    }

    public static a_2 inflate(LayoutInflater inflater) {
        return new a_2(inflater.inflate(R.layout.activity_about_me, null, false));
    }
}
