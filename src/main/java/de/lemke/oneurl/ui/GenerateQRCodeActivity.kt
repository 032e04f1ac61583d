@file:Suppress("UNCHECKED_CAST")

package de.lemke.oneurl.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.DataStoreUseCase
import app.listeners.ActivityInjector
import app.listeners.BooleanSettingUpdater
import app.listeners.CallbackAdapter
import app.listeners.GenerateQRCodeSetup
import app.listeners.QrSettingsUpdater
import app.listeners.SettingsConverter
import app.settings.commonUtilsSettings
import app.helpers.Utils
import app.utils.AppUtils
import de.lemke.oneurl.databinding.ActivityGenerateQrCodeBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import de.lemke.oneurl.R
import flow.UserSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import transition.TransitionHelper

class GenerateQRCodeActivity : AppCompatActivity() {
    @JvmField var injected = false
    lateinit var getUserSettings: DataStoreUseCase
    lateinit var updateUserSettings: DataStoreUseCase

    init {
        // Runs inside super.onCreate, before the rest of onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    /** Which save-to-file launcher a result belongs to, passed on to IntentHelper.handleResult. */
    @JvmField var launcherId = 0

    lateinit var binding: ActivityGenerateQrCodeBinding

    /** The text the QR code holds (user setting `url`). */
    @JvmField var url: String? = null

    /** The QR code's width and height in pixels, within [minSize]..[maxSize]. */
    @JvmField var qrSize = UserSettings.DEFAULT_QR_SIZE
    /**
     * With the default, these bound qrSize: 128..2048 pixels.
     */
    val minSize = 128
    val maxSize = 2048
    @JvmField var foregroundColor = Color.BLACK
    @JvmField var backgroundColor = Color.WHITE

    /** The options of checkBox1..4: high error correction, a frame (quiet zone), compact encoding, inverted colours. */
    var optionA = false
    var optionB = false
    var optionC = false
    var optionD = false
    val transitionHelper = TransitionHelper()

    /** The QR code shown now; null while there is no text (or too much for a QR code). */
    var qrCode: Bitmap? = null
        private set

    /** Settings changes of the options, stored by the collector started in onCreate. */
    @JvmField val optionsMenuBottomSheetState = MutableSharedFlow<(UserSettings) -> UserSettings>()
    fun getOptionsMenuBottomSheetState(): MutableSharedFlow<(UserSettings) -> UserSettings> = optionsMenuBottomSheetState

    /** Save to a document the user picks (save location CUSTOM): the QR is written there, then reported. */
    private val saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) AppUtils.writePendingQRCode(this, result.data?.data)
        // The adapter gets every result, a cancel included; the file is written only on RESULT_OK.
        CallbackAdapter(0, this).onActivityResult(result)
    }
    private var lastMenuItemTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenerateQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.foregroundColorButton.setOnClickListener { lifecycleScope.launch(block = GenerateQRCodeSetup(this, 0)) }
        binding.backgroundColorButton.setOnClickListener { lifecycleScope.launch(block = GenerateQRCodeSetup(this, 1)) }
        // Launched before setup (4), and at once on the main thread, so it is already collecting
        // when setup emits. A MutableSharedFlow with no replay drops whatever is emitted while
        // nobody collects.
        lifecycleScope.launch { optionsMenuBottomSheetState.collect { updateUserSettings(it) } }
        lifecycleScope.launch(block = GenerateQRCodeSetup(this, 4))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_generate_qr, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Returns true at once; whether the action runs is decided by the throttle.
        R.id.action_share_qr, R.id.action_copy_qr, R.id.action_saveToGallery -> true.also { onThrottledMenuItem(item.itemId) }
        else -> super.onOptionsItemSelected(item)
    }

    /** Shows the settings just read into the fields: colour buttons and QR code. */
    fun applySettings() {
        updateViews()
        updateQrCode()
    }

    /** The colour buttons show the current foreground and background colours. */
    fun updateViews() {
        binding.foregroundColorButton.icon = swatch(foregroundColor)
        binding.backgroundColorButton.icon = swatch(backgroundColor)
        // No tint, so each swatch shows its own colour instead of the button's icon tint.
        binding.foregroundColorButton.iconTint = null
        binding.backgroundColorButton.iconTint = null
    }

    private fun swatch(color: Int) = GradientDrawable().apply {
        setColor(color)
        setStroke(2, Color.GRAY)
        setSize(48, 48)
    }

    /** Draws the QR code of [url] with the size, colours and options, and shows it. */
    fun updateQrCode() {
        val text = url
        // Null or empty text gives no QR code, and setImageBitmap(null) below clears the image.
        qrCode = if (text.isNullOrEmpty()) null else try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to if (optionA) ErrorCorrectionLevel.H else ErrorCorrectionLevel.L,
                EncodeHintType.MARGIN to if (optionB) 4 else 1,
                EncodeHintType.QR_COMPACT to optionC,
            )
            // The matrix can be larger than qrSize when the text needs more modules. The bitmap
            // follows the matrix.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, qrSize, qrSize, hints)
            // Inverting swaps the two colours, so custom colours stay in use.
            val dark = if (optionD) backgroundColor else foregroundColor
            val light = if (optionD) foregroundColor else backgroundColor
            val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) dark else light }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            Log.w("GenerateQRCode", "no QR code for this text", e)
            null
        }
        binding.qrImage.setImageBitmap(qrCode)
    }

    /** The check boxes show the options, and the options are stored. */
    fun setupCheckboxes() {
        val options = listOf(optionA, optionB, optionC, optionD)
        listOf(binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.checkBox4)
            .forEachIndexed { i, box -> box.isChecked = options[i] }
        // BooleanSettingUpdater's types 0, 1, 2, 3 set optionA, optionB, optionD, optionC.
        val updaters = listOf(0 to optionA, 1 to optionB, 2 to optionD, 3 to optionC)
        // Each emit waits for the collector, so the options are stored one by one, in this order.
        lifecycleScope.launch {
            updaters.forEach { (type, value) -> optionsMenuBottomSheetState.emit(BooleanSettingUpdater(type, value) as (UserSettings) -> UserSettings) }
        }
    }

    /** Stores the QR size. */
    suspend fun saveOrRestoreSettings(operation: SettingsConverter.SettingsOperation) {
        // Only SAVE stores anything; any other operation does nothing here.
        when (operation) {
            SettingsConverter.SettingsOperation.SAVE -> settingsStore(QrSettingsUpdater(this, 0))
        }
    }

    /** Stores the settings [transform] (a settings copy function) makes of the current ones. */
    suspend fun settingsStore(transform: (UserSettings) -> Any?) {
        // The cast throws ClassCastException if [transform] returns anything other than
        // UserSettings.
        updateUserSettings { transform(it) as UserSettings }
    }

    /** Shares, copies or saves the QR code; a second item within half a second of the last is ignored (double taps). */
    fun onThrottledMenuItem(id: Int) {
        val now = System.currentTimeMillis()
        // Taps at 1000 ms and 1400 ms run once; a third at 1600 ms runs again. The time is taken
        // even when no QR code exists.
        if (now - lastMenuItemTime < 500) return
        lastMenuItemTime = now
        // Without a QR code there is only a toast.
        val qr = qrCode ?: return Toast.makeText(this, R.string.qr_none, Toast.LENGTH_SHORT).show()
        when (id) {
            R.id.action_share_qr -> Utils.shareBitmap(qr, this)
            R.id.action_copy_qr -> {
                Utils.copyBitmap(qr, this)
                Toast.makeText(this, R.string.qr_copied, Toast.LENGTH_SHORT).show()
            }
            R.id.action_saveToGallery ->
                AppUtils.saveQRCode(this, commonUtilsSettings.saveLocation, qr, "QRCode_${System.currentTimeMillis()}", saveLauncher)
        }
    }
}
