package toolbar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.lemke.oneurl.R

/** Makes the toolbar in [root] the activity's action bar, with an up button that goes back. */
fun AppCompatActivity.setupToolbar(root: View) {
    // Throws if root has no view with R.id.toolbar, rather than returning null.
    val toolbar = root.requireViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Up goes through the back dispatcher, so registered back callbacks still run.
    toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
}
