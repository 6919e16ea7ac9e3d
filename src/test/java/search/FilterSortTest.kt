/*
 * Robolectric tests for the filter and sort sheets on the search listing and on a category
 * listing. Each test starts the local backend, picks a store and enters touch mode, which is
 * cleared after the test. Classic views are driven by tap, which climbs to the nearest parent with
 * a click listener; Compose pills are driven by tapCompose, which finds a semantics node by its
 * text and invokes the nearest OnClick action. Before any text is read the tree is measured and
 * laid out at a fixed 1080 by 3000 pixels, and idle pumps the main looper for a stretch of
 * wall-clock time so that background work can post its results.
 */
package search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.adapter.ProductListAdapter
import backend.BackendServer
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.FilterSortBottomSheetActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import start.StartApp
import start.StartDriver

/** The search and category listings' filter and sort sheets (FilterSortBottomSheetActivity, FilterBottomSheetDialogFragment). */
@RunWith(RobolectricTestRunner::class)
class FilterSortTest {
    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // Touch mode is switched on before the screens open and back off in leaveTouchMode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    /**
     * Clears touch mode again after every test.
     */
    @After
    fun leaveTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    @Test
    @Config(qualifiers = "h1000dp")
    fun aChosenBrandNarrowsTheResultsAndClearingBringsThemBack() {
        val listing = search("apples")
        // The search listing keeps the backend's order for these three products.
        assertEquals(listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g"), products(listing))
        listing.openFilterSheet()
        // Wall-clock waits here give the sheet time to appear and the listing time to reload.
        idle(1000)
        // The brand row is found by its visible text; tap climbs from the label to the clickable
        // row.
        tap(view(sheet(listing), "Orchard Gold"))
        idle(1500)
        // the tap is tracked with the listing's result count among the event's values
        driver.idleUntil { trackedFilters().isNotEmpty() }
        // The whole list is put in the failure message, so a missing value shows what was logged.
        assertTrue(trackedFilters().toString(), trackedFilters().all { "search_results_count=" in it })
        // Matched by prefix, since the button's label may carry more text than the word.
        tap(view(sheet(listing)) { it.startsWith("Apply") })
        idle(1500)
        // The brand filter leaves only one of the three apples.
        assertEquals(listOf("Gala Apples 500g"), products(listing))

        listing.openFilterSheet()
        idle(1000)
        // Clearing takes effect without an Apply tap: the full list returns right after.
        tap(view(sheet(listing), "Clear filters"))
        idle(1500)
        assertEquals(listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g"), products(listing))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aChosenSortOrdersTheResults() {
        val listing = search("apples")
        // The sort pill is a Compose node, so it is clicked through semantics rather than a view.
        tapCompose(listing, "Sort")
        idle(1000)
        // Checks that the sort sheet, not the filter sheet, opened.
        assertTrue(view(sheet(listing), "Sort by").isShown)
        tap(view(sheet(listing), "Price: low to high"))
        idle(1500)
        // Ascending price puts the 500g pack first.
        assertEquals(listOf("Gala Apples 500g", "Red Apples 1kg", "Green Apples 1kg"), products(listing))
    }

    /** A category's listing hands its facets and sorts to the same sheets, which its filter and sort pill opens. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun aCategoryListingsFilterAndSortChangeWhatItLists() {
        // A category link opens the listing directly, without going through search.
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/c/FFOOD1"))
        val listing = resumed() as FilterSortBottomSheetActivity
        idle(1000)
        // The order in which the category lists its five products before any filter.
        val all = listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g", "Bananas 1kg", "Oranges 1kg")
        assertEquals(all, listed(listing))
        tapCompose(listing, "Filter")
        idle(1000)
        tap(view(sheet(listing), "Orchard Gold"))
        idle(1500)
        tap(view(sheet(listing)) { it.startsWith("Apply") })
        idle(1500)
        // The same brand narrows the category to two products, one of them not an apple.
        assertEquals(listOf("Gala Apples 500g", "Bananas 1kg"), listed(listing))

        tapCompose(listing, "Sort")
        idle(1000)
        tap(view(sheet(listing), "Price: low to high"))
        idle(1500)
        // The sort applies within the filtered set, reversing these two.
        assertEquals(listOf("Bananas 1kg", "Gala Apples 500g"), listed(listing))

        tapCompose(listing, "Filter")
        idle(1000)
        tap(view(sheet(listing), "Clear filters"))
        idle(1500)
        // Compared after sorting, so only which products return is checked, not their order.
        assertEquals(all.sorted(), listed(listing).sorted())
    }

    /** Types the query into the categories tab's search bar and submits it: the search listing opens. */
    private fun search(query: String): FilterSortBottomSheetActivity {
        // The search bar lives on the category screen, so that screen is opened first.
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val screen = resumed()
        val search = views(screen.window.decorView).filterIsInstance<SearchView>().first()
        search.requestFocus()
        // true submits the query, which starts the listing activity rather than only showing
        // suggestions.
        search.setQuery(query, true)
        idle(500)
        // Robolectric only records the started intent; the driver then launches it as the next
        // screen.
        driver.run(shadowOf(screen).nextStartedActivity, maxScreens = 1)
        return resumed() as FilterSortBottomSheetActivity
    }

    /** The listing_filters events that reached Firebase (its stand-in logs each with its values). */
    private fun trackedFilters(): List<String> =
        ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { "listing_filters" in it }

    /**
     * The sheet draws in its dialog's own window, so it is read from that window, not the
     * activity's; single() expects exactly one DialogFragment.
     */
    private fun sheet(activity: FilterSortBottomSheetActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView

    private fun products(activity: Activity): List<String> {
        // Laid out first so the listing's rows are bound before their texts are read.
        layout(activity.window.decorView)
        val names = listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g")
        // Keeps only the three apple names, in screen order, dropping every other text on screen.
        return driver.texts(activity).filter { it in names }
    }

    /** The products the category listing holds, in its order (its grid lays out only the rows that fit). */
    private fun listed(activity: Activity): List<String> =
        views(activity.window.decorView).mapNotNull { (it as? RecyclerView)?.adapter as? ProductListAdapter }.single().items.map { it.name }

    private fun view(root: View, text: String): View = view(root) { it == text }

    /**
     * Returns the first visible TextView in pre-order whose text passes the test; only the view's
     * own visibility is checked, not its parents'.
     */
    private fun view(root: View, text: (String) -> Boolean): View {
        layout(root)
        return views(root).first { it.visibility == View.VISIBLE && (it as? TextView)?.text?.toString()?.let(text) == true }
    }

    /** A tap on the Compose node that shows the text, through the nearest node that takes clicks. */
    private fun tapCompose(activity: Activity, text: String) {
        // Each Compose host exposes its semantics tree; all of them are flattened into one list.
        val nodes = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Matches the first node with a text part equal to the label.
        val node = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // Climbs from the text node to the nearest node that has a click action and runs it.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Pre-order: the node, then each child's subtree.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** A tap as a finger gives it: on the view or the nearest parent that takes clicks. */
    private fun tap(view: View) {
        // Starts at the view itself and throws if no view up the chain has a click listener.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun layout(root: View) {
        // Fixed exact sizes, so the result does not depend on the emulated screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 3000)
    }

    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    /**
     * Each pass advances the looper's clock by 50 ms but lasts at least 10 ms of real time, so
     * idle(1000) runs at most about 100 passes and can move the looper clock up to about 5
     * seconds.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep lets work on other threads finish and post back to the main looper.
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first, pre-order, including the root.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
