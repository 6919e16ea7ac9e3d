/*
 * Drives the personalised page end to end. Before each test, a local BackendServer stands in for
 * the backend, StartApp picks the store and serves the just_for_you feature, and the user signs
 * in. One test opens the page the way a user does, from More's menu row, and follows a banner to a
 * category listing. The other starts the page directly with an empty wishlist. Views are found by
 * walking the view tree for visible TextViews, and the main looper is idled by hand after each tap
 * so that queued work runs.
 */
package feature.jfu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.adapter.AccountMenuHeaderAdapter
import app.base.AppComponentHolder
import app.databinding3.IxmeTroSectionBinding
import app.impression.getContextString
import app.login.di.MoreFragment
import backend.BackendServer
import com.google.gson.JsonObject
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.jfu.view.IxmeTroFragment
import com.jalladex.carrefouruae.feature.jfu.view.IxmeTroPageActivity
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartDriver
import start.signIn

/** The personalised page (the More menu's just-for-you row): the user's picks and the store's banners from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class JustForYouPageTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        // Port 0 lets the server take any free port; its URL reaches the app through the
        // backend.url property, which is set before the driver is created.
        BackendServer.start(0)
        BackendServer.reset()
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature("just_for_you")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // a finger's taps leave touch mode on: the listing's search bar takes no focus (which hides the listing)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @After
    fun restore() {
        // Undoes start's feature, server state and touch mode, so later tests do not inherit them.
        StartApp.serveFeature(null)
        BackendServer.reset()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun page(): IxmeTroSectionBinding {
        // single throws unless exactly one resumed, unfinished IxmeTroPageActivity exists; the
        // next line likewise needs exactly one IxmeTroFragment.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<IxmeTroPageActivity>().single { !it.isFinishing }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<IxmeTroFragment>().single()
        // The !! fails the test if the fragment's view has no data binding attached.
        return DataBindingUtil.getBinding<IxmeTroSectionBinding>(fragment.requireView())!!
    }

    /**
     * Only shown TextViews count, so hidden panels or rows cannot satisfy a wait.
     */
    private fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The More tab's just-for-you row, tapped: the screen it starts. */
    private fun tapJustForYou() = run {
        driver.run(driver.activityIntent(MoreActivity::class.java.name), maxScreens = 1)
        val more = AppComponentHolder.getApplication().currentActivity as MoreActivity
        // Drains the activities started while More opened, so the read after the tap returns only
        // the one the row started.
        while (shadowOf(driver.app).nextStartedActivity != null) { /* drained */ }
        val list = (more.supportFragmentManager.findFragmentByTag("more") as MoreFragment).requireView()
            .findViewById<RecyclerView>(R.id.menu_list)!!
        // The row's title is the signed-in user's id followed by the jfu_page string, so it is
        // built the same way here to match.
        val title = AppComponentHolder.getInstance().getSessionComponent().getUserId() + getContextString(driver.app, R.string.jfu_page)
        val section = (list.adapter as AccountMenuHeaderAdapter).getMenuItems().indexOfFirst { s -> s.items.orEmpty().any { it.title == title } }
        // Scrolls to the section holding that title so its row is laid out; indexOfFirst gives -1
        // when no section has it.
        list.scrollToPosition(section)
        shadowOf(Looper.getMainLooper()).idle()
        val row = views(list).firstOrNull { it is TextView && it.id == R.id.textview_title && it.text.toString() == title }
        assertNotNull(title, row)
        (row!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent the tap started, or null; the caller asserts its class.
        shadowOf(driver.app).nextStartedActivity
    }

    @Test
    fun theJustForYouRowOpensTheUsersPicksAndTheStoresBanners() {
        val started = tapJustForYou()
        assertEquals(IxmeTroPageActivity::class.java.name, started?.component?.className)
        driver.run(started!!, maxScreens = 1)
        val page = page()
        // the picks of the user's wishlisted categories, the wishlisted first; none of the others (electronics)
        driver.idleUntil { texts(page.firstPanel.listRecycler).containsAll(listOf("Red Apples 1kg", "Oranges 1kg")) }
        val shown = texts(page.root)
        assertFalse(shown.toString(), "Smart Watch" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith(getContextString(driver.app, R.string.just_for_you_hello)) })
        // a banner for each of the store's top categories, four slots; the first opens its category's listing
        val banners = listOf(page.firstSelector, page.secondSelector, page.thirdSelector, page.fourthSelector)
        assertTrue(banners.all { it.container.visibility == View.VISIBLE })
        banners[0].container.performClick()
        // The banner's click publishes a route, which the driver runs for one screen and returns
        // with its class name and texts.
        val listing = driver.run(driver.routePublished()!!, maxScreens = 1).single()
        assertEquals(CategoryProductListingActivity::class.java.name, listing.name)
        assertTrue(listing.texts.toString(), "Red Apples 1kg" in listing.texts)
    }

    @Test
    fun aUserWithNothingWishlistedSeesTheEmptyState() {
        // An empty JSON object under wishlists leaves the user with nothing wishlisted; the page
        // is then started directly, not through More.
        BackendServer.set("wishlists", JsonObject())
        driver.run(driver.activityIntent(IxmeTroPageActivity::class.java.name), maxScreens = 1)
        val page = page()
        val empty = getContextString(driver.app, R.string.just_for_you_no_results_description)
        // Once the title shows the no-results text, the first panel's list is gone while the
        // second panel still has an adapter.
        driver.idleUntil { page.titleText.text.toString() == empty }
        assertEquals(View.GONE, page.firstPanel.listRecycler.visibility)
        assertNotNull(page.secondPanel.listRecycler.adapter)
    }
}
