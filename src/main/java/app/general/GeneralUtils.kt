package app.general

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import de.lemke.oneurl.R

/** The link as a Uri; one without a scheme is taken as https. */
fun parseUrl(url: String): Uri = Uri.parse(if (url.contains("://")) url else "https://$url")

/** Opens [uri] in the browser; without one a toast says so. */
fun openUrl(context: Context, uri: Uri) {
    // startActivity throws ActivityNotFoundException when no app handles VIEW for this Uri, for
    // example a scheme that nothing is registered for.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.url_no_browser_found, Toast.LENGTH_SHORT).show()
    }
}
