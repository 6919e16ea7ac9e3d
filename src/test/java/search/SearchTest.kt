/*
 * Robolectric tests for the search bar on the category screen and the listing it opens. Typing a
 * query without submitting fills the suggestions list, which is found by its SearchResultAdapter;
 * submitting starts the listing activity, which the driver launches from the intent Robolectric
 * recorded. A query with no matches leaves one row that offers a search for the query itself.
 * Setup matches the other search tests: local backend, chosen store and touch mode.
 */
package search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.adapter.SearchResultAdapter
import backend.BackendServer
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/** Search from the search bar (SearchBaseActivity) to its listing (SearchProductListingActivity). */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // Touch mode is set before the category screen opens.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @Test
    fun typingShowsSuggestionsAndAQueryListsItsProducts() {
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val screen = resumed()
        val search = views(screen.window.decorView).filterIsInstance<SearchView>().first()
        search.requestFocus()
        // false only changes the text, which shows suggestions without starting a search.
        search.setQuery("apples", false)
        idle(1500)
        // The suggestions list is the RecyclerView whose adapter is a SearchResultAdapter.
        val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is SearchResultAdapter }
        // Laid out before counting, so the rows are bound and their texts can be read.
        layout(screen)
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(driver.texts(screen).containsAll(listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g")))

        // The same query is now submitted, which starts the listing activity.
        search.setQuery("apples", true)
        idle(500)
        // single() expects exactly one screen from the recorded intent.
        val listing = driver.run(shadowOf(screen).nextStartedActivity, maxScreens = 1).single()
        assertEquals(SearchProductListingActivity::class.java.name, listing.name)
        assertTrue(listing.texts.toString(), listing.texts.containsAll(listOf("Red Apples 1kg", "Green Apples 1kg")))
        // no Now delivery switch: only the category listing shows it, for a now/express facet
        assertTrue(listing.texts.toString(), "Now delivery" !in listing.texts)
    }

    @Test
    fun aQueryWithoutSuggestionsOffersToShowAll() {
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val screen = resumed()
        val search = views(screen.window.decorView).filterIsInstance<SearchView>().first()
        search.requestFocus()
        // A query the backend has no products for.
        search.setQuery("xyzzy", false)
        idle(1500)
        val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is SearchResultAdapter }
        layout(screen)
        // the one row left offers the query itself, bound with its highlighted term
        assertEquals(1, list.adapter!!.itemCount)
        // The row's tag holds the raw query it offers to search.
        assertEquals("xyzzy", list.getChildAt(0).tag)
        assertTrue(driver.texts(screen).toString(), "Search everywhere for \"xyzzy\"" in driver.texts(screen))
    }

    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    private fun layout(activity: Activity) {
        val decor = activity.window.decorView
        // A fixed 1080 by 1920 frame, so row binding does not depend on the emulated screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /**
     * Pumps the main looper in 50 ms steps until the wall-clock time has passed, sleeping briefly
     * so other threads can post.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first, pre-order, including the root.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
