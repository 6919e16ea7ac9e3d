/*
 * Opens a product link in one store with English saved as the language, and finds the single
 * resumed product screen. The test then clicks add to cart and waits until the quantity selector
 * reads 1. Finally it checks the saved cart count and fetches the guest cart from the backend over
 * HTTP to confirm that the server holds one unit.
 */
package pdp

import start.settle
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartDriver

/** From a product link, "Add to cart" on the product screen puts the product in the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class AddToCartFromProductTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the start command draws it
    fun tappingAddToCartShowsTheQuantityTheCartHolds() {
        // This class has no @Before, so server state is cleared at the start of the test.
        BackendServer.reset()
        // Store and language are saved before the link is run, so the app starts with them already
        // set.
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/fresh-milk/p/123"))
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single()

        product.findViewById<android.view.View>(R.id.view_add_to_cart)!!.performClick()
        val quantity = product.findViewById<TextView>(R.id.product_quantity_selector)!!
        settle(null) { quantity.text.toString() == "1" }
        // the stand-in's answer: the quantity in its cart, its unit count, and the new guest cart's guid
        assertEquals("1", quantity.text.toString())
        val prefs = BaseSharedPreferences(driver.app)
        assertEquals(1, prefs.cartCount)
        // The cart is fetched by the guest cart id the app saved, so the check reads the server's
        // cart rather than what the screen displays. The cart text doubles as the failure message.
        val cart = java.net.URL(BackendServer.url() + "v1/carts/mafuae/en/STANDARD/getCart?guid=" + prefs.guestCartId).readText()
        // The trailing comma keeps a count such as 10 or 12 from matching the expected 1.
        assertTrue(cart, "\"totalUnitCount\":1," in cart)
    }
}
