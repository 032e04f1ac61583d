// Stand-in for OneUI's click router of the action-mode bars (toolbar menu + bottom bar), not served: called members only.
package bars;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationBarView;

import actions.BarActionHandler;

public class BarClickRouter implements Toolbar.OnMenuItemClickListener, NavigationBarView.OnItemSelectedListener {
    public final BarActionHandler handler;

    public BarClickRouter(BarActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
}
