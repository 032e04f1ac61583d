package de.lemke.commonutils.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActionClickListener
import app.settings.commonUtilsSettings
import bindings.OobeBinding
import de.lemke.oneurl.ui.MainActivity

/** First-run screen: the user accepts the terms of service, then the app continues to the list. */
class CommonUtilsOOBEActivity : AppCompatActivity() {
    lateinit var binding: OobeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonUtilsSettings.init(this)
        binding = OobeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.continueButton.setOnClickListener(ActionClickListener(11, this))
    }

    /** Opens the list and closes this screen. */
    suspend fun openNextActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
