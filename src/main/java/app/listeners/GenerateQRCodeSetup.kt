/*
 * Runs one step of the QR code screen as a suspend function that takes a CoroutineScope. The step
 * is chosen by type and applied to the captured activity. The color picker branches seed the
 * dialog from the recent color lists and report the choice to a QrColorListener. The update
 * branches hand a QrSettingsUpdater to updateUserSettings. The setup branch copies stored settings
 * into the activity's fields before the widgets are filled and their listeners attached.
 */
@file:Suppress("UNCHECKED_CAST")

package app.listeners

import de.lemke.oneurl.R
import de.lemke.oneurl.ui.GenerateQRCodeActivity
import flow.UserSettings
import kotlinx.coroutines.CoroutineScope
import app.model.SeekBarListener
import toolbar.setupToolbar

// type: 0/1 open the two color pickers, 2/3 store a settings update, anything else sets up the screen
class GenerateQRCodeSetup(val activity: GenerateQRCodeActivity, val type: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> {
                val settings = activity.getUserSettings()
                // first() throws on an empty foreground list; the whole list also becomes the
                // picker's row of recent colors.
                val dialog = colorpicker.SeslColorPickerDialog(
                    activity,
                    QrColorListener(activity, settings, 0),
                    settings.recentForegroundColors.first(),
                    settings.recentForegroundColors.toIntArray(),
                    true
                )
                // The opacity bar is enabled after construction and before show, so it is present
                // when the dialog opens.
                dialog.colorPicker.setOpacityBarEnabled(true)
                dialog.show()
            }
            1 -> {
                val settings = activity.getUserSettings()
                // The same rule holds here for the background list.
                val dialog = colorpicker.SeslColorPickerDialog(
                    activity,
                    QrColorListener(activity, settings, 1),
                    settings.recentBackgroundColors.first(),
                    settings.recentBackgroundColors.toIntArray(),
                    true
                )
                dialog.colorPicker.setOpacityBarEnabled(true)
                dialog.show()
            }
            // At run time the cast is checked only against the erased function type; the
            // file-level Suppress silences the unchecked warning.
            2 -> activity.updateUserSettings(QrSettingsUpdater(activity, 0) as (UserSettings) -> UserSettings)
            3 -> activity.updateUserSettings(QrSettingsUpdater(activity, 1) as (UserSettings) -> UserSettings)
            else -> activity.apply {
                // The fields are filled before anything else, because the widget setup below reads
                // url, qrSize and the options from the activity.
                val settings = getUserSettings()
                url = settings.url
                qrSize = settings.qrSize
                optionA = settings.optionA
                optionB = settings.optionB
                optionC = settings.optionC
                optionD = settings.optionD
                // foregroundColor and backgroundColor take the first foreground and background colors, so
                // both color lists must hold at least one entry.
                foregroundColor = settings.recentForegroundColors.first()
                backgroundColor = settings.recentBackgroundColors.first()
                applySettings()

                binding.apply {
                    // Tapping the image, like both buttons below, goes through onThrottledMenuItem
                    // with a menu id.
                    qrImage.setOnClickListener { onThrottledMenuItem(R.id.action_share_qr) }
                    // The text is set before the watcher is attached, so loading the stored url
                    // does not fire it; the whole url is then selected.
                    urlInput.setText(url)
                    urlInput.requestFocus()
                    urlInput.text?.let { urlInput.setSelection(0, it.length) }
                    urlInput.addTextChangedListener(QrTextWatcher(activity, 0))

                    sizeInput.setText(qrSize.toString())
                    sizeInput.setOnEditorActionListener(QrSizeEditorListener(activity))

                    // max and min are set before progress, because SeekBar clamps progress to its
                    // current range.
                    sizeSeekBar.max = maxSize
                    sizeSeekBar.min = minSize
                    sizeSeekBar.progress = qrSize
                    sizeSeekBar.setOnSeekBarChangeListener(SeekBarListener(3, activity))

                    // Each box is checked before its listener is set, so restoring state triggers
                    // no update; every toggle stores its flag, reruns setupCheckboxes and
                    // regenerates the code.
                    checkBox1.isChecked = optionA
                    checkBox1.setOnCheckedChangeListener { _, isChecked ->
                        optionA = isChecked
                        setupCheckboxes()
                        updateQrCode()
                    }
                    checkBox2.isChecked = optionB
                    checkBox2.setOnCheckedChangeListener { _, isChecked ->
                        optionB = isChecked
                        setupCheckboxes()
                        updateQrCode()
                    }
                    checkBox3.isChecked = optionC
                    checkBox3.setOnCheckedChangeListener { _, isChecked ->
                        optionC = isChecked
                        setupCheckboxes()
                        updateQrCode()
                    }
                    checkBox4.isChecked = optionD
                    checkBox4.setOnCheckedChangeListener { _, isChecked ->
                        optionD = isChecked
                        setupCheckboxes()
                        updateQrCode()
                    }
                    // Runs once here so the checkbox setup applies even before any box is toggled.
                    setupCheckboxes()

                    button1.setOnClickListener { onThrottledMenuItem(R.id.action_copy_qr) }
                    button2.setOnClickListener { onThrottledMenuItem(R.id.action_saveToGallery) }

                    activity.setupToolbar(root)
                    transitionHelper.setup(qrImage, toolbarLayout.appBarLayout, activity)
                }
            }
        }
    }
}
