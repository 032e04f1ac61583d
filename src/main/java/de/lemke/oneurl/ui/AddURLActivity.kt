/*
 * Turns a typed long link, optional alias and description into a saved short link. onCreate fills
 * the fields from the user settings, with a shared link taking the long field, and writes every
 * edit back to the settings. The add button launches AddUrlCoroutine; addUrl reopens a matching
 * saved link, or else queues a URLhaus request whose callbacks lead to shorten. A successful
 * shortening goes to onShortened, which stores the link and opens URLActivity. Any error goes to
 * onShortenError, the only place the add button is enabled again.
 */
package de.lemke.oneurl.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.datastore.ActivityCollector
import app.datastore.SuspendLambdaTask
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.AccessUseCase
import app.domain.DataStoreUseCase
import app.preferences.PreferenceUtils
import app.tools.ActivityTool
import app.usecase.ActivityAction
import app.usecase.RepositoryAction
import app.listeners.ActivityInjector
import app.dialog.DialogHolder
import app.listeners.AddURLCallback
import app.listeners.AddUrlCoroutine
import app.listeners.CallbackAdapter
import app.listeners.MainActivityCoroutine
import app.listeners.SetValueAction
import app.listeners.SuccessCallback
import app.listeners.saveUserSetting
import provider.ProviderInfoCatalog
import app.network.Requests
import app.tasks.TaskRunner
import app.utils.ProviderUtils.openGenericWebsite
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import de.lemke.oneurl.R
import flow.UserSettings
import java.time.ZonedDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.URL
import provider.ShortUrlProvider
import shortener.ShortenError
import shortener.UrlhausCheckCallback
import urldata.URLDb
import urlhaus.UrlhausRequest

class AddURLActivity : AppCompatActivity() {
    @JvmField var injected = false
    lateinit var getUserSettings: DataStoreUseCase
    lateinit var dataStoreAction: RepositoryAction
    lateinit var updateUserSettings: DataStoreUseCase
    lateinit var activityAction: ActivityAction
    lateinit var activityTool: ActivityTool
    lateinit var preferenceUtils: PreferenceUtils
    lateinit var accessAction: RepositoryAction
    lateinit var accessUseCase: AccessUseCase

    init {
        // Registered in init so that it runs inside super.onCreate, before the rest of onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    /**
     * Each call builds a new ActivityComponent from the application's singletonComponent; the cast
     * fails unless the application is a OneUrlApp.
     */
    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    /** The provider new links are shortened with; null until the settings are first read. */
    var selectedShortURLProvider: ShortUrlProvider? = null

    /** The message waiting to be shown as a dialog; null when none is waiting. */
    var info: DialogHolder? = null
        private set

    /**
     * Public way to set info, whose own setter is private.
     */
    fun updateInfo(info: DialogHolder?) {
        this.info = info
    }

    /** Shows the provider new links are shortened with. */
    fun onProviderChanged() {
        // Until a provider has been read, the name argument here is null.
        providerView.text = getString(R.string.add_url_provider, selectedShortURLProvider?.name)
    }

    lateinit var providerView: TextView
    lateinit var longURLField: EditText
    lateinit var aliasField: EditText
    lateinit var descriptionField: EditText
    lateinit var addButton: Button

    /**
     * Shows the selected provider and the texts as last typed (a link shared into the app, intent
     * extra "url", replaces the saved one) and keeps the texts in the user settings while typing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_url)
        // requireViewById throws if the layout lacks the id, so a missing view fails here rather
        // than later.
        providerView = requireViewById(R.id.addUrlProvider)
        longURLField = requireViewById(R.id.addUrlLongUrl)
        aliasField = requireViewById(R.id.addUrlAlias)
        descriptionField = requireViewById(R.id.addUrlDescription)
        addButton = requireViewById(R.id.addUrlButton)
        providerView.setOnClickListener { startActivity(Intent(this, ProviderActivity::class.java)) }
        // Each tap starts its own coroutine in lifecycleScope, which is cancelled when the
        // activity is destroyed.
        addButton.setOnClickListener { lifecycleScope.launch(block = AddUrlCoroutine(this)) }
        lifecycleScope.launch {
            val settings = getUserSettings()
            val sharedURL = intent.getStringExtra("url")
            // Only for a shared link: the task is given this coroutine's continuation, so the
            // fields below are filled only after it finishes.
            if (sharedURL != null) suspendCoroutineUninterceptedOrReturn<Any?> {
                SuspendLambdaTask(this@AddURLActivity, sharedURL, null, 5).invoke(Unit, it)
            }
            // A shared link replaces the saved long link; the alias and description still come
            // from the settings.
            longURLField.setText(sharedURL ?: settings.addURLLongURL)
            aliasField.setText(settings.addURLAlias)
            descriptionField.setText(settings.addURLDescription)
            // The index (0 long link, 1 alias, 2 description) tells saveUserSetting which setting
            // to write. The listeners are added after the setText calls, so filling the fields
            // saves nothing.
            listOf(longURLField, aliasField, descriptionField).forEachIndexed { index, field ->
                field.doAfterTextChanged { text -> lifecycleScope.launch { saveUserSetting(text!!, index) } }
            }
            // collectLatest keeps this coroutine suspended while the settings flow lasts and drops
            // the handling of a value when a newer one arrives.
            @Suppress("UNCHECKED_CAST")
            getUserSettings.settingsRepository.settings
                .collectLatest(ActivityCollector(this@AddURLActivity, null, 2) as suspend (UserSettings) -> Unit)
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Opens the link saved earlier for the same provider and long link (and alias, if one is
     * typed); else checks the link with URLhaus and then shortens it.
     */
    suspend fun addUrl() {
        val longURL = longURLField.text.toString().trim()
        val alias = aliasField.text.toString().trim()
        // An empty field only reports the error; the button stays enabled and no request is made.
        if (longURL.isEmpty()) {
            AddURLCallback(this, 0).invoke(R.string.error_empty_url)
            return
        }
        val provider = selectedShortURLProvider ?: ProviderInfoCatalog.defaultProvider
        // Disabled so that a second tap cannot start a second request while this one runs.
        addButton.isEnabled = false
        @Suppress("UNCHECKED_CAST")
        val saved = performSuspending(accessUseCase.repository.urlDao.database, true, false,
            TaskRunner(5, provider.name, longURL) as (SQLiteConnection) -> List<URLDb>)
        val existing = saved.firstOrNull { alias.isEmpty() || it.shortURL.endsWith("/$alias") }
        // The button stays disabled here, because openURL finishes this screen.
        if (existing != null) return openURL(existing.shortURL)
        // The first callback turns a URLhaus message and its two links into a ShortenError; both
        // later callbacks lead to shorten with the same provider, link and alias.
        Requests.queue.getInstance(this).add(UrlhausRequest(this).create(longURL,
            { message, urlhausLink, virustotalLink -> onShortenError(ShortenError(this, message, urlhausLink, virustotalLink)) },
            { shorten(provider, longURL, alias) },
            CallbackAdapter(0, UrlhausCheckCallback { shorten(provider, longURL, alias) })))
    }

    private fun shorten(provider: ShortUrlProvider, longURL: String, alias: String) {
        Requests.queue.getInstance(this).add(provider.shorten(SuccessCallback { shortURL ->
            onShortened(provider, longURL, shortURL)
        }, { error -> onShortenError(error as ShortenError) }, this, longURL, alias))
    }

    /** Saves the new link with its QR code, clears the typed texts and opens the link's details. */
    private fun onShortened(provider: ShortUrlProvider, longURL: String, shortURL: String) {
        // The description is read when the provider answers, not when the button was tapped. The
        // QR code is drawn on the calling thread.
        val url = URL(shortURL, longURL, provider, qrCode(shortURL), false, "", descriptionField.text.toString(), ZonedDateTime.now())
        lifecycleScope.launch {
            accessUseCase.insert(url)
            // Indices 0 to 2 are the same three fields saved in onCreate, so the next form starts
            // empty.
            for (index in 0..2) updateUserSettings(SetValueAction(null, index))
            // The link is opened only after the insert, because URLActivity finishes when it
            // cannot find the link.
            openURL(shortURL)
        }
    }

    private fun openURL(shortURL: String) {
        startActivity(Intent(this, URLActivity::class.java).putExtra(MainActivityCoroutine.EXTRA_SHORT_URL, shortURL))
        // Finishing removes the form, so going back does not return to it.
        finish()
    }

    /** A blacklisted link or a failing service gets a dialog (with the blacklists' pages), any other error a message. */
    private fun onShortenError(error: ShortenError) {
        addButton.isEnabled = true
        // A plain message is shown only when the link is not blacklisted and no provider is named;
        // every other error gets the dialog.
        if (!error.blacklisted && error.provider == null) return showMessage(error.message)
        val dialog = DialogHolder(getString(R.string.add_url_error_title), error.message,
            error.urlhausLink?.let { link -> DialogHolder.Button("URLhaus") { openGenericWebsite(this, link) } },
            error.virustotalLink?.let { link -> DialogHolder.Button("VirusTotal") { openGenericWebsite(this, link) } })
        updateInfo(dialog)
        AddURLCallback(this, 1).invoke(dialog)
    }

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512)
        val pixels = IntArray(matrix.width * matrix.height) {
            // The array is row by row: with width 512, index 1025 is x = 1, y = 2.
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
