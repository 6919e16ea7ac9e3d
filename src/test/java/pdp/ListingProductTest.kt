package pdp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.productcardv2.ProductCardViewItemV2
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartDriver

/** A category listing's card and a search result's card open their product's page. */
@RunWith(RobolectricTestRunner::class)
class ListingProductTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // a finger's taps leave touch mode on: the screens' search bars take no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @After
    fun leaveTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    @Test
    @Config(qualifiers = "h1000dp")
    fun aListingCardAndASearchResultOpenTheirProduct() {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/c/FFOOD11"))
        val listing = resumed()
        assertEquals(CategoryProductListingActivity::class.java.name, listing.javaClass.name)
        assertEquals("Green Apples 1kg", openFromCard(listing, "Green Apples 1kg"))

        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val tab = resumed()
        val search = views(tab.window.decorView).filterIsInstance<SearchView>().first()
        search.requestFocus()
        search.setQuery("apples", true)
        driver.idleUntil { shadowOf(tab).peekNextStartedActivity() != null }
        driver.run(shadowOf(tab).nextStartedActivity, maxScreens = 1)
        val results = resumed()
        assertEquals(SearchProductListingActivity::class.java.name, results.javaClass.name)
        assertEquals("Red Apples 1kg", openFromCard(results, "Red Apples 1kg"))
    }

    /** Taps the card that shows the name and returns the name the product page then shows. */
    private fun openFromCard(listing: Activity, name: String): String {
        driver.idleUntil { card(listing, name) != null }
        while (shadowOf(driver.app).nextStartedActivity != null) Unit
        card(listing, name)!!.performClick()
        val next: Intent = shadowOf(listing).nextStartedActivity ?: shadowOf(driver.app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, next.component!!.className)
        driver.run(next, maxScreens = 1)
        val product = resumed()
        val names = listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g")
        driver.idleUntil { texts(product).any { it in names } }
        return texts(product).first { it in names }
    }

    private fun card(listing: Activity, name: String): ProductCardViewItemV2? =
        views(listing.window.decorView).filterIsInstance<ProductCardViewItemV2>()
            .firstOrNull { card -> views(card).any { (it as? TextView)?.text?.toString() == name } }

    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
