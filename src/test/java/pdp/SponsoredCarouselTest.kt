/*
 * Opens product pages through the whole app with the sponsored-product features turned on. It
 * checks which sponsored products the page's view model holds and that the carousel view is shown.
 * Setup starts and resets the BackendServer, picks the store, serves three ad feature flags, and
 * serves a placement config that maps the "pdp-sponsored-product" component to a placement id.
 * openProduct waits until the server has recorded an ad report for the product before it returns
 * the fragment.
 */
package pdp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.databinding3.ProductDetailsBinding2
import androidx.compose.ui.platform.ComposeView
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment
import backend.BackendServer
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** The product page's sponsored carousel: the ad service's sponsored products for the page's placement. */
@RunWith(RobolectricTestRunner::class)
class SponsoredCarouselTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // serveFeature is called with only a key, turning on each named flag; the cleanup in
        // restore clears them with serveFeature(null).
        listOf("criteo_ad_enabled", "criteo_ad_phase_2_enabled", "pdp.criteo_sponsored_product.enabled").forEach { StartApp.serveFeature(it) }
        StartApp.serveFeature("pdp.adtech_placements.config",
            "[{\"adtech_component\": \"pdp-sponsored-product\", \"placement_id\": \"pdp_sponsored_products\"}]")
    }

    @After
    fun restore() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    private fun openProduct(id: String): ProductDetailFragment {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/$id"))
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single { !it.isFinishing }
        // the page's view goes to the ad service, whose answer places the carousel
        driver.idleUntil { BackendServer.get("ads")!!.asJsonObject.getAsJsonArray("reports").any { it.asJsonObject.get("item")?.asString == id } }
        // Read after the wait, by which point the page's fragment is in place.
        return product.supportFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().single()
    }

    /**
     * A LiveData that has not posted a value yet is read as an empty list.
     */
    private fun sponsored(page: ProductDetailFragment): List<String> =
        page.pdpSponsoredViewModel.getSponsoredProductsLiveData().value.orEmpty().map { it.name.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theCategorysSponsoredProductsFillTheCarousel_aProductWithNoneHasNone() {
        val page = openProduct("100001")
        driver.idleUntil { sponsored(page) == listOf("Gala Apples 500g", "Oranges 1kg") }
        // findBinding looks upward for an enclosing binding, so only the ComposeView that is that
        // binding's sponsorHorizontalListView matches, and single throws unless there is exactly
        // one.
        val carousel = views(page.requireView()).filterIsInstance<ComposeView>()
            .single { (DataBindingUtil.findBinding<ViewDataBinding>(it) as? ProductDetailsBinding2)?.sponsorHorizontalListView == it }
        assertEquals(View.VISIBLE, carousel.visibility)

        // Finishing the first page keeps openProduct's single { !isFinishing } from finding two
        // product pages.
        page.requireActivity().finish()
        val other = openProduct("100077")
        // "100077" is a product for which the server offers no sponsored products.
        driver.idleUntil { sponsored(other).isEmpty() }
    }
}
