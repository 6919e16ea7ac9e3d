/*
 * Runs the whole app in Robolectric through StartDriver, opens product pages from links, and
 * checks the page's recommendations section. Each test starts and resets the BackendServer, picks
 * the "mafuae" store and enters touch mode; the @After step resets the server, clears served
 * features and leaves touch mode again. openProduct finds the one resumed, non-finishing
 * ProductDetailActivity and its single ProductDetailFragment. binding, recommended and views then
 * walk that fragment's view tree to reach its data binding and the carousel adapters.
 */
package pdp

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.adapter.CategoryProductAdapter
import app.databinding3.ProductDetailsBinding2
import app.upsell.ui.UpSellCarouselAdapter
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.more.contactus.view.activity.ContactUsActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productdetails.pdp.adapter.ProductCarouselAdapter
import start.StartApp
import start.StartDriver
import ui.ErrorPageFragment

/** The product page's recommendations: the recommendation service's products beside the one viewed. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // a finger's taps leave touch mode on: the page's search bar takes no focus (which hides the page)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @After
    fun restore() {
        // Mirrors the setup, so a feature served or a touch mode set by one test does not carry
        // over to later tests in the same JVM.
        BackendServer.reset()
        StartApp.serveFeature(null)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    private fun openProduct(id: String): ProductDetailFragment {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/$id"))
        // single with !isFinishing throws unless exactly one product page is both resumed and
        // still alive.
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single { !it.isFinishing }
        // The activity must host exactly one ProductDetailFragment at the top level.
        return product.supportFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().single()
    }

    /**
     * firstNotNullOf scans the views in tree order and throws if no view carries a
     * ProductDetailsBinding2.
     */
    private fun binding(page: ProductDetailFragment): ProductDetailsBinding2 =
        views(page.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProductDetailsBinding2 }

    /** The products listed in the page's recommendations section. */
    private fun recommended(page: ProductDetailFragment): List<String> {
        val binding = binding(page)
        // views includes listRecycler itself, so its own adapter counts too; items with no
        // contract or no name are skipped by mapNotNull.
        return views(binding.secondarySectionBinding.listRecycler).filterIsInstance<RecyclerView>()
            .mapNotNull { it.adapter as? CategoryProductAdapter }
            .flatMap { adapter -> (0 until adapter.itemCount).mapNotNull { adapter.getContractAt(it)?.name } }
    }

    /**
     * Pre-order walk: the view first, then each child's subtree in child order, so a group with
     * children A and B yields [group, A..., B...].
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    @Config(qualifiers = "h1000dp")
    fun theProductsBesideTheViewedOneShowUnderIt() {
        val page = openProduct("100014")
        // Waits until the list holds exactly these two names, in this order.
        driver.idleUntil { recommended(page) == listOf("Smart Watch", "USB-C Charger 20W") }
        // its first card is laid out on the page
        assertTrue(driver.texts(page.requireActivity()).toString(), "Smart Watch" in driver.texts(page.requireActivity()))
    }

    @Test
    fun anUnknownProductsLinkShowsTheNotFoundPageAndSetsUpItsRecommendations() {
        // "999999" is a product id the server does not know.
        val page = openProduct("999999")
        // Waits for the error page to be attached as a child fragment of the product fragment.
        driver.idleUntil { page.childFragmentManager.fragments.any { it is ErrorPageFragment } }
        // the recommendations carousel is set up for it (the page's content, the list with it, stays hidden under it)
        driver.idleUntil { binding(page).secondarySectionBinding.listRecycler.adapter is ProductCarouselAdapter }
        // nothing there to customize
        assertEquals(View.GONE, binding(page).pdpSpecialInstructionButton.visibility)
        // its title and subtitle say so, and the subtitle's contact-us words open Contact us
        val activity = page.requireActivity()
        val texts = driver.texts(activity)
        // Each assertion message is the full text list, so a failure shows what was on screen.
        assertTrue(texts.toString(), activity.getString(R.string.product_not_found) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.product_not_found_detail) in texts)
        val subtitle = activity.findViewById<TextView>(R.id.tvContactUs)!!
        (subtitle.text as Spanned).getSpans(0, subtitle.text.length, ClickableSpan::class.java).single().onClick(subtitle)
        // nextStartedActivity returns the intent the app tried to start, which Robolectric records
        // instead of launching.
        assertEquals(ContactUsActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component?.className)
    }

    @Test
    fun aPlacementWithFewerProductsThanTheStoresCarouselMinimumIsLeftOut() {
        // With a minimum of 3, the placements in the answer for "100014" fall below it and are
        // dropped.
        StartApp.serveFeature("carousels.min_items_count.config", "3")
        val page = openProduct("100014")
        // the answer's rows once it has come: its placements hold two products each, under three
        fun rows() = views(page.requireView()).filterIsInstance<RecyclerView>()
            .firstNotNullOfOrNull { it.adapter as? UpSellCarouselAdapter }?.itemCount
        // rows() is null until an UpSellCarouselAdapter is attached, so waiting for a non-null
        // value keeps the count from being read before the answer arrives.
        driver.idleUntil { rows() != null }
        assertEquals(0, rows())
    }
}
