package landing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.deeplink.IntentRouter
import backend.BackendServer
import com.cysanex.base.helper.core.AppNavigatorController
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity
import com.jalladex.carrefouruae.feature.deeplink.view.BannerExternalLinkWebActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/** Taps on the home screen's banners and brand tiles, and the screens their links open (IntentRouter). */
@RunWith(RobolectricTestRunner::class)
class HomeLinksTest {

    private lateinit var driver: StartDriver
    private lateinit var home: HomeActivityV2

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // the pages are tapped, as on a phone: a focused list does not scroll its page
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        driver.run(driver.launcherIntent(), maxScreens = 2)
        home = resumed()
    }

    /** Touch mode outlives the test in this JVM: later tests start out of it, as they would alone. */
    @After
    fun leaveTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    @Test
    fun theHeroBannerOfACategoryOpensItsLandingPageAndOneTheServerLacksFallsBackToTheListing() {
        val landing = tap(R.string.banners_recycler_content_description, 0, 17).single()
        assertEquals(CLPComponentActivity::class.java.name, landing.name)
        assertTrue(landing.texts.toString(), landing.texts.containsAll(listOf("Fruits", "Fresh picks")))

        // "Electronics week" (2-in-1) links to NFEL's landing page, which the server does not have
        val screens = tap(R.string.banners_recycler_content_description, 1, 17, row = 1)
        assertEquals(CategoryProductListingActivity::class.java.name, screens.last().name)
    }

    @Test
    fun theHeroBannerWithAnOutsideLinkOpensItsPageInTheWebView() {
        val web = tap(R.string.banners_recycler_content_description, 2, 10).single()
        assertEquals(BannerExternalLinkWebActivity::class.java.name, web.name)
        val activity = resumed<BannerExternalLinkWebActivity>()
        assertEquals(BackendServer.url() + "pages/partner-offer",
            shadowOf(activity.findViewById<WebView>(R.id.external_link_web_view)).lastLoadedUrl)
    }

    @Test
    fun theBrandTileOpensTheBrandsPage() {
        val brand = tap(R.string.brands_recycler_content_description, 1, 17).single()
        assertEquals(CLPComponentActivity::class.java.name, brand.name)
        assertTrue(brand.texts.toString(), brand.texts.containsAll(listOf("Our brands", "Mineral Water 6x1.5L")))
    }

    /**
     * Taps the item at position of the home's row-th list with the content description, and follows the screen its
     * published deep link (of the type) opens through IntentRouter.
     */
    private fun tap(description: Int, position: Int, type: Int, row: Int = 0): List<StartDriver.Screen> {
        val published = ArrayList<AppNavigatorController.AppNavigatorObject>()
        val subscription = AppNavigatorController.appNavigatorPublishSubject.subscribe { published.add(it) }
        // the home page scrolled row by row until its row-th list with the description is laid out
        val page = home.findViewById<RecyclerView>(R.id.home_v2_recycler_view)!!
        val lists = sortedMapOf<Int, RecyclerView>()
        for (at in 0 until page.adapter!!.itemCount) {
            page.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            for (child in (0 until page.childCount).map { page.getChildAt(it) }) {
                views(child).filterIsInstance<RecyclerView>().firstOrNull { it.contentDescription == home.getString(description) }
                    ?.let { lists[page.getChildAdapterPosition(child)] = it }
            }
            if (lists.size > row) break
        }
        val list = lists.values.elementAt(row)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        subscription.dispose()

        assertEquals(listOf<Int?>(type), published.map { it.flag })
        IntentRouter.launchDeepLink(type, driver.app, true, published[0].bundle)
        return driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 2)
    }

    private inline fun <reified T> resumed(): T =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<T>().single()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
