/*
 * Walks a Robolectric run of the app from the launcher to the home screen, across its bottom
 * navigation to the promotion screen, and checks that screen against the data BackendServer
 * serves. openPromotionTab starts the server and points the app at it through the backend.url
 * system property. It then chooses the store, launches, selects the promotion tab, and returns the
 * one screen that the selection starts. resumed looks up the single resumed activity of a type.
 * reseed resets the server after each test, so data a test replaces with BackendServer.set does
 * not carry into the next one.
 */
package home

import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.view.View
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.promotion.PromotionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class PromotionTabTest {

    /**
     * The order matters: the server runs and backend.url is set before StartDriver builds the app,
     * and the store is chosen before launch. The launcher run allows two screens to reach
     * HomeActivityV2. The tab selection only queues PromotionActivity's intent, so that intent is
     * taken from shadowOf(app).nextStartedActivity and run on its own; single() fails unless
     * exactly one screen comes of it.
     */
    private fun openPromotionTab(): StartDriver.Screen {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = resumed<HomeActivityV2>()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        home.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.promotion_action_item
        return driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
    }

    /**
     * single() throws when no activity of type T is resumed or more than one is, so every caller
     * also proves there is exactly one such screen in front.
     */
    private inline fun <reified T> resumed(): T =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<T>().single()

    @After
    fun reseed() = BackendServer.reset()

    @Test
    fun thePromotionTabListsTheStoresLeafletsGroupedByPosition() {
        val screen = openPromotionTab()
        assertEquals(PromotionActivity::class.java.name, screen.name)
        // under the title its activity sets
        assertEquals("Promotions", screen.texts.first())
        // position 1's group first: its header, then both of its leaflets in the page's order
        val rows = screen.texts.filter { it in listOf("Weekly offers", "Electronics", "Weekly leaflet", "Fresh market", "Tech deals") }
        // Only header and leaflet titles are kept, so other texts on the screen cannot shift the
        // order. The first three rows must be position 1's header followed by its two leaflets;
        // position 2's titles are left to the item count below.
        assertEquals(listOf("Weekly offers", "Weekly leaflet", "Fresh market"), rows.take(3))
        // and position 2's header and leaflet below them
        assertEquals(5, resumed<PromotionActivity>().findViewById<RecyclerView>(R.id.rv_promotions)!!.adapter!!.itemCount)
        // a page without top navigations shows no tab bar
        assertEquals(View.GONE, resumed<PromotionActivity>().findViewById<View>(R.id.toolbar_tabs)!!.visibility)
    }

    @Test
    fun aLeafletPageWithoutComponentsLeavesTheListEmptyWithoutTheErrorView() {
        // The server is started here so that its leaflets entry can be replaced before the tab
        // opens.
        BackendServer.start(0)
        // The store's leaflet page is given an empty component list.
        BackendServer.set("leaflets", JsonParser.parseString("""{"mafuae": {"mafpromotionleafletpage": []}}"""))
        openPromotionTab()
        val promotions = resumed<PromotionActivity>()
        // Zero rows together with error_layout_promotions staying GONE tells an empty page apart
        // from a failed load.
        assertEquals(0, promotions.findViewById<RecyclerView>(R.id.rv_promotions)!!.adapter!!.itemCount)
        assertEquals(View.GONE, promotions.findViewById<View>(R.id.error_layout_promotions)!!.visibility)
    }

    @Test
    fun aTappedLeafletOpensItsPages() {
        openPromotionTab()
        val promotions = resumed<PromotionActivity>()
        val list = promotions.findViewById<RecyclerView>(R.id.rv_promotions)!!
        // row 1: position 1's first leaflet, below its header
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Idling the main looper lets the click's navigation run before the fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val host = promotions.supportFragmentManager.findFragmentById(R.id.promotion_nav_fragment)!!
        // The nav host's primaryNavigationFragment is the fragment of the destination now shown,
        // which must be PromotionDetailFragment.
        val detail = host.childFragmentManager.primaryNavigationFragment
        assertEquals(com.jalladex.carrefouruae.feature.promotion.ui.PromotionDetailFragment::class.java, detail?.javaClass)
        // The detail's WebView must have loaded the tapped leaflet's page, whose URL is built on
        // the server's base URL.
        assertEquals(BackendServer.url() + "pages/leaflets/weekly",
            shadowOf(detail!!.requireView().findViewById<android.webkit.WebView>(R.id.sysarix_webview)).lastLoadedUrl)
    }
}
