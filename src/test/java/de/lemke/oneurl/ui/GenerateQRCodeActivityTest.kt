/*
 * Drives the QR code generator screen under Robolectric and checks both the bitmap it draws and
 * the settings it stores. start builds the activity and waits until the size field is filled,
 * which marks the settings as read. Each test then works the views and decodes or samples the
 * resulting bitmap with ZXing. Reads and writes of the stored settings go through offMain, while
 * awaitThat keeps the main looper turning. finishWrites takes the activity down if needed and
 * writes default settings back.
 */
package de.lemke.oneurl.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import flow.UserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GenerateQRCodeActivityTest {
    /**
     * Set by start and read by finishWrites, so every test must call start. The second start in a
     * test replaces it, so teardown then acts on the newest activity.
     */
    private lateinit var controller: ActivityController<GenerateQRCodeActivity>

    /** The activity once its settings are read and its views set up. */
    private fun start(): GenerateQRCodeActivity {
        // setup takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(GenerateQRCodeActivity::class.java).setup()
        val activity = controller.get()
        // Waiting for a non-empty size field stands for waiting until the stored settings are read
        // and applied to the views.
        awaitThat { activity.binding.sizeInput.text.isNotEmpty() }
        return activity
    }

    /**
     * The app's DataStore outlives a test, and Robolectric drops the main looper's messages when a test ends:
     * an update whose transform waits for the main thread then would block the store for the next tests.
     * Each test starts from the default settings.
     */
    @After
    fun finishWrites() {
        val activity = controller.get()
        // The activity is taken down before the reset below, so no screen from this test still
        // runs when the defaults are written.
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        // The reset is an ordinary update, so it too runs off the main thread while the looper
        // keeps going.
        offMain { activity.updateUserSettings { UserSettings() } }
    }

    private fun awaitThat(condition: () -> Boolean) {
        // Five seconds from now; past that the assertion below fails the test with "timed out".
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Each round runs the messages queued on the main looper, where the activity's posted
            // work lands, before checking condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The short sleep lets background threads, such as the IO job in offMain, make
            // progress between rounds.
            Thread.sleep(10)
        }
    }

    /**
     * Runs [block] off the main thread while the main looper keeps running: the DataStore runs an update's
     * transform in the caller's context, so the activity's pending updates need the main thread.
     */
    private fun <T> offMain(block: suspend () -> T): T {
        // kotlin.Result holds either a value or an exception, so a failure in block is rethrown on
        // the test thread by getOrThrow. Null means the block has not finished yet.
        val result = AtomicReference<kotlin.Result<T>>()
        // The job is never joined; the atomic reference is the only signal that it is done.
        CoroutineScope(Dispatchers.IO).launch { result.set(runCatching { block() }) }
        // Polling through awaitThat instead of blocking keeps the main looper turning, so a store
        // update that waits on the main thread can finish.
        awaitThat { result.get() != null }
        return result.get().getOrThrow()
    }

    /**
     * Reads the settings as stored, not as the activity holds them. Tests poll it because the
     * activity's writes finish asynchronously.
     */
    private fun GenerateQRCodeActivity.stored(): UserSettings = offMain { getUserSettings() }

    /**
     * Row-major ARGB ints with the stride equal to the width; a 300x300 bitmap gives 90000
     * entries.
     */
    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    /**
     * PURE_BARCODE tells ZXing the image holds only an unrotated code, which fits the generated
     * bitmap. The reader throws if it finds no code.
     */
    private fun decode(bitmap: Bitmap): Result = QRCodeReader().decode(
        BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels(bitmap)))),
        mapOf(DecodeHintType.PURE_BARCODE to true),
    )

    private fun GenerateQRCodeActivity.enterSize(size: String) {
        binding.sizeInput.setText(size)
        // Sends Done as the keyboard would after the text is set; the tests rely on this action to
        // apply the size.
        binding.sizeInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun typedTextGivesItsQrCode() {
        val activity = start()
        activity.binding.urlInput.setText("https://example.com/typed?q=1")

        // The bitmap is regenerated as soon as the text changes, so it is decoded right away. Only
        // the stored copy of the text needs polling.
        assertEquals("https://example.com/typed?q=1", decode(activity.qrCode!!).text)
        awaitThat { activity.stored().url == "https://example.com/typed?q=1" }

        activity.binding.urlInput.setText("")
        // Empty text leaves no code at all rather than a code of empty text.
        assertEquals(null, activity.qrCode)
    }

    @Test
    fun sizeIsHeldWithinMinAndMax() {
        val activity = start()
        activity.binding.urlInput.setText("size")

        // 5000 is above maxSize, so it is clamped: the bitmap width and the seek bar both end up
        // at maxSize.
        activity.enterSize("5000")
        assertEquals(activity.maxSize, activity.qrCode!!.width)
        assertEquals(activity.maxSize, activity.binding.sizeSeekBar.progress)
        // 3 is below minSize and is raised to it; the stored size follows asynchronously, hence
        // the poll.
        activity.enterSize("3")
        assertEquals(activity.minSize, activity.qrCode!!.width)
        awaitThat { activity.stored().qrSize == activity.minSize }
        // Not a number: nothing changes.
        activity.enterSize("big")
        assertEquals(activity.minSize, activity.qrSize)

        // The seek bar, moved by the user, sets the size and the field; letting go stores it.
        val bar = activity.binding.sizeSeekBar
        bar.progress = 700
        // The listener the activity registered is fetched from the Robolectric shadow and called
        // directly, first as a user change to 700, then as the end of the touch.
        activity.binding.sizeSeekBar.let { shadowOf(it).onSeekBarChangeListener }.apply {
            onProgressChanged(bar, 700, true)
            onStopTrackingTouch(bar)
        }
        // 700 lies within the limits, so it is used unchanged for the bitmap width and mirrored
        // into the size field.
        assertEquals(700, activity.qrCode!!.width)
        assertEquals("700", activity.binding.sizeInput.text.toString())
        awaitThat { activity.stored().qrSize == 700 }
    }

    /** Picks [color] in the colour dialog the button opens. */
    private fun GenerateQRCodeActivity.pick(button: View, color: String) {
        button.performClick()
        // The dialog is shown through posted work, so the test waits until the latest dialog is
        // the colour picker and showing.
        awaitThat { (ShadowDialog.getLatestDialog() as? colorpicker.SeslColorPickerDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as colorpicker.SeslColorPickerDialog
        val found = ArrayList<View>()
        // Swatches are matched by content description containing the #AARRGGBB text, and the first
        // match is clicked.
        dialog.colorPicker.findViewsWithText(found, color, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first().performClick()
        // The positive button confirms the choice; the idle afterwards runs what the click posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickedColourIsTheQrCodesColourAndIsKeptFirstInTheRecentOnes() {
        val activity = start()
        // Six stored recent colours fill the list, so a new colour pushes the last one, YELLOW,
        // out.
        val recent = listOf(Color.BLACK, Color.BLUE, Color.GREEN, Color.CYAN, Color.MAGENTA, Color.YELLOW)
        offMain { activity.updateUserSettings { it.copy(recentForegroundColors = recent, recentBackgroundColors = listOf(Color.WHITE)) } }
        activity.binding.urlInput.setText("colour")

        activity.pick(activity.binding.foregroundColorButton, "#FFFF0000")
        assertEquals(Color.RED, activity.foregroundColor)
        // The code has only two colours: every pixel is either the picked foreground or the
        // current background.
        assertEquals(setOf(Color.RED, activity.backgroundColor), pixels(activity.qrCode!!).toSet())
        // Most recent first, at most six: the oldest one drops out.
        awaitThat { activity.stored().recentForegroundColors == listOf(Color.RED) + recent.take(5) }

        // A recent colour picked again moves to the front instead of repeating.
        activity.pick(activity.binding.foregroundColorButton, "#FF00FFFF")
        // After the first pick the list is RED, BLACK, BLUE, GREEN, CYAN, MAGENTA. Moving CYAN
        // from fifth place to the front gives CYAN, RED, BLACK, BLUE, GREEN, MAGENTA, still six
        // long.
        awaitThat { activity.stored().recentForegroundColors == listOf(Color.CYAN, Color.RED) + recent.take(3) + Color.MAGENTA }

        activity.pick(activity.binding.backgroundColorButton, "#FFFF9800")
        // A background pick keeps the CYAN foreground from the previous pick, and these two are
        // again the only colours in the bitmap.
        assertEquals(setOf(Color.CYAN, 0xFFFF9800.toInt()), pixels(activity.qrCode!!).toSet())
        // The background list keeps its own history: the new colour goes in front of the seeded
        // WHITE.
        awaitThat { activity.stored().recentBackgroundColors == listOf(0xFFFF9800.toInt(), Color.WHITE) }
    }

    @Test
    fun highErrorCorrectionOptionChangesTheCode() {
        val activity = start()
        activity.binding.urlInput.setText("option")
        // Clicked off if it starts checked, so the first decode sees the option unset.
        if (activity.binding.checkBox1.isChecked) activity.binding.checkBox1.performClick()
        // Without the option the code is read at error correction level L.
        assertEquals("L", decode(activity.qrCode!!).resultMetadata[ResultMetadataType.ERROR_CORRECTION_LEVEL])

        activity.binding.checkBox1.performClick()
        // One click sets optionA, and the code is redrawn at level H with the same text.
        assertTrue(activity.optionA)
        val result = decode(activity.qrCode!!)
        assertEquals("H", result.resultMetadata[ResultMetadataType.ERROR_CORRECTION_LEVEL])
        assertEquals("option", result.text)
        awaitThat { activity.stored().optionA }
    }

    @Test
    fun settingsComeBackAfterARestart() {
        val first = start()
        first.binding.urlInput.setText("kept text")
        first.enterSize("300")
        // Clicked only when unchecked, so the option ends up on either way.
        if (!first.binding.checkBox4.isChecked) first.binding.checkBox4.performClick()
        first.pick(first.binding.foregroundColorButton, "#FF9C27B0")
        // Each change is saved separately, so the test waits for all four before destroying the
        // first activity.
        awaitThat { first.stored().url == "kept text" }
        awaitThat { first.stored().qrSize == 300 }
        awaitThat { first.stored().optionD }
        awaitThat { first.stored().recentForegroundColors[0] == 0xFF9C27B0.toInt() }
        // The next start builds a fresh activity and replaces controller.
        controller.pause().stop().destroy()

        // The second screen can only get this state from the stored settings.
        val second = start()
        assertEquals("kept text", second.binding.urlInput.text.toString())
        assertEquals("300", second.binding.sizeInput.text.toString())
        assertEquals(300, second.binding.sizeSeekBar.progress)
        assertTrue(second.binding.checkBox4.isChecked)
        assertEquals(0xFF9C27B0.toInt(), second.foregroundColor)
        // Inverted: the picked foreground colour is the background of the code.
        assertEquals(0xFF9C27B0.toInt(), second.qrCode!!.getPixel(0, 0))
    }
}
