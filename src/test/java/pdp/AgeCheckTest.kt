/*
 * Checks the age gate on a nicotine product, both on the product page and on a category listing
 * card. It also checks that an ordinary product adds without the gate. Before each test, server
 * state is cleared, the store is chosen and the nicotine_pdp feature is served. After each test,
 * touch mode is turned off, the server is reset and served features are cleared. Each add is
 * checked twice: by the cart count in saved preferences, which must stay 0 while the age sheet is
 * open, and by the cart fetched from the backend. The sheet is found by its fragment tag, and its
 * above-age and below-age texts are clicked as buttons.
 */
package pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.cart.sheets.TobaccoValidationBottomSheet
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/**
 * The age check of a nicotine product (the store's NICOTINE_PDP feature on, the stand-in's product 100077 with
 * ageDisclaimer): the product page shows the disclaimer, and its add to cart asks for the age first
 * (TobaccoValidationBottomSheet); only a confirmed age puts the product in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class AgeCheckTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    @Before
    fun store() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        // Served before any product opens, so the product page loads with the feature on.
        StartApp.serveFeature("nicotine_pdp")
    }

    /** The stand-in's seeded features again, as the app loads them. */
    @After
    fun restoreFeatures() {
        // Undoes the touch mode that one test turns on, so later tests start with it off.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    private fun openProduct(id: String): ProductDetailActivity {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/$id"))
        // A finished product screen can still be listed as resumed, as after finish() in the last
        // test, so only a screen that is not finishing is taken.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single { !it.isFinishing }
    }

    /**
     * The disclaimer is the parent of the image view, so its visibility is the disclaimer's
     * visibility.
     */
    private fun disclaimer(product: ProductDetailActivity): View =
        product.findViewById<View>(R.id.appCompatImageView)!!.parent as View

    /**
     * The nullable cast yields null while no sheet with that tag has been added.
     */
    private fun sheet(product: ProductDetailActivity) =
        product.supportFragmentManager.findFragmentByTag("Tobacco Disclaimer Dialog") as TobaccoValidationBottomSheet?

    private fun cart(): String =
        URL(BackendServer.url() + "v1/carts/mafuae/en/STANDARD/getCart?guid=" + BaseSharedPreferences(driver.app).guestCartId).readText()

    @Test
    fun aNicotineProductShowsItsDisclaimerAndGoesToTheCartOnceTheAgeIsConfirmed() {
        val product = openProduct("100077")
        assertEquals(View.VISIBLE, disclaimer(product).visibility)

        product.findViewById<View>(R.id.view_add_to_cart)!!.performClick()
        driver.idleUntil { sheet(product)?.view != null }
        // Nothing may be in the cart while the age question is still open.
        assertEquals(0, BaseSharedPreferences(driver.app).cartCount)
        sheet(product)!!.requireView().findViewById<TextView>(R.id.tv_above_age)!!.performClick()

        driver.idleUntil { BaseSharedPreferences(driver.app).cartCount == 1 }
        // Confirming the age is also saved as accepted, beside the cart count reaching 1.
        assertTrue(BaseSharedPreferences(driver.app).isTobaccoDisclaimerAccepted)
        // The cart is read twice: once for the failure message and once for the check.
        assertTrue(cart(), "Nicotine Pouches Mint 20pcs" in cart())
    }

    /**
     * A listing card's add (the cards show it with `add_to_cart_nonfood`): the tobacco category's
     * card asks for the age first, and the confirmed age adds the product.
     */
    @Test
    fun aListingCardAsksForTheAgeBeforeAdding() {
        StartApp.serveFeature("add_to_cart_nonfood")
        // a finger's taps leave touch mode on: the listing's search bar takes no focus (which would show its search)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/c/NFTOB"))
        val listing = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<CategoryProductListingActivity>().single()
        // Re-read on every call, since the listing's card views are created and replaced while it
        // loads.
        val cards = { views(listing.window.decorView).filterIsInstance<AddRemoveProductViewV2>() }
        // Looks only at cards that are shown, reaches the Compose hosts inside them, and takes the
        // first clickable semantics node found.
        val add = {
            cards().filter { it.isShown }.flatMap { card -> views(card).filterIsInstance<ViewRootForTest>() }
                .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull { SemanticsActions.OnClick in it.config }
        }
        // If the wait ends in an AssertionError, it is rethrown with each card's visibility, shown
        // state and view count, plus the screen's texts.
        try {
            driver.idleUntil { add() != null }
        } catch (e: AssertionError) {
            throw AssertionError("no add button: " + cards().map { "${it.visibility} ${it.isShown} ${views(it).size}" } + " " + driver.texts(listing))
        }
        add()!!.config[SemanticsActions.OnClick].action!!.invoke()

        val sheet = { listing.supportFragmentManager.findFragmentByTag("Tobacco Disclaimer Dialog") as TobaccoValidationBottomSheet? }
        driver.idleUntil { sheet()?.view != null }
        assertEquals(0, BaseSharedPreferences(driver.app).cartCount)
        sheet()!!.requireView().findViewById<TextView>(R.id.tv_above_age)!!.performClick()
        driver.idleUntil { BaseSharedPreferences(driver.app).cartCount == 1 }
        assertTrue(cart(), "Nicotine Pouches Mint 20pcs" in cart())
    }

    /**
     * Pre-order list of a semantics node and all its descendants.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun anAgeNotConfirmedAddsNothing_andAProductWithoutTheCheckAddsAtOnce() {
        val nicotine = openProduct("100077")
        nicotine.findViewById<View>(R.id.view_add_to_cart)!!.performClick()
        driver.idleUntil { sheet(nicotine)?.view != null }
        sheet(nicotine)!!.requireView().findViewById<TextView>(R.id.tv_below_age)!!.performClick()
        // Waits until the sheet's dialog is no longer showing; a null dialog also ends the wait.
        driver.idleUntil { sheet(nicotine)?.dialog?.isShowing != true }
        // A wait cannot prove that something never happens. Instead, about 400 ms of real time and
        // looper turns give any add that the refusal started a chance to land before the count is
        // checked for 0.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, BaseSharedPreferences(driver.app).cartCount)
        assertFalse(BaseSharedPreferences(driver.app).isTobaccoDisclaimerAccepted)

        // Finishing the nicotine screen lets openProduct pick out the new product screen.
        nicotine.finish()
        val apples = openProduct("100001")
        // A product without the check keeps the disclaimer GONE.
        assertEquals(View.GONE, disclaimer(apples).visibility)
        apples.findViewById<View>(R.id.view_add_to_cart)!!.performClick()
        // No sheet is present right after the click, and the count then reaches 1 without any age
        // answer.
        assertNull(sheet(apples))
        driver.idleUntil { BaseSharedPreferences(driver.app).cartCount == 1 }
    }
}
