package home

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.cms.timer.TimerComposeView
import app.filter.sheet.FilterBottomSheetDialogFragment
import backend.BackendServer
import com.jalladex.carrefour.instore.feature.landingpage.InstoreLandingPageActivity
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.FilterBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartDriver
import ui.cms.pagechild.PageChildListAdapter

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun theStartOpensTheHomeScreenWithTheHomePagesComponents() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")

        val home = driver.run(driver.launcherIntent(), maxScreens = 2).last()

        assertEquals(HomeActivityV2::class.java.name, home.name)
        // the category circles' header and tiles, the product carousel's header and products, the
        // product grid's count and products (the home page's listing), and the rows after the grid
        // (the brands and the 2-in-1 banners), the page scrolled row by row
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()
        val page = activity.findViewById<RecyclerView>(R.id.home_v2_recycler_view)!!
        val texts = (0 until page.adapter!!.itemCount).flatMap {
            page.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            driver.texts(activity)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Shop by category", "Beverages", "Electronics",
            "Best sellers", "Red Apples 1kg", "Gala Apples 500g", "6 Results", "Oranges 1kg", "Apple Juice 1L",
            "Brand stores", "Back to school")))
        // a card's price: its whole part, name, fraction and currency
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, listOf("7", "Red Apples 1kg", ".50", "AED")) >= 0)

        // the hero's second banner (Flash sale) counts down to the end the stand-in gives it
        page.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val hero = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is PageChildListAdapter }
        hero.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        val flash = hero.findViewHolderForAdapterPosition(1)!!.itemView
        val timer = views(flash).first { it is TimerComposeView }
        // its title has its own place, below the countdown's digits and labels
        assertTrue(flash.findViewById<View>(R.id.banner_title)!!.top >= timer.bottom)
    }

    @Test
    fun anArabicStoreShowsItsProductsPricesInItsCurrency() {
        val driver = StartDriver(null)
        // Saudi Arabia: Arabic, whose locale writes Arabic-Indic digits, and SAR
        StartApp.chooseStore(driver.app, "mafsau")

        val home = driver.run(driver.launcherIntent(), maxScreens = 2).last()

        assertEquals(HomeActivityV2::class.java.name, home.name)
        assertTrue(home.texts.toString(), java.util.Collections.indexOfSubList(home.texts, listOf("7", "Red Apples 1kg", ".50", "SAR")) >= 0)
    }

    @Test
    fun eachProductCardShowsItsTextsApart() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)

        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()
        val cards = views(activity.window.decorView).filter { it.id == R.id.finalPriceCurrencyTextView }.map { it.parent as View }
        assertTrue(cards.isNotEmpty())
        for (card in cards) {
            // name, price, fraction and currency of a product, each where the card lays it out
            val texts = views(card).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it to bounds(it) }
            assertTrue(texts.size >= 3)
            for ((i, a) in texts.withIndex()) for (b in texts.drop(i + 1)) {
                assertFalse("\"${a.first.text}\" ${a.second} and \"${b.first.text}\" ${b.second}", Rect.intersects(a.second, b.second))
            }
        }
    }

    @Test
    fun anInStoreTileOpensItsService() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)

        // the in-store row's tiles laid out as the page scrolls to it; its services tile opens the in-store landing page
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()
        val tile = scrolledTo(activity) { views(it).filterIsInstance<TextView>().firstOrNull { it.text == "In-store services" && it.height > 0 } }
        (tile.parent as View).performClick()
        assertEquals(InstoreLandingPageActivity::class.java.name, driver.resolve(driver.routePublished()!!))
    }

    @Test
    fun theProductGridsNowSwitchListsOnlyItsExpressProducts() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)

        // the grid's Now delivery switch (the stand-in's expressNow facet) on: its three express products, the switch still on
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()
        val now = scrolledTo(activity) { views(it).filterIsInstance<SwitchCompat>().firstOrNull { it.id == R.id.sw_nowSwitch && it.isShown } }
        now.isChecked = true
        val texts = driver.settled(activity) { "3 Results" in it }
        assertFalse(texts.toString(), "Oranges 1kg" in texts)
        assertTrue(now.isChecked)

        // off: all six again; a brand the sheet applies (the page's onFiltersApplied): Sunny Grove's four; Now on over it: their two express ones
        now.isChecked = false
        driver.settled(activity) { "6 Results" in it }
        activity.onFiltersApplied("brand:sunny-grove")
        driver.settled(activity) { "4 Results" in it }
        now.isChecked = true
        driver.settled(activity) { "2 Results" in it }
        assertTrue(now.isChecked)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun theProductGridsFilterSheetNarrowsItsList() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)

        // the grid's FILTER opens the sheet over the grid's facets; Sunny Grove picked and applied: its four products
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()
        val bar = scrolledTo(activity) { views(it).filterIsInstance<FilterBarView>().firstOrNull { it.binding.swNow.isShown } }
        // its FILTER has its image from the first load, before the Now switch or a filter was used
        assertTrue(bar.binding.filterIcon.drawable != null && bar.binding.filterView.width > 0)
        bar.binding.filterView.performClick()
        driver.idleUntil { activity.supportFragmentManager.fragments.any { it is FilterBottomSheetDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheetDialogFragment>().single().dialog!!.window!!.decorView
        tap(sheet, "Sunny Grove")
        tap(sheet, "Apply")
        driver.settled(activity) { "4 Results" in it }
    }

    /** The first view that [find] gives as home's page scrolls on, row by row. */
    private fun <T : Any> scrolledTo(activity: HomeActivityV2, find: (View) -> T?): T {
        val page = activity.findViewById<RecyclerView>(R.id.home_v2_recycler_view)!!
        return (0 until page.adapter!!.itemCount).firstNotNullOf {
            page.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            find(activity.window.decorView)
        }
    }

    /** A tap on the sheet's first visible view whose text starts so, through the nearest parent that takes clicks. */
    private fun tap(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 3000)
        val view = views(root).firstOrNull { it.visibility == View.VISIBLE && (it as? TextView)?.text?.startsWith(text) == true }
            ?: error(views(root).mapNotNull { (it as? TextView)?.text }.toString())
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
