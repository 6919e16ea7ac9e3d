/*
 * Drives the app under Robolectric against a local backend server to check where sponsored ads
 * land: a category landing page's ad slot, the product page's brand banner and the search
 * listing's sponsored row. Tests turn on feature toggles through StartApp, open a deep link or an
 * activity through StartDriver, then poll the main looper with idleUntil until a view appears or
 * the server's "ads" record holds the expected report. Reports are read back as "kind:id" strings,
 * so assertions compare against those strings. Server state, toggles and touch mode outlive a
 * test, which is why setup resets the server and teardown clears all three.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import ui.cms.pagechild.PageChildListAdapter
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import android.Manifest
import androidx.appcompat.widget.SearchView
import org.robolectric.annotation.Config
import app.adapter.ProductListAdapter
import app.listing2.DataHolder2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/** Sponsored products and ads from the stand-in's ad routes, where the search listing and the product page place them. */
@RunWith(RobolectricTestRunner::class)
class SponsoredAdsTest {

    /**
     * Built anew in start() before each test; every launch, wait and published route goes through
     * it.
     */
    private lateinit var driver: StartDriver

    @Before
    fun start() {
        // The server is started and its URL set as the backend.url property before the driver is
        // built and the store is chosen.
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        // Store and English are fixed before any screen opens, so product names match the English
        // texts the tests assert.
        StartApp.chooseStore(driver.app, "mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")
    }

    @After
    fun restore() {
        // Clears what a test leaves behind process-wide: the server's stored reports and answers,
        // the served toggles, and the touch mode the search test turns on.
        BackendServer.reset()
        StartApp.serveFeature(null)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /** What the stand-in was told: each report's kind with its id (a beacon's) or item (an event's). */
    private fun reports(): List<String> = BackendServer.get("ads")!!.asJsonObject.getAsJsonArray("reports").map {
        val report = it.asJsonObject
        // For example a beacon with kind clickTrackingUrl and id clp-fresh-food reads
        // "clickTrackingUrl:clp-fresh-food"; a report with neither id nor item reads "kind:null".
        report.get("kind").asString + ":" + (report.get("id") ?: report.get("item"))?.asString
    }

    /**
     * With the ad toggle on, the landing page's second hero item becomes the ad slot, and tapping
     * it must send the click beacon and open the ad's product.
     */
    @Test
    fun aCategoryLandingPagesAdSlotShowsTheBrandsBanner_aTapIsReportedAndOpensTheAdsLink() {
        StartApp.serveFeature("criteo_ad_enabled")
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/n/c/clp_FFOOD"))
        val landing = resumed()
        // the hero's second banner is the ad slot of the category's placement
        fun hero() = views(landing.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is PageChildListAdapter }
        // Polls because the item's bannerType is set after the page first renders; a click before
        // that could land on a different banner.
        driver.idleUntil { (hero().adapter as PageChildListAdapter).items.getOrNull(1)?.bannerType == 2 }
        hero().scrollToPosition(1)
        // scrollToPosition only asks for a layout; the holder exists once the looper has run it,
        // so it is awaited before the !! below.
        driver.idleUntil { hero().findViewHolderForAdapterPosition(1) != null }
        // Clicks the first view, in preorder with the item itself first, that has a click
        // listener.
        views(hero().findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        // The beacon goes out asynchronously, so the report is polled for rather than asserted at
        // once.
        driver.idleUntil { "clickTrackingUrl:clp-fresh-food" in reports() }
        // the ad's own link, its brand's product
        val opened = driver.routePublished()!!
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
        // Matches the product id only inside the extras' string form, whichever extra key carries
        // it.
        assertTrue(opened.extras.toString(), "100006" in opened.extras.toString())
    }

    /**
     * Same link with no toggle served: the second item stays the store's banner and its tap sends
     * no beacon.
     */
    @Test
    fun withoutTheAdFeatureTheSlotIsTheStoresOwnBanner() {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/n/c/clp_FFOOD"))
        val landing = resumed()
        fun hero() = views(landing.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is PageChildListAdapter }
        // Waits on the item count instead of bannerType, since no ad answer changes the second
        // item here.
        driver.idleUntil { (hero().adapter as PageChildListAdapter).itemCount == 2 }
        hero().scrollToPosition(1)
        driver.idleUntil { hero().findViewHolderForAdapterPosition(1) != null }
        views(hero().findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        // the store's banner links its category listing, and nothing is reported
        val opened = driver.routePublished()!!
        assertEquals(CategoryProductListingActivity::class.java.name, opened.component!!.className)
        // none() is true on an empty list, so this also passes when nothing was reported at all.
        assertTrue(reports().toString(), reports().none { it.startsWith("clickTrackingUrl:") })
    }

    /**
     * With both ad toggles on, opening a product reports a view-item event, and its brand banner's
     * tap sends a click beacon.
     */
    @Test
    fun aProductViewIsReported_itsBrandsBannerShowsOnThePage_andATapOnItIsReportedAndOpensItsLink() {
        StartApp.serveFeature("criteo_ad_enabled")
        StartApp.serveFeature("criteo_ad_phase_2_enabled")
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/100014"))
        // Finishing activities are skipped so single() picks the one live product page; it throws
        // if there are none or several.
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single { !it.isFinishing }
        // An event report carries an item rather than an id, so the item supplies the suffix.
        driver.idleUntil { "view-item:100014" in reports() }
        // The banner is a Compose node, found through semantics only once composed, hence the
        // poll.
        driver.idleUntil { banner(product) != null }
        // Runs the node's OnClick semantics action directly, as there is no View to click; the !!
        // fails the test if the node has no click action.
        banner(product)!!.config[SemanticsActions.OnClick].action!!.invoke()
        driver.idleUntil { "clickTrackingUrl:pdp-sonix" in reports() }
        val opened = driver.routePublished()!!
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
    }

    /**
     * The qualifier gives the emulated screen a height of 1000dp.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun aSearchsSponsoredProductsShowInTheSearchPagesSponsoredRow_andTheirImpressionsAreReported() {
        // the search page's CMS components come with the page structure, which the store serves
        StartApp.serveFeature("dynamic_page_structure.experiment", "{\"pageStructureUid\": \"main-page\", \"bottomTabsRedesign\": false}")
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // restore() sets it back off, so later tests run in the default mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val tab = resumed()
        // setQuery with submit true fires the query listener as a user's submit would.
        val search = views(tab.window.decorView).filterIsInstance<SearchView>().first()
        search.requestFocus()
        search.setQuery("apples", true)
        // The results screen is started by the tab, not by the driver: peek waits without
        // consuming, then nextStartedActivity removes the intent from the queue and hands it to
        // the driver.
        driver.idleUntil { shadowOf(tab).peekNextStartedActivity() != null }
        driver.run(shadowOf(tab).nextStartedActivity, maxScreens = 1)
        val results = resumed()
        assertEquals(SearchProductListingActivity::class.java.name, results.javaClass.name)
        // the search's sponsored product (Gala Apples, of the orchard's campaign) shows in its row
        driver.idleUntil { "viewTrackingUrl:100003" in reports() }
        // the listing holds the sponsored row (at the search page's row count) with them
        fun row() = views(results.window.decorView).filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? ProductListAdapter }
            .flatMap { it.items }.firstNotNullOfOrNull { it.customTypeData?.dataObj as? DataHolder2.SponsorListingDataHolder }
        // Requires exactly one sponsored product, in this order, not just its presence.
        driver.idleUntil { row()?.data?.map { it.name } == listOf("Gala Apples 500g") }
    }

    /**
     * Flattens the semantics tree of every Compose root in the window and returns the first node
     * with the banner image's test tag, or null while none is composed.
     */
    private fun banner(activity: Activity): SemanticsNode? =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "criteo_banner_image" }

    /**
     * Preorder, so a node comes before its descendants and an outer tagged node wins in
     * firstOrNull.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Takes the last entry of the resumed collection; last() throws when no activity is resumed.
     */
    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    /**
     * Runs for millis of wall-clock time, each pass advancing the main looper 50ms of virtual time
     * and sleeping 10ms; with 1500 that is at most 150 passes, so at most 7.5 seconds of looper
     * time.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Preorder flattening of the whole view tree, hidden views included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
