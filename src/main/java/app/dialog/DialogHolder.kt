package app.dialog

/**
 * A message for the user, shown as a dialog: title and message under a neutral OK button, plus an
 * optional positive and an optional negative button.
 */
class DialogHolder(
    val title: String,
    val message: String,
    @JvmField val positiveButton: Button? = null,
    @JvmField val negativeButton: Button? = null,
) {
    /** A dialog button: its label and what a tap on it does. */
    class Button(val text: String, val action: () -> Unit)
}
