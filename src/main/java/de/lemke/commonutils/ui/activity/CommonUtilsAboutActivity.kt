package de.lemke.commonutils.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bindings.AboutBinding

class CommonUtilsAboutActivity : AppCompatActivity() {
    // members used by ClickDispatcher
    lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Opens the app's page in the Play Store app, or on the web without it. */
    fun startPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** Checks the Play Store for a newer version; the check (Play app-update flow) is a later job. */
    fun checkForUpdate() {
    }
}
