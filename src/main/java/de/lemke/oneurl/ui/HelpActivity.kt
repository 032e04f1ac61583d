/*
 * Shows the help layout and hands clicks on its email button to ActionClickListener with kind 0
 * and this activity.
 */
package de.lemke.oneurl.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.listeners.ActionClickListener
import app.listeners.ActivityInjector
import de.lemke.oneurl.R

class HelpActivity : AppCompatActivity() {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        // requireViewById throws if the layout has no emailButton, so a layout without it fails
        // here.
        requireViewById<View>(R.id.emailButton).setOnClickListener(ActionClickListener(0, this))
    }
}
