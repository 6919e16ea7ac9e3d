package cart

import android.view.View
import app.base.AppComponentHolder
import backend.BackendServer
import checkout.CheckoutScreens
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** The Compose cart offers the replacement of a shipment's out-of-stock items, and a pick reaches the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class OosReplacementTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()
    }

    /** The stand-in's seed back, and the app's features with it (the Compose cart off again for later tests). */
    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    /**
     * The Compose cart's replacement sheet, opened from its Replace: the seeded cart's Green Apples 1kg is out of stock,
     * with Red Apples 1kg, Gala Apples 500g and Green Pears (sold by weight) as substitutes.
     */
    private fun replacementSheet(driver: StartDriver): View {
        StartApp.serveFeature("cart.oos_replacement.enabled")
        StartApp.serveFeature("new_carrefour_journey", "{\"new_journey\": true}")
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        val cart = AppComponentHolder.getApplication().currentActivity as CartActivity
        CheckoutScreens.tap(driver, cart, "Replace")
        driver.idleUntil { cart.supportFragmentManager.findFragmentByTag("ChooseReplacementBottomSheetContent")?.view != null }
        return cart.supportFragmentManager.findFragmentByTag("ChooseReplacementBottomSheetContent")!!.requireView()
    }

    @Test
    fun aSubstitutePickedInTheCartsReplacementSheetTakesTheOutOfStockItemsPlace() {
        val driver = CheckoutScreens.signedIn()
        val sheet = replacementSheet(driver)
        CheckoutScreens.tap(driver, sheet, "Gala Apples 500g")
        // the picked substitute's quantity, at its minimum to order
        val texts = CheckoutScreens.texts(sheet)
        assertTrue(texts.toString(), "1" in texts.drop(texts.indexOf("Gala Apples 500g")))
        CheckoutScreens.tap(driver, sheet, "Add to cart and continue")

        driver.idleUntil { CheckoutScreens.cart(driver).toString().contains("\"100003\"") }
        val codes = CheckoutScreens.cart(driver).getAsJsonArray("shipments").flatMap { shipment ->
            shipment.asJsonObject.getAsJsonArray("entries") + shipment.asJsonObject.getAsJsonArray("oosEntries")
        }.map { it.asJsonObject.getAsJsonObject("product").get("code").asString }
        assertTrue(codes.toString(), "100003" in codes && "100002" !in codes)
    }

    /** The Compose cart's footer shows the store's minimum order as the cart last loaded it, the cart's total unchanged. */
    @Test
    fun theFooterShowsTheMinimumOrderOfTheCartLastLoaded() {
        val driver = CheckoutScreens.signedIn()
        fun minimumOrder(value: Double) = BackendServer.set("cart", BackendServer.get("cart")!!.asJsonObject.apply {
            getAsJsonObject("settings").getAsJsonObject("mafuae").addProperty("minOrderThreshold", value)
        })
        StartApp.serveFeature("new_carrefour_journey", "{\"new_journey\": true}")
        minimumOrder(30.0)
        val cart = Robolectric.buildActivity(CartActivity::class.java, driver.activityIntent(CartActivity::class.java.name)).setup()
        fun warning() = CheckoutScreens.texts(cart.get()).firstOrNull { it.startsWith("Minimum spend") }.orEmpty()
        driver.idleUntil { "30.00" in warning() }
        // the seeded cart's AED 24.50 is below the new minimum too, which the cart reads again on its resume
        minimumOrder(40.0)
        cart.pause().resume()
        driver.idleUntil { "40.00" in warning() }
    }

    /** A substitute sold by weight counts its quantity in kg, in the sheet and in the cart's row once picked. */
    @Test
    fun aSubstituteSoldByWeightShowsItsQuantityInKg() {
        val driver = CheckoutScreens.signedIn()
        val sheet = replacementSheet(driver)
        CheckoutScreens.tap(driver, sheet, "Green Pears")
        // its minimum weight to order
        val texts = CheckoutScreens.texts(sheet)
        assertTrue(texts.toString(), "0.5 kg" in texts.drop(texts.indexOf("Green Pears")))
        CheckoutScreens.tap(driver, sheet, "Add to cart and continue")
        driver.idleUntil { CheckoutScreens.cart(driver).toString().contains("\"100017\"") }

        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        val cart = AppComponentHolder.getApplication().currentActivity!!
        // the rows lie above the Compose cart's own footer: the classic one, which took their room, is not shown
        assertEquals(View.GONE, cart.findViewById<View>(com.jalladex.carrefouruae.R.id.view_cart_footer1)!!.visibility)
        val rows = CheckoutScreens.texts(cart)
        // the quantities of Red Apples 1kg, Apple Juice 1L and Green Pears, in their order
        assertTrue(rows.toString(), java.util.Collections.indexOfSubList(rows, listOf("2", "1", "0.5 kg")) >= 0)
    }
}
