package checkout

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import app.checkout.bottomsheet.ChangeDeliveryTypeBottomSheet
import app.checkout.bottomsheet.DeliveryTypeSelectorBottomSheet
import app.checkout.bottomsheet.StoreAndSlotSelectionBottomSheet
import backend.BackendServer
import checkout.CheckoutScreens.all
import checkout.CheckoutScreens.clickable
import checkout.CheckoutScreens.find
import checkout.CheckoutScreens.selected
import checkout.CheckoutScreens.texts
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/**
 * Checkout's slot sheet (StoreAndSlotSelectionBottomSheet) and delivery type sheet, opened from the
 * page as the cart opens it, for the stand-in's seeded cart of amal@example.com in mafuae (Tuesday
 * 09:00 free and 18:00 taken, Wednesday 10:00 free; pickup stores Mall of the Emirates and Deira
 * City Centre).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutSlotSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()
    }

    private lateinit var driver: StartDriver

    @Before
    fun open() {
        driver = CheckoutScreens.signedIn()
    }

    /** The seed again, and the store's configuration as the next tests expect it (one test gives it surcharges). */
    @After
    fun seed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @Test
    fun slotSheet_opensFromCheckoutAndTheReservedSlotIsBooked() {
        // a second free slot on the first day, to pick over the default
        val checkout = BackendServer.get("checkout")!!.asJsonObject
        checkout.getAsJsonObject("slots").getAsJsonArray("mafuae").add(JsonParser.parseString(
            """{"code": "UAE-20261215-1315", "day": "Tuesday", "date": "2026-12-15", "begin": "13:00", "end": "15:00", "available": true}"""))
        BackendServer.set("checkout", checkout)
        val activity = checkout()

        tap(activity, "Book a slot")
        val sheet = sheet(activity, StoreAndSlotSelectionBottomSheet::class.java)
        assertTrue(texts(sheet).toString(), "Schedule your delivery" in texts(sheet))
        tap(sheet, "13:00 - 15:00")
        tap(sheet, "Reserve a delivery slot")

        driver.idleUntil { find(activity, "Tuesday 2026-12-15 13:00 - 15:00")?.let { selected(it) } == true }
        assertEquals("UAE-20261215-1315", cart().getAsJsonObject("deliverySlot").get("deliverySlotCode").asString)
        driver.idleUntil { shown(activity, StoreAndSlotSelectionBottomSheet::class.java) == null }

        // opened again, the sheet starts on the booked slot rather than the first free one
        tap(activity, "Book a slot")
        tap(sheet(activity, StoreAndSlotSelectionBottomSheet::class.java), "Reserve a delivery slot")
        // the booking shows its progress on the page until the stand-in answers
        driver.idleUntil { all(activity).none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        assertEquals("UAE-20261215-1315", cart().getAsJsonObject("deliverySlot").get("deliverySlotCode").asString)
    }

    @Test
    fun slotSheet_aFullyBookedSlotCannotBePickedAndAnotherDayReservesItsFirstFreeSlot() {
        val activity = checkout()
        tap(activity, "Book a slot")
        val sheet = sheet(activity, StoreAndSlotSelectionBottomSheet::class.java)

        assertTrue(texts(sheet).toString(), "Fully booked" in texts(sheet))
        assertTrue(generateSequence(find(sheet, "18:00 - 20:00")!!) { it.parent }.none { SemanticsActions.OnClick in it.config })

        tap(sheet, "Wednesday")
        tap(sheet, "Reserve a delivery slot")
        driver.idleUntil { find(activity, "Wednesday 2026-12-16 10:00 - 12:00")?.let { selected(it) } == true }
        assertEquals("UAE-20261216-1012", cart().getAsJsonObject("deliverySlot").get("deliverySlotCode").asString)
    }

    @Test
    fun deliveryTypeSheet_clickAndCollectPicksItsStoreThenItsSlotAndStandardDeliveryComesBack() {
        val activity = checkout()

        chooseDeliveryType(activity, "Click & Collect")
        val stores = sheet(activity, StoreAndSlotSelectionBottomSheet::class.java)
        assertTrue(texts(stores).toString(), "Select store" in texts(stores))
        tap(stores, "Deira City Centre")
        tap(sheet(activity, ChangeDeliveryTypeBottomSheet::class.java), "Yes, change")
        driver.idleUntil { find(activity, "Click & Collect: Deira City Centre")?.let { selected(it) } == true }

        // the store's slots follow its store list in the same sheet
        driver.idleUntil { shown(activity, StoreAndSlotSelectionBottomSheet::class.java) == null }
        tap(activity, "Book a slot")
        tap(sheet(activity, StoreAndSlotSelectionBottomSheet::class.java), "Deira City Centre")
        val slots = sheet(activity, StoreAndSlotSelectionBottomSheet::class.java)
        driver.idleUntil { "Collection slot for groceries" in texts(slots) }
        // its Change goes back to the store list
        tap(slots, "Change")
        driver.idleUntil { "Select store" in texts(slots) }
        tap(slots, "Deira City Centre")
        driver.idleUntil { "Collection slot for groceries" in texts(slots) }
        tap(slots, "Reserve a delivery slot")
        driver.idleUntil { cart().getAsJsonObject("deliveryMode")?.get("name")?.asString == "Deira City Centre" }
        assertEquals("UAE-20261215-0911", cart().getAsJsonObject("deliverySlot").get("deliverySlotCode").asString)
        driver.idleUntil { driver.texts(activity).let { it[it.indexOf("Delivery fee") + 1] } == "AED 0.00" }

        // back to standard delivery: the booked slot is booked again for delivery
        chooseDeliveryType(activity, "Standard delivery")
        tap(sheet(activity, ChangeDeliveryTypeBottomSheet::class.java), "Yes, change")
        driver.idleUntil { driver.texts(activity).let { it[it.indexOf("Delivery fee") + 1] } == "AED 10.00" }
        assertFalse(cart().has("deliveryMode"))
        assertTrue(find(activity, "Standard delivery")!!.let { selected(it) })
    }

    @Test
    fun slotSheet_inAStoreWithSurchargesShowsEachSlotsFeesAndItsButtonRowReserves() {
        val stores = JsonParser.parseString(javaClass.getResource("/backend/data.json")!!.readText()).asJsonObject.getAsJsonObject("stores")
        stores.getAsJsonObject("mafuae").getAsJsonObject("configuration").apply {
            getAsJsonObject("checkout").addProperty("isSurchargeSupported", true)
            getAsJsonObject("checkoutLocalized").add("deliveryFeeDesc", JsonParser.parseString(
                """{"deliveryFee": {"title": "Delivery fee", "desc": "A delivery fee for orders under AED 100"},
                   "serviceFee": {"title": "Service fee", "desc": "A service fee for picking"}}"""))
        }
        BackendServer.set("stores", stores)
        val checkout = BackendServer.get("checkout")!!.asJsonObject
        checkout.getAsJsonObject("slots").getAsJsonArray("mafuae")[0].asJsonObject
            .add("feeConfig", JsonParser.parseString("""{"amount": "0.00", "surcharge": "5"}"""))
        BackendServer.set("checkout", checkout)
        StartApp.chooseStore(driver.app, "mafuae")
        val activity = checkout()

        tap(activity, "Book a slot")
        val sheet = sheet(activity, StoreAndSlotSelectionBottomSheet::class.java)
        val shown = texts(sheet)
        // the 09:00 slot's fees (no other slot has any): a zero fee shows as free, another in the store's currency
        assertTrue(shown.toString(), shown.containsAll(listOf("Delivery fee", "Free", "Service fee", "AED 5")))
        assertEquals(1, shown.count { it == "Delivery fee" })
        tap(sheet, "How do our fees work?")
        driver.idleUntil { "A delivery fee for orders under AED 100\n\nA service fee for picking" in texts(sheet) }

        tap(sheet, "Reserve a delivery slot")
        driver.idleUntil { cart().getAsJsonObject("deliverySlot")?.get("deliverySlotCode")?.asString == "UAE-20261215-0911" }
    }

    /** The page's Change opens the delivery type sheet; [type] is picked and proceeded with. */
    private fun chooseDeliveryType(activity: Activity, type: String) {
        tap(activity, "Change")
        val types = sheet(activity, DeliveryTypeSelectorBottomSheet::class.java)
        tap(types, type)
        tap(types, "Proceed")
    }

    /** CheckoutActivity as CheckoutScreenTest opens it, once the cart, slots, pickup stores and payment modes show. */
    private fun checkout(): CheckoutActivity = CheckoutScreens.checkout(driver,
        "Red Apples 1kg x 2", "Tuesday 2026-12-15 18:00 - 20:00", "Click & Collect: Mall of the Emirates", "Cash on delivery")

    private fun shown(activity: Activity, type: Class<out Fragment>): Fragment? =
        (activity as CheckoutActivity).supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isAdded && !it.isRemoving }

    /** The view of the open sheet of [type], once it shows. */
    private fun sheet(activity: Activity, type: Class<out Fragment>): View {
        driver.idleUntil { shown(activity, type)?.view != null }
        return shown(activity, type)!!.requireView()
    }

    private fun cart() = CheckoutScreens.cart(driver)

    private fun tap(root: Any, text: String) = CheckoutScreens.tap(driver, root, text)

    private fun selected(node: SemanticsNode) = node.clickable().selected()
}
