package postorder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.jalladex.carrefouruae.landeria.mafviews.MafButton
import com.jalladex.carrefouruae.landeria.substitution.view.SubstituteProductView
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.substitution.PostOrderSubstitutionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import start.StartApp
import start.StartDriver

/**
 * The post-order substitution from its link (/substitution/<token>): the picked order's
 * out-of-stock items, one page each with its substitutes, and the choices sent to the stand-in. A
 * tall screen, so that each page's list lays out all its substitutes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SubstitutionTest {

    private val driver = StartDriver(null)

    @Before
    fun setUp() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature("post_order_substitution")
    }

    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    private fun open(token: String): StartDriver.Screen =
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/substitution/$token"), timeoutMillis = 8000).last()

    private fun activity(): PostOrderSubstitutionActivity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<PostOrderSubstitutionActivity>().single { !it.isFinishing }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(): List<String> = texts(activity().window.decorView)

    /** The substitute rows of the pager's current page. */
    private fun currentRows(): List<SubstituteProductView> {
        val pager = activity().findViewById<ViewPager2>(R.id.viewPager) ?: return emptyList()
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
            ?: return emptyList()
        fun rows(view: View): List<SubstituteProductView> =
            if (view is SubstituteProductView) listOf(view)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { rows(view.getChildAt(it)) } else emptyList()
        return rows(page).filter { it.isShown }
    }

    /** The page's confirm button (the one button of the substitution layout). */
    private fun confirm(): MafButton {
        fun buttons(view: View): List<MafButton> = if (view is MafButton) listOf(view)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else emptyList()
        return buttons(activity().window.decorView).single { it.isShown }
    }

    /** Picks the current page's substitute of that name, which lets the page be confirmed. */
    private fun choose(name: String) {
        driver.idleUntil { currentRows().any { row -> texts(row).any { name in it } } }
        currentRows().first { row -> texts(row).any { name in it } }.performClick()
        driver.idleUntil { confirm().isEnabled }
    }

    @Test
    fun theLinkShowsTheOrdersItemsToSubstitute() {
        val screen = open("sub-300000215-N")
        assertEquals(PostOrderSubstitutionActivity::class.java.name, screen.name)
        driver.idleUntil { "Item 1 of 2" in shown() }
        // the first out-of-stock item (mineral water) is named and offers still water from the catalog, or no replacement
        assertTrue(shown().toString(), currentRows().any { row -> texts(row).any { "1 x Mineral Water 6x1.5L" in it } })
        assertTrue(shown().toString(), currentRows().any { row -> texts(row).any { "Still Water 24x330ml" in it } })
        assertTrue(shown().toString(), currentRows().any { row -> "Do not replace" in texts(row) } && "null x null" !in shown())
        assertTrue(shown().toString(), "Your picker suggests substitutes for 0" in shown())
    }

    @Test
    fun theChoicesAreSentAndThankedFor() {
        open("sub-300000215-N")
        driver.idleUntil { "Item 1 of 2" in shown() }
        choose("Still Water 24x330ml")
        confirm().performClick()
        driver.idleUntil { "Item 2 of 2" in shown() }
        // the second item's options are tracked with both of its substitutes
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "_id=100012_subs=[100013,100010]_end" in it.msg })
        choose("Apple Juice 1L")
        confirm().performClick()

        driver.idleUntil { "Thank you" in shown() }
        val chosen = BackendServer.get("substitutions")!!.asJsonObject.getAsJsonObject("sub-300000215-N").getAsJsonArray("chosen")
        assertEquals("[{\"sku\":\"100011\",\"substitutedSku\":\"100013\"},{\"sku\":\"100012\",\"substitutedSku\":\"100010\"}]", chosen.toString())
    }

    @Test
    fun aTimeOutAfterAChoiceSendsItAndTitlesThePartialSuccess() {
        val substitutions = BackendServer.get("substitutions")!!.asJsonObject
        substitutions.getAsJsonObject("sub-300000215-N").addProperty("remainingTimeInSec", 8)
        BackendServer.set("substitutions", substitutions)
        open("sub-300000215-N")
        driver.idleUntil { "Item 1 of 2" in shown() }
        choose("Still Water 24x330ml")

        driver.idleUntil { "Sorry, some choices were not saved" in shown() }
        assertEquals("Sorry, some choices were not saved", activity().findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun anUnknownOrLateTokenEndsTheFlow() {
        // a token the stand-in does not know: the consignment error, with a way back to shopping
        open("sub-unknown")
        driver.idleUntil { "This order no longer exists" in shown() }
        assertTrue(shown().toString(), "Continue shopping" in shown())

        // a token whose time ran out: the missed chance
        activity().finish()
        open("sub-300000215-late")
        driver.idleUntil { "Sorry, the time to choose substitutes has run out" in shown() }
    }
}
