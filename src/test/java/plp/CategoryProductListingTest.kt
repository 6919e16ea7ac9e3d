/*
 * Drives the category screens in Robolectric through StartDriver: the categories tab, a
 * new-arrivals link and a link to an unknown category, each of which ends on
 * CategoryProductListingActivity. Each test starts and resets the BackendServer, picks the store
 * and enters touch mode, which the @After step leaves. Helpers take the most recent resumed
 * activity and search its decor view tree for a view with an exact text or for the product
 * RecyclerView. They send input either as performClick on the enclosing list item (tap) or as a
 * raw down/up pair dispatched to the list (touch).
 */
package plp

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.adapter.ProductListAdapter
import backend.BackendServer
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartDriver

/** A category's product listing (CategoryProductListingActivity), from the categories tab and from links. */
@RunWith(RobolectricTestRunner::class)
class CategoryProductListingTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    /** Touch mode outlives the test in this JVM: later tests start out of it, as they would alone. */
    @After
    fun leaveTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    /** A screen tall enough for the grid's second row of cards. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun aSubCategoryOfTheCategoriesTabListsItsProducts() {
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val tab = resumed()
        // After the Fruits tap, half a second of real and looper time lets its sub-categories
        // appear before Apples is looked up.
        tap(view(tab, "Fruits"))
        idle(500)
        tap(view(tab, "Apples"))

        // routePublished must return the intent published by the Apples tap, or the !! fails;
        // running it must yield exactly one screen.
        val listing = driver.run(driver.routePublished()!!, maxScreens = 1).single()
        assertEquals(CategoryProductListingActivity::class.java.name, listing.name)
        assertTrue(listing.texts.toString(), listing.texts.containsAll(listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g")))
        // Fruits that are no apples stay out
        assertFalse(listing.texts.toString(), "Bananas 1kg" in listing.texts)
    }

    /** The row of top categories: another one picked (a tap, as the selection tracker takes it) shows its children. */
    @Test
    fun anotherTopCategoryOfTheCategoriesTabShowsItsChildren() {
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val tab = resumed()
        assertTrue(driver.texts(tab).toString(), "Fruits" in driver.texts(tab))
        touch(view(tab, "Beverages"))
        // Waits for a child of Beverages before checking that Fruits has gone.
        driver.idleUntil { "Water" in driver.texts(tab) }
        assertFalse(driver.texts(tab).toString(), "Fruits" in driver.texts(tab))
    }

    /** The new-arrivals link (with the feature served) lists the two pages' tabs and the category's products. */
    @Test
    fun theNewArrivalsLinkShowsItsTabsAndProducts() {
        // Served before the link runs, so the listing opens with the feature on.
        StartApp.serveFeature("new_arrival_and_best_sellers")
        // last() takes the screen the link finally lands on.
        val screen = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/new-arrivals?navId=NFEL")).last()
        assertEquals(CategoryProductListingActivity::class.java.name, screen.name)
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("New arrivals", "Best sellers", "Wireless Earbuds")))
    }

    @Test
    fun anUnknownCategoryListsNothing() {
        val screen = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/c/NOPE")).last()
        assertEquals(CategoryProductListingActivity::class.java.name, screen.name)
        // The listing's adapter must exist (!!) and hold no items.
        assertEquals(0, productList(resumed()).adapter!!.itemCount)
    }

    /**
     * Takes the last entry of the resumed activities, which the tests use as the screen in front.
     */
    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    private fun productList(activity: Activity): RecyclerView =
        views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is ProductListAdapter }

    /**
     * Each round advances the main looper by 50 ms of virtual time and sleeps 10 ms of real time
     * so background threads make progress; idle(500) runs at most about 50 rounds, since each
     * round sleeps at least 10 ms.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Only TextViews can match, and only on text equal to the given string; first throws if none
     * matches.
     */
    private fun view(activity: Activity, text: String): View = views(activity.window.decorView).first { (it as? TextView)?.text == text }

    private fun touch(view: View) {
        // Climbs from the view to the ancestor whose parent is a RecyclerView, that is, the list
        // item itself; first throws if the view is not inside a list.
        val item = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }
        // left and top are in the parent's coordinates, which is what the parent's
        // dispatchTouchEvent expects, so x and y are the item's centre.
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        // DOWN and UP share a down time and land on the same point 50 ms apart, so the list sees a
        // single short press.
        val time = SystemClock.uptimeMillis()
        (item.parent as View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        (item.parent as View).dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Clicks the list item enclosing the view rather than the text view itself, the same climb as
     * touch.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
