/*
 * Inflates the main list layout without a parent, casts its root to NavDrawerLayout and finds the
 * toolbar, the list, the empty-list text, the floating button and the navigation view once. The
 * root is kept only as drawerLayout, which getRoot returns for setContentView.
 */
package de.lemke.oneurl.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import de.lemke.oneurl.R;
import dev.oneuiproject.oneui.layout.NavDrawerLayout;
import dev.oneuiproject.oneui.widget.ScrollAwareFloatingActionButton;

/** View binding of layout/activity_main. */
public final class ActivityMainBinding {
    public final NavDrawerLayout drawerLayout;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final TextView noEntryView;
    public final ScrollAwareFloatingActionButton fab;
    public final NavigationView navigationView;

    private ActivityMainBinding(NavDrawerLayout root) {
        drawerLayout = root;
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        noEntryView = root.findViewById(R.id.noEntryView);
        fab = root.findViewById(R.id.fab);
        navigationView = root.findViewById(R.id.navigationView);
    }

    public NavDrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * The cast throws a ClassCastException if the layout's top element is not a NavDrawerLayout.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((NavDrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
