/*
 * Tests the main screen's list of saved links under Robolectric: ordering, opening details,
 * search, the favourites filter, multi-select with delete and favourite actions, select-all and
 * swipe. start inserts three links straight into the app's Room database through Repository,
 * builds MainActivity and waits until the rows show newest first. shown forces a measure and
 * layout of the RecyclerView so its rows can be read. row finds one row by its short URL's last
 * path segment. waitFor runs the main looper between checks because database results reach the
 * screen asynchronously.
 */
package de.lemke.oneurl.ui

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.di.OneUrlApp
import app.listeners.MainActivityCoroutine
import app.swipe.SwipeCallback
import de.lemke.oneurl.R
import de.lemke.oneurl.data.database.AppDatabase
import flow.Repository
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import model.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import app.settings.commonUtilsSettings
import provider.ShortUrlProvider

@RunWith(RobolectricTestRunner::class)
class MainListTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication() as OneUrlApp
        // The current terms version is accepted before the activity is built, as in the other
        // main-screen test.
        commonUtilsSettings.acceptedTosVersion = app.resources.getInteger(R.integer.commonutils_tos_version)
        val repository = Repository((app.singletonComponent.databaseProvider.get() as AppDatabase).dao())
        runBlocking {
            // Inserted as alpha, beta, gamma, each stamped with ZonedDateTime.now(), so gamma is
            // the newest and is expected on top.
            for (name in listOf("alpha", "beta", "gamma")) repository.insert(URL("https://da.gd/$name", "https://example.com/$name",
                ShortUrlProvider("da.gd"), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), false, "", "", ZonedDateTime.now()))
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list fills from the database asynchronously, so the test waits for the full expected
        // order.
        waitFor { shown() == listOf("gamma", "beta", "alpha") }
    }

    /** The short URLs' paths of the rows the list shows, top to bottom. */
    private fun shown(): List<String> {
        val list = activity.binding.recyclerView
        // An explicit measure and layout at 720x1280 binds the adapter's latest data into child
        // views before they are read; three rows fit easily.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // Rows are read in child order and cut to the part after the last slash, so a short URL
        // ending in /beta gives beta.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.urlShort)!!.text.toString().substringAfterLast('/') }
    }

    /**
     * single fails unless exactly one shown row ends with /name.
     */
    private fun row(name: String): View = activity.binding.recyclerView.let { list ->
        (0 until list.childCount).map(list::getChildAt).single { it.findViewById<TextView>(R.id.urlShort)!!.text.endsWith("/$name") }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds overall, checked after every idle of the looper.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Calls the activity's menu handler directly with a fake item, as if that item were tapped.
     */
    private fun menu(id: Int) = activity.onOptionsItemSelected(RoboMenuItem(id))

    /**
     * Reads the activity's in-memory list, not the database, so it reflects what the screen has
     * received, in list order.
     */
    private fun favourites() = activity.urls.filter { it.favorite }.map { it.shortURL.substringAfterLast('/') }

    @Test
    fun listsTheLinksNewestFirstAndTapOpensTheDetails() {
        assertEquals(View.GONE, activity.binding.noEntryView.visibility)
        // A tap outside select mode opens the details screen; the start comes through posted work,
        // so the test waits for it.
        row("beta").performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(URLActivity::class.java.name, started.component!!.className)
        // The details screen is told which link to show by its short URL alone.
        assertEquals("https://da.gd/beta", started.getStringExtra(MainActivityCoroutine.EXTRA_SHORT_URL))
    }

    @Test
    fun searchAndTheFavouritesFilterNarrowTheList() {
        activity.searchQuery = "EXAMPLE.com/be"
        activity.refreshList()
        waitFor { shown() == listOf("beta") }
        // An empty query brings all three rows back.
        activity.searchQuery = ""
        activity.refreshList()
        waitFor { shown().size == 3 }

        // The long click enters select mode with alpha alone selected, so the favourite action
        // applies only to it.
        row("alpha").performLongClick()
        menu(R.id.action_favorite)
        waitFor { favourites() == listOf("alpha") }
        // The filter item toggles: this call turns it on, the next one off.
        menu(R.id.action_filter_favorite)
        waitFor { activity.filterFavorite && shown() == listOf("alpha") }
        // The filter is the stored user setting.
        assertTrue(runBlocking { activity.getUserSettings() }.filterFavorite)
        menu(R.id.action_filter_favorite)
        waitFor { !activity.filterFavorite && shown().size == 3 }
    }

    @Test
    fun selectTwoOfThreeAndDeleteThem() {
        // The long click selects alpha and enters select mode; the tap on gamma then adds it,
        // giving two.
        row("alpha").performLongClick()
        row("gamma").performClick()
        waitFor { activity.binding.drawerLayout.actionModeTitleTextView.text == "2 selected" }
        assertTrue(activity.selectMode)
        // The drawer is locked closed while selecting.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.binding.drawerLayout.getDrawerLockMode(activity.binding.navigationView))
        // A tap while selecting selects; it opens nothing.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        // Deleting leaves beta, ends select mode and unlocks the drawer again.
        menu(R.id.action_delete)
        waitFor { shown() == listOf("beta") }
        assertFalse(activity.selectMode)
        assertFalse(activity.binding.drawerLayout.isActionMode)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.binding.drawerLayout.getDrawerLockMode(activity.binding.navigationView))
    }

    @Test
    fun favouriteAndUnfavouriteTheSelection() {
        row("alpha").performLongClick()
        row("beta").performClick()
        menu(R.id.action_favorite)
        // The list is newest first, so beta comes before alpha.
        waitFor { favourites() == listOf("beta", "alpha") }
        assertFalse(activity.selectMode)
        // A row's star icon shows only for favourites.
        assertEquals(View.VISIBLE, row("beta").findViewById<View>(R.id.urlFavorite)!!.visibility)
        assertEquals(View.GONE, row("gamma").findViewById<View>(R.id.urlFavorite)!!.visibility)

        // A fresh long click selects only beta, so unfavouriting leaves alpha as the one
        // favourite.
        row("beta").performLongClick()
        menu(R.id.action_unfavorite)
        waitFor { favourites() == listOf("alpha") }
    }

    @Test
    fun selectAllSelectsEveryRowAndAgainNone() {
        row("beta").performLongClick()
        val layout = activity.binding.drawerLayout
        // Select-all toggles: with one of three selected it selects all three, and a second click
        // clears the selection, leaving the title "Select items".
        layout.actionModeSelectAll.performClick()
        waitFor { layout.actionModeTitleTextView.text == "3 selected" }
        assertTrue(layout.actionModeCheckBox.isChecked)
        layout.actionModeSelectAll.performClick()
        waitFor { layout.actionModeTitleTextView.text == "Select items" }
        assertFalse(layout.actionModeCheckBox.isChecked)
        // Back leaves select mode.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.selectMode)
    }

    @Test
    fun aSwipeTogglesTheFavouriteAndIsOffWhileSelecting() {
        val list = activity.binding.recyclerView
        // The swipe callback is reached by finding the ItemTouchHelper among the item decorations
        // and reading its private mCallback field by reflection.
        val callback = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
            .let { helper -> ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as SwipeCallback }
        val holder = list.getChildViewHolder(row("gamma"))
        // ItemTouchHelper packs the idle, swipe and drag directions into successive bytes, so
        // anything left after shifting out the lowest byte means swipe or drag is allowed.
        assertTrue(callback.getMovementFlags(list, holder) shr 8 != 0)
        // A swipe to the start marks gamma as a favourite; clearView ends the gesture as
        // ItemTouchHelper would.
        callback.onSwiped(holder, ItemTouchHelper.START)
        callback.clearView(list, holder)
        waitFor { favourites() == listOf("gamma") }
        // The holder is fetched again after the change, and the second swipe, this time to the
        // end, turns the favourite off.
        callback.onSwiped(list.getChildViewHolder(row("gamma")), ItemTouchHelper.END)
        waitFor { favourites().isEmpty() }

        row("beta").performLongClick()
        // In select mode the callback allows no movement at all, so rows cannot be swiped.
        assertEquals(0, callback.getMovementFlags(list, list.getChildViewHolder(row("beta"))))
    }
}
