/*
 * onCreate takes the short URL extra and finishes at once when it is missing. Otherwise it loads
 * the link from the database and finishes when none matches. Only once url is set does showURL
 * fill the views and attach every listener, so no handler runs before url is initialised.
 * handleAction, deleteURL and setFavorite all act on url, and setFavorite replaces it with a
 * changed copy. saveLauncher writes a pending QR code into a document the user picked.
 */
package de.lemke.oneurl.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.datastore.StoreCallbackHandler
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.AccessUseCase
import app.listeners.ActivityInjector
import app.listeners.MainActivityCoroutine
import app.listeners.URLActionCoroutine
import app.listeners.URLClickListener
import app.listeners.URLLongClickListener
import provider.ProviderInfoCatalog
import app.network.Requests
import app.utils.AppUtils
import de.lemke.oneurl.R
import intents.IntentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.URL
import de.lemke.oneurl.databinding.ActivityUrlBinding

/** A saved link's details (its short URL comes as the extra "shortURL"): open, share, copy, QR code, visits, favourite, delete. */
class URLActivity : AppCompatActivity() {
    companion object {
        /**
         * Passed to IntentHelper.handleResult to mark results coming from this screen.
         */
        const val ACTIVITY_ID = 0
    }

    @JvmField var injected = false
    lateinit var accessUseCase: AccessUseCase
    lateinit var accessUpdateUseCase: AccessUseCase
    lateinit var accessDeleteUseCase: AccessUseCase

    init {
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    lateinit var binding: ActivityUrlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // finish returns Unit, so this ends onCreate without loading anything.
        val shortURL = intent.getStringExtra(MainActivityCoroutine.EXTRA_SHORT_URL) ?: return finish()
        lifecycleScope.launch {
            val found = accessUseCase.find(shortURL)
            // A link that is no longer stored closes the screen instead of showing empty fields.
            if (found == null) return@launch finish()
            url = found
            showURL()
        }
    }

    /** The shown link, once loaded. */
    lateinit var url: URL

    /** Gets the file the user picked for a QR code (SaveLocation.CUSTOM) and writes the code into it. */
    @JvmField
    val saveLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && AppUtils.writePendingQRCode(this, result.data?.data)) {
                // Reached only when the result is OK and writing the QR code reports success.
                IntentHelper.handleResult(this, result.data?.data, ACTIVITY_ID)
            }
        }

    /** The action button: asks the link's service for its visit count; StoreCallbackHandler(4) shows it. */
    fun handleAction() {
        binding.actionButton.isEnabled = false
        // The button stays dimmed and disabled after this method; nothing here enables it again.
        binding.actionButton.alpha = 0.4f
        @Suppress("UNCHECKED_CAST")
        val callback = StoreCallbackHandler(4, this) as (Int?) -> Unit
        // Prefers the catalog's provider of the same name and falls back to the one stored with
        // the link.
        val provider = ProviderInfoCatalog.findProvider(url.shortURLProvider.name) ?: url.shortURLProvider
        val request = provider.visitCount(this, url.shortURL, callback)
        // A provider that builds no request gets the callback with null at once, so the result is
        // still reported.
        if (request == null) callback(null) else Requests.queue.getInstance(this).add(request)
    }

    /** Deletes the shown link, then closes the screen. */
    fun deleteURL() {
        lifecycleScope.launch {
            accessDeleteUseCase.delete(url)
            // The screen closes only after the delete has finished.
            finish()
        }
    }

    /** Marks the shown link as favourite or not. */
    fun setFavorite(favorite: Boolean) {
        // Setting the same value does nothing, so no database update is made.
        if (favorite == url.favorite) return
        // copy gives a new object with only favorite changed, and url points to it before the
        // update is queued.
        url = url.copy(favorite = favorite)
        lifecycleScope.launch { accessUpdateUseCase.update(url) }
    }

    private fun showURL() {
        // A link without a title shows its short URL as the screen title.
        title = url.title.ifEmpty { url.shortURL }
        binding.urlTitle.text = url.title
        binding.urlTitle.visibility = if (url.title.isEmpty()) View.GONE else View.VISIBLE
        binding.urlShort.text = url.shortURL
        binding.urlLong.text = url.longURL
        binding.urlProvider.text = getString(R.string.url_provider_label, url.shortURLProvider.name)
        binding.urlDescription.text = url.description
        binding.urlDescription.visibility = if (url.description.isEmpty()) View.GONE else View.VISIBLE
        binding.urlAdded.text = getString(R.string.url_added_label, url.formatAdded())
        binding.urlQr.setImageBitmap(url.qr)
        // Set before the listener below is attached, so showing the stored value does not call
        // setFavorite.
        binding.urlFavorite.isChecked = url.favorite
        binding.urlLongOpen.setOnClickListener(URLClickListener(this, 0))
        binding.urlLongShare.setOnClickListener(URLClickListener(this, 1))
        binding.urlQrShow.setOnClickListener(URLClickListener(this, 2))
        // The QR image and its show button both use kind 2.
        binding.urlQr.setOnClickListener(URLClickListener(this, 2))
        binding.actionButton.setOnClickListener(URLClickListener(this, 3))
        binding.urlShortCopy.setOnClickListener(URLClickListener(this, 4))
        binding.urlQrSave.setOnClickListener(URLClickListener(this, 5))
        binding.urlQrShare.setOnClickListener(URLClickListener(this, 6))
        binding.urlShortOpen.setOnClickListener(URLClickListener(this, 7))
        binding.urlShortShare.setOnClickListener(URLClickListener(this, 8))
        binding.urlLong.setOnLongClickListener(URLLongClickListener(0, this))
        binding.urlQr.setOnLongClickListener(URLLongClickListener(1, this))
        binding.urlShort.setOnLongClickListener(URLLongClickListener(2, this))
        binding.urlFavorite.setOnCheckedChangeListener { _, checked -> setFavorite(checked) }
        @Suppress("UNCHECKED_CAST")
        val askDelete = URLActionCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit
        binding.urlDelete.setOnClickListener { lifecycleScope.launch(block = askDelete) }
    }
}
