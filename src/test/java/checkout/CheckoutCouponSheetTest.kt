/*
 * Each test opens checkout from a signed-in driver and waits until the total shows. It then drives
 * the page and the two bottom sheets by tapping Compose semantics nodes found by text or test tag.
 * lebaneseStore builds a second store by deep-copying the current backend records under the new
 * key before choosing it, and optionally serves the conversion feature. After each test the
 * backend is reset, no feature is served and the first store is chosen again, so later tests start
 * in it.
 */
package checkout

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import checkout.CheckoutScreens.all
import checkout.CheckoutScreens.click
import checkout.CheckoutScreens.texts
import com.google.gson.JsonObject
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
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/**
 * Checkout's sheets for a refused promo code (CheckoutCouponErrorBottomSheet) and, in Lebanon, for
 * paying a card order in USD (CurrencySelectionBottomSheet), for the stand-in's seeded cart of
 * amal@example.com (total 34.50 with delivery).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutCouponSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()

        /**
         * Fragment tags under which the two sheets are added to the activity's fragment manager.
         */
        const val COUPON_SHEET = "CheckoutCouponErrorBottomSheet"
        const val CURRENCY_SHEET = "CurrencySelectionBottomSheet"
        const val PERSONAL = "Saved card: Personal VISA **** 1111 (08/2030)"
        const val SLOT = "Tuesday 2026-12-15 09:00 - 11:00"
    }

    private lateinit var driver: StartDriver

    @Before
    fun open() {
        driver = CheckoutScreens.signedIn()
    }

    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
        // Chosen again because two of the tests leave the Lebanese store chosen.
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @Test
    fun aRefusedCodeShowsItsMessageInTheCouponErrorSheetAndTryAgainClosesIt() {
        val activity = checkout("AED 34.50")
        promo(activity, "flat15")

        val sheets = activity.supportFragmentManager
        // The sheet is added after the backend refuses the code, so the test waits for its view.
        driver.idleUntil { sheets.findFragmentByTag(COUPON_SHEET)?.view != null }
        val sheet = sheets.findFragmentByTag(COUPON_SHEET)!!.requireView()
        val shown = texts(sheet)
        assertTrue(shown.toString(), "This promo code is not valid" in shown)
        // The code was typed as flat15; the message shows it in upper case.
        assertTrue(shown.toString(), "Promo code FLAT15 needs a subtotal of 60.0" in shown)
        // the code is not applied: the total stays, with no discount
        assertEquals("AED 34.50", total(activity))
        assertFalse("Discount" in driver.texts(activity))

        tap(sheet, "Try again")
        // The fragment's tag is gone once the sheet is dismissed.
        driver.idleUntil { sheets.findFragmentByTag(COUPON_SHEET) == null }
        // Try again closes only the sheet; checkout stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun inLebanonACardOrderMayBePaidInUsdCancelKeepsPoundsContinueSwitchesTheTotalAndTheConfirmation() {
        lebaneseStore()
        val activity = checkout("LBP 34.50")
        // cash is paid in pounds: no currency to change
        tap(activity, "Cash on delivery")
        driver.idleUntil { activity.paymentType == "cod" }
        assertFalse("Change currency" in driver.texts(activity))

        tap(activity, PERSONAL)
        driver.idleUntil { "Change currency" in driver.texts(activity) }
        // Picking a card offers the currency change but does not change the total.
        assertEquals("LBP 34.50", total(activity))

        // Cancel keeps the pounds, even with dollars picked in the sheet
        var sheet = currencySheet(activity)
        val shown = texts(sheet)
        // 34.50 × 0.1 = 3.45, using the rate of 0.1 that lebaneseStore sets.
        assertTrue(shown.toString(), shown.containsAll(listOf("Select the currency for your purchase", "LBP 34.50", "USD 3.45", "1 USD = 0.1 LBP")))
        // The dollar option is picked before Cancel, so the assertion below shows that Cancel
        // discards that pick.
        tapTagged(sheet, "usd_radio_button")
        tap(sheet, "Cancel")
        driver.idleUntil { activity.supportFragmentManager.findFragmentByTag(CURRENCY_SHEET) == null }
        assertEquals("LBP 34.50", total(activity))

        sheet = currencySheet(activity)
        tapTagged(sheet, "usd_radio_button")
        tap(sheet, "Continue")
        // Continue applies the pick: the total now reads in dollars and the sheet is gone.
        driver.idleUntil { total(activity) == "USD 3.45" }
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CURRENCY_SHEET) == null)

        // the order placed with the card is confirmed in dollars
        tap(activity, SLOT)
        driver.idleUntil { selected(activity, SLOT) }
        tap(activity, "Place order")
        driver.idleUntil { activity.isFinishing }
        // The confirmation is opened from the intent that checkout started when it finished.
        val confirmation = driver.run(shadowOf(activity).nextStartedActivity, maxScreens = 1).single()
        assertTrue(confirmation.texts.toString(), "USD 3.45" in confirmation.texts)
    }

    @Test
    fun theCurrencyIsOfferedOnlyInLebanonWithTheConversionServed() {
        // a card order in Lebanon, without the conversion
        lebaneseStore(conversion = false)
        // Without the feature, a card order in the Lebanese store offers no currency change.
        var activity = checkout("LBP 34.50")
        tap(activity, PERSONAL)
        driver.idleUntil { selected(activity, PERSONAL) }
        assertFalse("Change currency" in driver.texts(activity))

        // a card order in the UAE, with the conversion served
        StartApp.serveFeature("checkout.lbp-to-usd-conversion.enabled")
        StartApp.chooseStore(driver.app, "mafuae")
        // With the feature served, the UAE store still offers no currency change.
        activity = checkout("AED 34.50")
        tap(activity, PERSONAL)
        driver.idleUntil { selected(activity, PERSONAL) }
        assertFalse("Change currency" in driver.texts(activity))
    }

    /**
     * The stand-in's Lebanese store (maflbn) with mafuae's cart, slots, pickup stores and payment
     * modes in pounds, at 0.1 USD to the pound, with the LBP to USD conversion served if [conversion].
     */
    private fun lebaneseStore(conversion: Boolean = true) {
        // Builds on the backend's current records rather than the seed files, so it keeps whatever
        // the reset left in place.
        val stores = BackendServer.get("stores")!!.asJsonObject
        // deepCopy leaves the mafuae store unchanged while the copy gets LBP, the two currency
        // codes and a rate.
        stores.add("maflbn", stores.getAsJsonObject("mafuae").deepCopy().apply {
            add("currencyCodeLocalized", JsonParser.parseString("""{"en": "LBP"}"""))
            getAsJsonObject("configuration").apply {
                addProperty("defaultCurrency", "LBP")
                add("currencyCode", JsonParser.parseString("""["LBP", "USD"]"""))
                addProperty("currencyRate", "0.1")
            }
        })
        BackendServer.set("stores", stores)
        val cart = BackendServer.get("cart")!!.asJsonObject
        // The Lebanese cart settings are mafuae's, with the currency set to LBP.
        cart.getAsJsonObject("settings").add("maflbn", cart.getAsJsonObject("settings").getAsJsonObject("mafuae").deepCopy()
            .apply { addProperty("currency", "LBP") })
        // The customer's cart is filed under store/customer keys, so the seeded cart is copied to
        // the maflbn key.
        copy(cart.getAsJsonObject("carts"), "mafuae/cust-1001", "maflbn/cust-1001")
        BackendServer.set("cart", cart)
        val checkout = BackendServer.get("checkout")!!.asJsonObject
        // Slots, pickup stores and payment modes are each keyed by store, so each gets a maflbn
        // entry.
        listOf("slots", "pickupStores", "paymentModes").forEach { copy(checkout.getAsJsonObject(it), "mafuae", "maflbn") }
        BackendServer.set("checkout", checkout)
        if (conversion) StartApp.serveFeature("checkout.lbp-to-usd-conversion.enabled")
        // The store is chosen last, after all the data and the feature are in place.
        StartApp.chooseStore(driver.app, "maflbn")
    }

    /**
     * add replaces any record already under [to].
     */
    private fun copy(records: JsonObject, from: String, to: String) = records.add(to, records.get(from).deepCopy())

    /** CheckoutActivity as the cart opens it, once it shows the cart and its payment modes. */
    private fun checkout(total: String): CheckoutActivity =
        CheckoutScreens.checkout(driver, "Red Apples 1kg x 2", PERSONAL).also { activity -> driver.idleUntil { total(activity) == total } }

    private fun currencySheet(activity: CheckoutActivity): View {
        tap(activity.window.decorView, "Change currency")
        val sheets = activity.supportFragmentManager
        // Waits until the sheet's view shows the dollar amount, meaning its content has loaded,
        // not just that the fragment exists.
        driver.idleUntil { sheets.findFragmentByTag(CURRENCY_SHEET)?.view?.let { "USD 3.45" in texts(it) } == true }
        return sheets.findFragmentByTag(CURRENCY_SHEET)!!.requireView()
    }

    /** Whether the page's choice labelled [label] is the selected one. */
    private fun selected(activity: CheckoutActivity, label: String) = all(activity).any {
        // A node counts as the selected choice when it is Selected and one of its direct children
        // has the label's text.
        it.config.getOrNull(SemanticsProperties.Selected) == true &&
            it.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
    }

    /**
     * Returns the text right after Total. If Total is missing, indexOf gives -1 and the first text
     * on the page is returned; if Total is the last text, the result is null.
     */
    private fun total(activity: CheckoutActivity) = driver.texts(activity).let { it.getOrNull(it.indexOf("Total") + 1) }

    private fun promo(activity: CheckoutActivity, code: String) {
        // The promo field is taken as the first node that accepts SetText.
        val field = all(activity.window.decorView).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        // Idles the main looper so the entered text is applied before Apply is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity.window.decorView, "Apply")
    }

    /**
     * root is Any so that both an Activity and a View can be passed on to CheckoutScreens.tap.
     */
    private fun tap(root: Any, text: String) = CheckoutScreens.tap(driver, root, text)

    /** Taps the clickable node inside the one tagged [tag] (an option's radio button). */
    private fun tapTagged(root: View, tag: String) {
        // first throws if no node has the tag.
        val tagged = all(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Searches level by level from the tagged node, so the nearest descendant with OnClick is
        // clicked.
        click(generateSequence(listOf(tagged)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config })
    }
}
