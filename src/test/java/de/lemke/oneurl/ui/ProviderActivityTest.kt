/*
 * Tests the provider picker screen under Robolectric, using the waitUntil helper from
 * AddURLActivityTest. row scrolls the provider list to a provider's position and waits until its
 * view holder is bound. One test picks a provider, then checks that it is stored and that a new
 * add screen names it. The other opens a provider's info sheet and collects the links its buttons
 * open.
 */
package de.lemke.oneurl.ui

import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ProviderViewHolder
import provider.OgyService
import provider.T1pService
import de.lemke.oneurl.R
import de.lemke.oneurl.ui.AddURLActivityTest.Companion.openAddScreen
import de.lemke.oneurl.ui.AddURLActivityTest.Companion.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProviderActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun row(activity: ProviderActivity, name: String): ProviderViewHolder {
        // The index in the activity's providers list is used as the adapter position.
        val position = activity.providers.indexOfFirst { it.name == name }
        val list = activity.requireViewById<RecyclerView>(R.id.providerList)
        // Rows off screen have no holder, so the list scrolls to the position and the test waits
        // for the bind.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position) as ProviderViewHolder
    }

    @Test
    fun pickingAProviderSavesItAndTheAddScreenShowsIt() {
        val activity = Robolectric.buildActivity(ProviderActivity::class.java).setup().get()
        // A different provider is stored first, so the pick below is a real change.
        runBlocking { activity.updateUserSettings { it.copy(selectedShortURLProvider = OgyService.INSTANCE) } }

        row(activity, "t1p.de").rootLayout.performClick()
        // Picking a row finishes the picker; the stored setting is checked afterwards.
        waitUntil { activity.isFinishing }
        assertEquals(T1pService.INSTANCE, runBlocking { activity.getUserSettings() }.selectedShortURLProvider)

        // A new add screen reads the stored provider and labels it.
        val add = Robolectric.buildActivity(AddURLActivity::class.java).setup().get()
        waitUntil { add.providerView.text.toString() == "Provider: t1p.de" }
    }

    @Test
    fun theInfoSheetLinksOpenTheProviderPages() {
        val activity = Robolectric.buildActivity(ProviderActivity::class.java).setup().get()
        row(activity, "ogy.de").iconLayout.performClick()
        // The sheet is found by its tag; its view exists only after the fragment transaction has
        // run.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("providerInfo")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("providerInfo")!!.requireView()

        val opened = listOf(R.id.providerBottomSheetInfo1, R.id.providerBottomSheetInfoButton1,
            R.id.providerBottomSheetInfoButton2, R.id.providerBottomSheetInfoButton3).map { id ->
            sheet.requireViewById<Button>(id).performClick()
            // Each click's intent is taken from the recorded queue before the next click, so the
            // list keeps click order.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            intent.dataString
        }
        // The first and fourth views both open the provider's home page.
        assertEquals(listOf("https://ogy.de", "https://ogy.de/datenschutzerklaerung", "https://ogy.de/nutzungsbedingungen",
            "https://ogy.de"), opened)
    }
}
