package checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.base.AppComponentHolder
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivity
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityV2
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import checkout.CheckoutScreens.all
import checkout.CheckoutScreens.clickable
import checkout.CheckoutScreens.find
import checkout.CheckoutScreens.isEnabled
import checkout.CheckoutScreens.selected
import start.StartApp
import start.StartDriver

/**
 * Checkout opened as the cart opens it, for the stand-in's seeded cart of amal@example.com
 * (1 x Apple Juice 1L at 9.50, 2 x Red Apples 1kg at 7.50: 24.50, delivery 10.00), driven
 * through its Compose page.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()
    }

    private lateinit var driver: StartDriver

    /** The stand-in's seeded features again, as the app loads them (one test serves the confirmation revamp). */
    @After
    fun features() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    @Before
    fun open() {
        driver = CheckoutScreens.signedIn()
    }

    /**
     * CheckoutActivity with the extras CartActivity.openCheckout puts, once the page shows the cart, its
     * slots, pickup stores and payment modes (each its own request, answered in any order).
     */
    private fun checkout(): CheckoutActivity = CheckoutScreens.checkout(driver,
        "Red Apples 1kg x 2", "Tuesday 2026-12-15 18:00 - 20:00", "Click & Collect: Mall of the Emirates", "Cash on delivery")

    @Test
    fun checkout_showsTheCartsAddressShipmentsAndSlotsAndCollectingDropsTheDeliveryFee() {
        val activity = checkout()
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.any { it.contains("Al Wasl Road") })
        assertTrue(texts.toString(), "Apple Juice 1L x 1" in texts)
        // the shipment named as the cart names it
        assertEquals("Groceries", texts[texts.indexOf("Red Apples 1kg x 2") - 1])
        assertEquals("AED 34.50", texts[texts.indexOf("Total") + 1])
        // the taken evening slot cannot be booked
        assertFalse(node(activity, "Tuesday 2026-12-15 18:00 - 20:00").clickable().isEnabled())

        tap(activity, "Click & Collect: Mall of the Emirates")
        val sheets = (activity as FragmentActivity).supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag("CHANGE_DELIVERY_TYPE")?.view != null }
        tap(sheets.findFragmentByTag("CHANGE_DELIVERY_TYPE")!!.requireView(), "Yes, change")
        tap(activity, "Wednesday 2026-12-16 10:00 - 12:00")
        driver.idleUntil { texts(activity).let { it[it.indexOf("Total") + 1] } == "AED 24.50" }
        assertEquals("AED 0.00", texts(activity).let { it[it.indexOf("Delivery fee") + 1] })
    }

    /** A weighed item, whose quantity the cart keeps in grams, reads in kg as the cart reads it. */
    @Test
    fun checkout_readsAWeighedItemInKg() {
        val seed = BackendServer.get("cart")!!.asJsonObject
        seed.getAsJsonObject("carts").getAsJsonObject("mafuae/cust-1001").getAsJsonArray("entries").add(JsonObject().apply {
            addProperty("code", "100017"); addProperty("offerId", ""); addProperty("quantity", 1250.0); addProperty("entryNumber", 3)
        })
        BackendServer.set("cart", seed)
        CheckoutScreens.checkout(driver, "Green Pears x 1.25 kg")
    }

    @Test
    fun promoCode_aRefusedCodeShowsWhyAndAValidOneLowersTheTotal() {
        val activity = checkout()

        promo(activity, "flat15")
        // the refusal shows in the coupon error sheet, whose Try again closes it
        val sheets = activity.supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag("CheckoutCouponErrorBottomSheet")?.view?.let { sheet ->
            all(sheet).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.startsWith("Promo code FLAT15 needs a subtotal") } == true } } == true }
        tap(sheets.findFragmentByTag("CheckoutCouponErrorBottomSheet")!!.requireView(), "Try again")

        promo(activity, "save10")
        driver.idleUntil { "SAVE10" in texts(activity) }
        // and the applied code is announced in PromoCodeSuccessBottomSheet
        driver.idleUntil { sheets.findFragmentByTag("PromoCodeSuccesBottomSheet")?.isAdded == true }
        val texts = texts(activity)
        assertEquals("AED 2.45", texts[texts.indexOf("Discount") + 1])
        assertEquals("AED 32.05", texts[texts.indexOf("Total") + 1])
    }

    @Test
    fun placeOrder_refusedWithoutASlotThenPlacedCashOnDeliveryAndConfirmed() {
        val activity = checkout()
        tap(activity, "Cash on delivery")
        driver.idleUntil { activity.paymentType == "cod" }

        tap(activity, "Place order")
        driver.idleUntil { "Choose a delivery slot first" in texts(activity) }

        val next = placeWithSlot(activity)
        assertEquals(CheckoutOrderActivity::class.java.name, next.component!!.className)
        val confirmation = driver.run(next, maxScreens = 1).single()
        assertTrue(confirmation.texts.toString(), "500001" in confirmation.texts)
        // its order number, address and total one under the other, the first two on the screen
        val shown = AppComponentHolder.getApplication().currentActivity!!
        val (number, address, total) = listOf(R.id.order_number_value_txt, R.id.delivery_address_value_txt, R.id.textview_subTotal_value)
            .map { id -> shown.findViewById<View>(id)!!.let { view -> IntArray(2).also { view.getLocationInWindow(it) }[1].let { it until it + view.height } } }
        assertTrue("$number $address $total", listOf(number, address, total).none { it.isEmpty() } &&
            number.last < address.first && address.last < total.first && address.last < shown.window.decorView.height)
        // their labels and buttons have words, and the cash charge its currency
        assertTrue(confirmation.texts.toString(), confirmation.texts.containsAll(listOf(R.string.order_no, R.string.delivery_address,
            R.string.payment_method, R.string.add_items_to_order, R.string.privacy_policy).map { shown.getString(it) }))
        assertTrue(confirmation.texts.toString(), confirmation.texts.contains("AED 0.00"))
        // the stand-in made the order from the cart and emptied it
        val cart = JsonParser.parseString(URL(BackendServer.url() + "v1/carts/mafuae/en/current").readText()).asJsonObject
        assertEquals(0, cart.get("totalItems").asInt)
        // and the order stands in My orders (its list is a request of its own, answered after the screen may have settled)
        driver.run(driver.activityIntent(MyOrdersActivityV3::class.java.name), maxScreens = 1)
        driver.idleUntil { "500001" in texts(AppComponentHolder.getApplication().currentActivity!!) }
    }

    @Test
    fun placeOrder_withTheConfirmationRevampOpensTheFlutterConfirmation() {
        StartApp.serveFeature("order.order_confirmation_revamp_flutter.enabled")
        val activity = checkout()
        tap(activity, "Cash on delivery")
        driver.idleUntil { activity.paymentType == "cod" }

        val next = placeWithSlot(activity)
        assertEquals(CheckoutOrderActivityV2::class.java.name, next.component!!.className)
        assertEquals(CheckoutOrderActivityV2::class.java.name, driver.run(next, maxScreens = 1).single().name)
    }

    /** Books the first slot, places the order and gives the screen the checkout opened. */
    private fun placeWithSlot(activity: CheckoutActivity): Intent {
        tap(activity, "Tuesday 2026-12-15 09:00 - 11:00")
        driver.idleUntil { node(activity, "Tuesday 2026-12-15 09:00 - 11:00").clickable().selected() }
        tap(activity, "Place order")
        driver.idleUntil { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    private fun promo(activity: Activity, code: String) {
        val field = all(activity).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        tap(activity, "Apply")
    }

    private fun tap(root: Any, text: String) = CheckoutScreens.tap(driver, root, text)

    private fun node(activity: Activity, text: String) = find(activity, text)!!

    private fun texts(activity: Activity) = driver.texts(activity)
}
