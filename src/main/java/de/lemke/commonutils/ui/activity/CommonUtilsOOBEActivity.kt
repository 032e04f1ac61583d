package de.lemke.commonutils.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import androidx.appcompat.app.AppCompatActivity
import app.about.TosClickableSpan
import app.listeners.ActionClickListener
import app.listeners.TransitionUtils
import app.settings.commonUtilsSettings
import de.lemke.commonutils.databinding.ActivityOobeBinding
import de.lemke.oneurl.R
import de.lemke.oneurl.ui.MainActivity

/** First-run screen: the user accepts the terms of service, then the app continues to the list. */
class CommonUtilsOOBEActivity : AppCompatActivity() {
    lateinit var binding: ActivityOobeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs before anything here reads the settings, such as the continue action.
        commonUtilsSettings.init(this)
        binding = ActivityOobeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The words "terms of service" look like a link; a tap on the text shows the terms.
        val text = getString(R.string.commonutils_tos_text)
        val link = getString(R.string.commonutils_tos_link)
        // Without the link in the text the span starts at 0; e.g. text "abc", link "xyz" spans 0
        // to 3.
        val start = text.indexOf(link).coerceAtLeast(0)
        val tosSpan = TosClickableSpan(this)
        binding.tosText.text = SpannableString(text).apply {
            setSpan(tosSpan, start, (start + link.length).coerceAtMost(text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A tap anywhere on the text runs the span's onClick.
        binding.tosText.setOnClickListener(tosSpan::onClick)
        binding.continueButton.setOnClickListener(ActionClickListener(11, this))
    }

    /** Opens the list and closes this screen. */
    suspend fun openNextActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // The fade is applied only on Android 14 (UPSIDE_DOWN_CAKE) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) TransitionUtils.applyOOBEFadeTransition(this)
        // Finished after starting the list, so going back from the list does not return here.
        finish()
    }
}
