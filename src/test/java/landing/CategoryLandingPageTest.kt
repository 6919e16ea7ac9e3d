/*
 * Runs two category landing flows on Robolectric against a local backend through StartDriver. The
 * first follows a category landing link and checks the routed link type, the activity reached and
 * texts from the page's components. The second adds a snacks page to the backend's cms data, opens
 * it, and presses Show more until the product grid holds all 45 products, each once, then resets
 * the backend in a finally block. The views helper flattens a view tree so the button and the grid
 * can be found by id.
 */
package landing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class CategoryLandingPageTest {

    @Test
    fun aCategoryLandingLinkOpensTheCategorysCmsPageWithItsComponents() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")

        // run returns the screens visited in order; the last is the one the link ends on.
        val screens = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/n/c/clp_FFOOD"))

        // IntentRouter's category landing type
        assertEquals(listOf<Int?>(17), driver.deepLinkTypes)
        assertEquals("com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity", screens.last().name)
        // the stand-in's page of FFOOD: its hero banner (whichever slide it has turned to), the category circles and its carousel's products
        assertTrue(screens.last().texts.toString(),
            screens.last().texts.containsAll(listOf("Shop by category", "Fresh picks", "Mineral Water 6x1.5L")) &&
                screens.last().texts.any { it == "Fruits" || it == "Vegetables" })
    }

    @Test
    fun aListingBlocksShowMoreAddsTheNextPagesEachProductOnce() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        // the snacks' landing page holds a listing block of the category: its 45 products, 20 a page
        val cms = BackendServer.get("cms")!!.asJsonObject
        cms.getAsJsonObject("pages").add("categories/FSNK",
            JsonParser.parseString("""{"id": 8, "uid": "clp_FSNK", "name": "Snacks", "components": ["grid-home"]}"""))
        BackendServer.set("cms", cms)
        // The finally block resets the backend so the added page does not reach later tests, even
        // when an assertion fails.
        try {
            val driver = StartDriver(null)
            BaseSharedPreferences(driver.app).setStoreId("mafuae")
            BaseSharedPreferences(driver.app).saveLanguageCode("en")
            driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/n/c/clp_FSNK"))
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<CLPComponentActivity>().single()
            // Waits until the result count is shown, so the listing has loaded before Show more is
            // looked up.
            driver.settled(activity) { "45 Results" in it }
            val showMore = views(activity.window.decorView).single { it.id == R.id.load_more }
            // The grid is found through the button's parent, the view that holds both.
            val grid = (showMore.parent as View).findViewById<RecyclerView>(R.id.products_grid)!!
            // Only texts ending in " 150g" count as product names, so other labels inside the grid
            // are left out.
            fun names() = views(grid).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.endsWith(" 150g") }

            // Show more twice: 40 products, then all 45, each once; on the last page Show more is gone
            for (shown in listOf(40, 45)) {
                showMore.performClick()
                driver.settled(activity) { names().size >= shown }
                assertEquals(names().toString(), shown, names().toSet().size)
                assertEquals(names().toString(), shown, names().size)
            }
            // With all 45 products shown there is no further page, so the button must be hidden.
            assertEquals(View.GONE, showMore.visibility)
        } finally {
            BackendServer.reset()
        }
    }

    /**
     * Depth-first, parent before children, root included: a group with two plain children gives
     * [group, first, second].
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
