/*
 * Starts the app from the launcher in one store and takes the single resumed home screen. It
 * scrolls the home recycler item by item until a view showing the product name appears. It then
 * clicks the product card that contains that name and checks that the started intent targets the
 * product screen. The intent is run by the driver, and the test waits until the product screen
 * shows the same name and that view is actually shown.
 */
package pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.product.list.view.productcardv2.ProductCardViewItemV2
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/** A product card of the home page's best-sellers carousel opens that product's page. */
@RunWith(RobolectricTestRunner::class)
class HomeCarouselProductTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun tappingACarouselCardOpensItsProductPage() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<HomeActivityV2>().single()
        val page = home.findViewById<RecyclerView>(R.id.home_v2_recycler_view)!!
        val named = { v: View -> v is TextView && v.text.toString() == "Red Apples 1kg" }
        // Each position is scrolled to and laid out by an idle. The loop stops at the first
        // position where the name is on screen, or after the last item; in that case first() below
        // throws.
        for (i in 0 until page.adapter!!.itemCount) {
            page.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            if (views(home.window.decorView).any(named)) break
        }

        // the card's click is tracked (the listed product's type among its values) and opens the product
        views(home.window.decorView).filterIsInstance<ProductCardViewItemV2>().first { views(it).any(named) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click's intent is captured rather than followed, then handed to the driver to run.
        val next = shadowOf(home).nextStartedActivity!!
        assertEquals(ProductDetailActivity::class.java.name, next.component!!.className)
        // a finger's tap leaves touch mode on: the product screen's search bar takes no focus (which would show its
        // search in place of the page)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        driver.run(next, maxScreens = 1)
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single()
        // The product screen's content loads after it starts, so the test waits for the name to
        // appear.
        driver.idleUntil { views(product.window.decorView).any(named) }
        val name = views(product.window.decorView).first(named)
        // isShown also requires every ancestor to be visible. The failure message lists each
        // ancestor's class and visibility, from the name view up to the last View parent, so it
        // names the ancestor that hides it.
        assertTrue(generateSequence(name) { it.parent as? View }.map { "${it.javaClass.simpleName}:${it.visibility}" }.toList().toString(), name.isShown)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
