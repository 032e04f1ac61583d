/*
 * Applies a typed QR size on the field's editor action: a numeric entry is clamped, pushed to the
 * activity and seek bar, the code is redrawn and the settings are saved; the keyboard is then
 * hidden.
 */
package app.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.SeslSeekBar
import androidx.lifecycle.lifecycleScope
import de.lemke.oneurl.ui.GenerateQRCodeActivity
import kotlinx.coroutines.launch

class QrSizeEditorListener(private val activity: GenerateQRCodeActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Non-numeric or empty text skips the update but still hides the keyboard.
        v.text.toString().toIntOrNull()?.let { input ->
            val finalSize = input.coerceAtLeast(activity.minSize).coerceAtMost(activity.maxSize)
            activity.qrSize = finalSize
            activity.binding.sizeSeekBar.progress = finalSize
            activity.updateQrCode()
            activity.lifecycleScope.launch { activity.saveOrRestoreSettings(SettingsConverter.SettingsOperation.SAVE) }
        }

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            activity.currentFocus?.clearFocus()
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }

        v.clearFocus()
        // Returning true consumes the action.
        return true
    }
}
