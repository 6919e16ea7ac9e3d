package ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.category.productlist.AdtechBrandShelfViewHolder
import app.category.productlist.SponsoredCarouselViewHolder
import app.components.databinding.SponsoredBrandBinding
import app.quickfilter.ComponentAdapter
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.AppDatabase
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import java.time.Duration
import kotlin.concurrent.thread

/** The home page's sponsored carousel and brand shelf, with the ads of the stand-in's adtech/rmp/ads/home. */
@RunWith(RobolectricTestRunner::class)
class HomeAdsTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")
        // an empty database: a home page kept by an earlier test holds its components as their toggles were then
        thread { AppDatabase.getDatabase(driver.app).clearAllTables() }.join()
    }

    @After
    fun restore() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    /** What the stand-in was told: each report's kind with its id. */
    private fun reports(): List<String> = BackendServer.get("ads")!!.asJsonObject.getAsJsonArray("reports").map {
        val report = it.asJsonObject
        report.get("kind").asString + ":" + (report.get("id") ?: report.get("item"))?.asString
    }

    private fun openHome(): RecyclerView {
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<HomeActivityV2>().single()
        return home.findViewById(R.id.home_v2_recycler_view)!!
    }

    /** The page's row of the holder's kind, scrolled to, or null while the page has none. */
    private inline fun <reified T : RecyclerView.ViewHolder> row(page: RecyclerView): T? {
        for (position in 0 until page.adapter!!.itemCount) {
            page.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            (page.findViewHolderForAdapterPosition(position) as? T)?.let { return it }
        }
        return null
    }

    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main thread until the stand-in holds the report (kind:id), naming what it holds if it never does. */
    private fun reported(report: String) {
        try {
            driver.idleUntil { report in reports() }
        } catch (e: AssertionError) {
            throw AssertionError("$report not in ${reports()}")
        }
    }

    @Test
    fun theHomePlacesTheSponsoredProductsAndTheBrandShelf_reportingTheShelfsViewAndTap() {
        StartApp.serveFeature("adtech.criteo_api_v2.enabled")
        StartApp.serveFeature("adtech.brandshelf_home.enabled")
        val page = openHome()
        reported("ads:home")
        // the carousel: the store's sponsored products, the first of them on screen
        driver.idleUntil { texts(row<SponsoredCarouselViewHolder>(page)?.itemView).containsAll(listOf("Gala Apples 500g", "Oranges 1kg")) }
        // the shelf: the brand's banner with its sponsored products, its view reported
        driver.idleUntil {
            texts(row<AdtechBrandShelfViewHolder>(page)?.itemView)
                .containsAll(listOf("Crunchy Co", "Honey crunch for every break", "Honey Crisps 150g", "Honey Popcorn 150g"))
        }
        reported("viewTrackingUrl:home-brand-shelf")
        // a tap on the brand is reported and opens the banner's link
        DataBindingUtil.getBinding<SponsoredBrandBinding>(row<AdtechBrandShelfViewHolder>(page)!!.itemView)!!.brandSelfView.performClick()
        reported("clickTrackingUrl:home-brand-shelf")
        val opened = driver.routePublished()!!
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.extras.toString(), "200024" in opened.extras.toString())
    }

    @Test
    fun withOnePixelImpressionsTheCarouselsProductsReportTheirLoadsAsTheRowComesOnScreen() {
        StartApp.serveFeature("adtech.criteo_api_v2.enabled")
        StartApp.serveFeature("adtech.impression_tracking_1px.enabled")
        val page = openHome()
        driver.idleUntil { texts(row<SponsoredCarouselViewHolder>(page)?.itemView).contains("Gala Apples 500g") }
        try {
            driver.idleUntil { row<SponsoredCarouselViewHolder>(page); "loadTrackingUrl:100003" in reports() }
        } catch (e: AssertionError) {
            throw AssertionError("no load of 100003 in ${reports()}")
        }
        // the shelf's toggle is off: the page places no shelf
        assertEquals(null, row<AdtechBrandShelfViewHolder>(page))
    }

    @Test
    fun withTheTogglesOffNoAdIsAskedForAndTheHomeHandsNoneOn() {
        val page = openHome()
        driver.idleUntil { "Best sellers" in texts(page) }
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertFalse(reports().toString(), "ads:home" in reports())
        // (the page's two ad components are left out while their toggles are off: HomeComponentRulesTest)
        val adapter = page.adapter as ComponentAdapter
        assertEquals(null, adapter.getAdtechDataMap())
        assertEquals(null, adapter.getAdtechDataMapThree())
    }

    @Test
    fun aShelfWhosePlacementTheAnswerLacksIsHidden_whileTheCarouselShows() {
        // the store's brand shelf banner is gone: the answer holds the carousel only
        val ads = BackendServer.get("ads")!!.asJsonObject
        val banners = ads.getAsJsonArray("banners")
        banners.remove(banners.first { it.asJsonObject.get("placement_id").asString == "home-brand-shelf" })
        BackendServer.set("ads", ads)
        StartApp.serveFeature("adtech.criteo_api_v2.enabled")
        StartApp.serveFeature("adtech.brandshelf_home.enabled")
        val page = openHome()
        driver.idleUntil { texts(row<SponsoredCarouselViewHolder>(page)?.itemView).contains("Gala Apples 500g") }
        val shelf = row<AdtechBrandShelfViewHolder>(page)!!
        assertTrue(texts(shelf.itemView).toString(), texts(shelf.itemView).none { it.startsWith("Crunchy") || it.startsWith("Honey") })
        assertFalse(reports().toString(), reports().any { it.endsWith(":home-brand-shelf") })
    }
}
