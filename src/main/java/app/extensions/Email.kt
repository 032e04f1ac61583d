package app.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens the user's e-mail app with a new message to [to] holding [subject] and [text]. Without an
 * e-mail app the address is shown instead, so it can be written to by hand.
 */
fun sendEmail(context: Context, to: String, subject: String, text: String) {
    // ACTION_SENDTO with a mailto Uri offers only apps that handle mailto. EXTRA_EMAIL repeats the
    // address for apps that take it from the extras.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, to, Toast.LENGTH_LONG).show()
    }
}
