/*
 * Drives the mall pages end to end through StartDriver against a fresh BackendServer. Each test
 * opens a mall link, then taps a category tile, opens a category's own link, or taps a shop to
 * reach its seller listing. A tap finds a label in the activity's view tree and clicks the
 * ancestor whose parent is a RecyclerView, which is the list item itself. settle waits until the
 * page's visible texts meet a condition, because a category's shops arrive after the tap.
 */
package landing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.landingpages.LandingPageActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import mall.ShopMallLandingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartDriver

/** The mall's page of one category (ShopMallLandingFragment): from a tap on the mall page, and from its own link. */
@RunWith(RobolectricTestRunner::class)
class MallShopPageTest {

    private lateinit var driver: StartDriver

    /**
     * Each test starts a server on a free port (0) and points the app at it through backend.url
     * before StartDriver builds the app. The store and language are saved first so that links
     * resolve for that store in English, and touch mode is set before any screen opens.
     */
    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @Test
    fun tappingACategoryOfTheMallShowsItsShops() {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/mall-stores"))
        val mall = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<LandingPageActivity>().single()

        val dining = views(mall.window.decorView).first { (it as? TextView)?.text == "Dining" }
        // Climbs from the label to the view whose parent is the RecyclerView, so the click lands
        // on the whole list item.
        generateSequence(dining) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // Waits until the dining shop shows and the other shop is gone, so the check cannot pass
        // on the mall's earlier full list.
        val texts = settle(mall) { "Green Café" in it && "Blue Jeans" !in it }
        assertTrue(mall.supportFragmentManager.findFragmentById(R.id.content_container) is ShopMallLandingFragment)
        assertTrue(texts.toString(), "Green Café" in texts)
        assertFalse(texts.toString(), "Blue Jeans" in texts)
    }

    @Test
    fun theLinkOfACategoryWithoutShopsShowsNone() {
        // A category with no shops: the page opens but shows none of the mall's shops, nor the
        // category's own name.
        val screen = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/mall-store/cinema")).last()

        assertEquals(listOf<Int?>(15), driver.deepLinkTypes)
        assertEquals(LandingPageActivity::class.java.name, screen.name)
        assertTrue(screen.texts.toString(), screen.texts.none { it in listOf("Blue Jeans", "Green Café", "Cinema") })
    }

    @Test
    fun tappingAShopOfACategoryOpensTheShopsSellerListingWithItsProducts() {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/mall-store/dining"))
        val page = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<LandingPageActivity>().single()
        val shop = views(page.window.decorView).first { (it as? TextView)?.text == "Green Café" }
        generateSequence(shop) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // The tap's started intent is taken before it runs, to check that it targets the listing
        // screen and carries the shop's category id.
        val listing = shadowOf(driver.app).nextStartedActivity
        assertEquals(CategoryProductListingActivity::class.java.name, listing.component!!.className)
        assertEquals("MKPs2", listing.getStringExtra("categoryId"))
        // the shop's seller listing shows what the shop sells
        val products = driver.run(listing, maxScreens = 1).last()
        assertTrue(products.texts.toString(), "Apple Juice 1L" in products.texts)
    }

    /**
     * Hands the waiting to start.settle and rereads the page's texts on each check. It returns the
     * texts as they stand when settle stops, whether or not done became true, and the callers then
     * assert on them.
     */
    private fun settle(activity: LandingPageActivity, done: (List<String>) -> Boolean): List<String> {
        start.settle(activity) { done(driver.texts(activity)) }
        return driver.texts(activity)
    }

    /**
     * Every view under view, depth first, with view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
