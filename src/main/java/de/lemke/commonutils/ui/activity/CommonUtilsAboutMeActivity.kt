package de.lemke.commonutils.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.about.AboutMeClickListener
import app.about.WindowInsetsPaddingListener
import app.datastore.MappingFunction
import de.lemke.oneurl.R
import de.lemke.commonutils.databinding.ActivityAboutMeBinding

/** About the developer: the picture, links to the website, GitHub and Instagram, e-mail and the app's store page. */
class CommonUtilsAboutMeActivity : AppCompatActivity() {
    lateinit var binding: ActivityAboutMeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutMeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this))
        // The AboutMeClickListener kind of each view.
        val actions = mapOf(
            R.id.aboutMePicture to 0, R.id.aboutMeName to 2, R.id.websiteButton to 1, R.id.githubButton to 6,
            R.id.instagramButton to 10, R.id.emailButton to 7, R.id.playStoreButton to 3, R.id.shareAppButton to 4,
        )
        // Each id must exist in the layout, or requireViewById throws IllegalArgumentException; a
        // repeated id would keep only its last kind.
        for ((id, kind) in actions) requireViewById<View>(id).setOnClickListener(AboutMeClickListener(this, kind))
    }

    /** The header picture was tapped: the page goes back to its top. */
    fun scrollToTop() {
        // Throws as well if aboutMeScroll is missing from the layout.
        requireViewById<View>(R.id.aboutMeScroll).scrollTo(0, 0)
    }

    companion object {
        /** A callback taking the activity (AboutMeClickListener's case 4 runs it); it does nothing. */
        @JvmField val onShareApp = MappingFunction(18)
    }
}
