/*
 * Each test starts from a signed-in driver and builds CheckoutActivity directly, then books a slot
 * and picks a payment mode by tapping texts. It places the order and follows the activity that
 * checkout starts, checking the screens and the backend cart. For the saved-card case it edits the
 * payment seed so one card has expired. For the debit case, payOnHostedPage opens the hosted
 * payment activity and fills it in. The page's result is then handed back to checkout by hand, and
 * the backend is reset after every test.
 */
package checkout

import android.app.Activity
import android.content.Intent
import backend.BackendServer
import checkout.CheckoutScreens.clickable
import checkout.CheckoutScreens.find
import checkout.CheckoutScreens.selected
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivity
import com.teldatec.features.payment.view.hostedcheckout.DebitCardHostedPaymentActivity
import payment.GatewayBrowser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/**
 * Paying at checkout with a card: the card payment mode lists amal@example.com's saved
 * cards (Personal, VISA 1111, and Work, MASTERCARD 4444), and the stand-in's gateway charges the
 * picked one when the order is placed; a debit card is paid on the gateway's hosted page.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutCardPaymentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()

        /**
         * These labels must match the shown texts exactly; the expiry in a label comes from the
         * card's data.
         */
        const val PERSONAL = "Saved card: Personal VISA **** 1111 (08/2030)"
        const val WORK = "Saved card: Work MASTERCARD **** 4444 (03/2029)"
        const val SLOT = "Tuesday 2026-12-15 09:00 - 11:00"
    }

    private lateinit var driver: StartDriver

    @Before
    fun open() {
        driver = CheckoutScreens.signedIn()
    }

    @After
    fun seed() = BackendServer.reset()

    @Test
    fun anExpiredCardIsDeclinedAndTheOrderIsPaidWithAnotherSavedCard() {
        // The Work card has expired since it was saved.
        val payment = JsonParser.parseString(javaClass.getResource("/backend/payment.json")!!.readText()).asJsonObject
            .getAsJsonObject("payment")
        // Index 1 is the second saved card of cust-1001. Changing its expiryYear changes its
        // label, which is why the tap below uses 03/2024 rather than WORK.
        payment.getAsJsonObject("cards").getAsJsonArray("cust-1001")[1].asJsonObject.addProperty("expiryYear", 2024)
        BackendServer.set("payment", payment)

        // Built directly rather than from the cart; setup() takes the activity through create,
        // start and resume.
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(driver.app, CheckoutActivity::class.java)).setup().get()
        // The saved cards load by their own request, so the test waits until the Personal card
        // shows.
        driver.idleUntil { find(activity, PERSONAL) != null }
        tap(activity, SLOT)
        driver.idleUntil { selected(activity, SLOT) }

        tap(activity, "Saved card: Work MASTERCARD **** 4444 (03/2024)")
        // Waits for both the activity's payment type and the backend cart's mode, so the choice
        // has reached the backend before the order is placed.
        driver.idleUntil { activity.paymentType == "savedcreditcard" && cart().get("paymentMode")?.asString == "creditcard" }
        tap(activity, "Place order")
        driver.idleUntil { "The card ending 4444 has expired" in driver.texts(activity) }
        // Both items are still in the cart, so no order was made from the declined card.
        assertEquals(2, cart().get("totalItems").asInt)

        tap(activity, PERSONAL)
        driver.idleUntil { selected(activity, PERSONAL) }
        tap(activity, "Place order")
        // Checkout finishes once the order is placed and starts the confirmation activity.
        driver.idleUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutOrderActivity::class.java.name, next.component!!.className)
        // single() fails unless the run yields exactly one screen.
        val confirmation = driver.run(next, maxScreens = 1).single()
        assertTrue(confirmation.texts.toString(), "500001" in confirmation.texts)
        assertTrue(confirmation.texts.toString(), "•••• 1111" in confirmation.texts)
        assertEquals(0, cart().get("totalItems").asInt)
    }

    @Test
    fun aDebitCardIsPaidOnTheHostedPageAfterADeclinedOneAndTheOrderConfirmed() {
        // The store's configuration, as choosing it leaves it, pays debit cards on the hosted page.
        StartApp.chooseStore(driver.app, "mafuae")
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(driver.app, CheckoutActivity::class.java)).setup().get()
        tap(activity, SLOT)
        driver.idleUntil { selected(activity, SLOT) }
        tap(activity, "Debit card")
        driver.idleUntil { cart().get("paymentMode")?.asString == "debitcard" }

        // An expired card: the gateway's reason shows, and the cart stays.
        payOnHostedPage(activity, "01/21")
        driver.idleUntil { "Card expired" in driver.texts(activity) }
        assertEquals(2, cart().get("totalItems").asInt)

        payOnHostedPage(activity, "11/31")
        driver.idleUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutOrderActivity::class.java.name, next.component!!.className)
        val confirmation = driver.run(next, maxScreens = 1).single()
        assertTrue(confirmation.texts.toString(), "500002" in confirmation.texts)
        assertEquals(0, cart().get("totalItems").asInt)
    }

    /** Places the order, and pays on the hosted page it opens with a card of that expiry; the page's result goes back to checkout. */
    private fun payOnHostedPage(activity: CheckoutActivity, expiry: String) {
        tap(activity, "Place order")
        // peek leaves the pending intent in place; the next line then takes it.
        driver.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DebitCardHostedPaymentActivity::class.java.name, started.intent.component!!.className)
        val page = Robolectric.buildActivity(DebitCardHostedPaymentActivity::class.java, started.intent).setup().get()
        GatewayBrowser.payOnHostedPage(page, "4012888888881881", expiry)
        // Robolectric does not return a result to the caller by itself, so the page's result code
        // and intent are handed to checkout as its activity result.
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    private fun cart() = CheckoutScreens.cart(driver)

    private fun tap(activity: Activity, text: String) = CheckoutScreens.tap(driver, activity, text)

    /**
     * True only when the text's clickable ancestor is selected; false when the text is not found.
     */
    private fun selected(activity: Activity, text: String) = find(activity, text)?.clickable()?.selected() == true
}
