package checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn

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
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }

        const val COUPON_SHEET = "CheckoutCouponErrorBottomSheet"
        const val CURRENCY_SHEET = "CurrencySelectionBottomSheet"
        const val PERSONAL = "Saved card: Personal VISA **** 1111 (08/2030)"
        const val SLOT = "Tuesday 2026-12-15 09:00 - 11:00"
    }

    private lateinit var driver: StartDriver

    @Before
    fun open() {
        BackendServer.reset()
        driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @Test
    fun aRefusedCodeShowsItsMessageInTheCouponErrorSheetAndTryAgainClosesIt() {
        val activity = checkout("AED 34.50")
        promo(activity, "flat15")

        val sheets = activity.supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag(COUPON_SHEET)?.view != null }
        val sheet = sheets.findFragmentByTag(COUPON_SHEET)!!.requireView()
        val shown = texts(sheet)
        assertTrue(shown.toString(), "Promo code invalid" in shown)
        assertTrue(shown.toString(), "Promo code FLAT15 needs a subtotal of 60.0" in shown)
        // the code is not applied: the total stays, with no discount
        assertEquals("AED 34.50", total(activity))
        assertFalse("Discount" in driver.texts(activity))

        tap(sheet, "Try again")
        driver.idleUntil { sheets.findFragmentByTag(COUPON_SHEET) == null }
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
        assertEquals("LBP 34.50", total(activity))

        // Cancel keeps the pounds, even with dollars picked in the sheet
        var sheet = currencySheet(activity)
        val shown = texts(sheet)
        assertTrue(shown.toString(), shown.containsAll(listOf("Select currency for purchase", "LBP 34.50", "USD 3.45", "USD to lab conversion 0.1")))
        tapTagged(sheet, "usd_radio_button")
        tap(sheet, "Cancel")
        driver.idleUntil { activity.supportFragmentManager.findFragmentByTag(CURRENCY_SHEET) == null }
        assertEquals("LBP 34.50", total(activity))

        sheet = currencySheet(activity)
        tapTagged(sheet, "usd_radio_button")
        tap(sheet, "Continue")
        driver.idleUntil { total(activity) == "USD 3.45" }
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CURRENCY_SHEET) == null)

        // the order placed with the card is confirmed in dollars
        tap(activity, SLOT)
        driver.idleUntil { selected(activity, SLOT) }
        tap(activity, "Place order")
        driver.idleUntil { activity.isFinishing }
        val confirmation = driver.run(shadowOf(activity).nextStartedActivity, maxScreens = 1).single()
        assertTrue(confirmation.texts.toString(), "USD 3.45" in confirmation.texts)
    }

    @Test
    fun theCurrencyIsOfferedOnlyInLebanonWithTheConversionServed() {
        // a card order in Lebanon, without the conversion
        lebaneseStore(conversion = false)
        var activity = checkout("LBP 34.50")
        tap(activity, PERSONAL)
        driver.idleUntil { selected(activity, PERSONAL) }
        assertFalse("Change currency" in driver.texts(activity))

        // a card order in the UAE, with the conversion served
        StartApp.serveFeature("checkout.lbp-to-usd-conversion.enabled")
        StartApp.chooseStore(driver.app, "mafuae")
        activity = checkout("AED 34.50")
        tap(activity, PERSONAL)
        driver.idleUntil { selected(activity, PERSONAL) }
        assertFalse("Change currency" in driver.texts(activity))
    }

    /**
     * A Lebanese store on the stand-in (maflbn): mafuae's cart, slots, pickup stores and payment
     * modes in pounds, at 0.1 USD to the pound, with the LBP to USD conversion served if [conversion].
     */
    private fun lebaneseStore(conversion: Boolean = true) {
        val countries = BackendServer.get("countries")!!.asJsonArray
        countries.add(JsonParser.parseString(
            """{"code": "LB", "name": "Lebanon", "storeId": "maflbn", "languages": [{"code": "en", "name": "English", "isDefault": true}]}"""))
        BackendServer.set("countries", countries)
        val stores = BackendServer.get("stores")!!.asJsonObject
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
        cart.getAsJsonObject("settings").add("maflbn", cart.getAsJsonObject("settings").getAsJsonObject("mafuae").deepCopy()
            .apply { addProperty("currency", "LBP") })
        copy(cart.getAsJsonObject("carts"), "mafuae/cust-1001", "maflbn/cust-1001")
        BackendServer.set("cart", cart)
        val checkout = BackendServer.get("checkout")!!.asJsonObject
        listOf("slots", "pickupStores", "paymentModes").forEach { copy(checkout.getAsJsonObject(it), "mafuae", "maflbn") }
        BackendServer.set("checkout", checkout)
        if (conversion) StartApp.serveFeature("checkout.lbp-to-usd-conversion.enabled")
        StartApp.chooseStore(driver.app, "maflbn")
    }

    private fun copy(records: JsonObject, from: String, to: String) = records.add(to, records.get(from).deepCopy())

    /** CheckoutActivity as the cart opens it, once it shows the cart and its payment modes. */
    private fun checkout(total: String): CheckoutActivity {
        val intent = Intent(driver.app, CheckoutActivity::class.java).putExtra("payment_architecture_version", "mafuae")
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        driver.idleUntil { driver.texts(activity).containsAll(listOf("Red Apples 1kg x 2", PERSONAL)) && total(activity) == total }
        return activity
    }

    private fun currencySheet(activity: CheckoutActivity): View {
        tap(activity.window.decorView, "Change currency")
        val sheets = activity.supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag(CURRENCY_SHEET)?.view?.let { "USD 3.45" in texts(it) } == true }
        return sheets.findFragmentByTag(CURRENCY_SHEET)!!.requireView()
    }

    /** Whether the page's choice labelled [label] is the selected one. */
    private fun selected(activity: CheckoutActivity, label: String) = find(activity.window.decorView) {
        it.config.getOrNull(SemanticsProperties.Selected) == true &&
            it.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
    } != null

    private fun total(activity: CheckoutActivity) = driver.texts(activity).let { it.getOrNull(it.indexOf("Total") + 1) }

    private fun promo(activity: CheckoutActivity, code: String) {
        val field = all(activity.window.decorView).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity.window.decorView, "Apply")
    }

    private fun tap(activity: CheckoutActivity, text: String) = tap(activity.window.decorView, text)

    private fun tap(root: View, text: String) {
        driver.idleUntil { find(root) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } != null }
        click(find(root) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }!!)
    }

    /** Taps the clickable node inside the one tagged [tag] (an option's radio button). */
    private fun tapTagged(root: View, tag: String) {
        val tagged = find(root) { it.config.getOrNull(SemanticsProperties.TestTag) == tag }!!
        click(generateSequence(listOf(tagged)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config })
    }

    private fun click(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(root: View, test: (SemanticsNode) -> Boolean): SemanticsNode? = all(root).firstOrNull(test)

    private fun texts(root: View) = all(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Every semantics node of the Compose roots under the view. */
    private fun all(root: View): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun collect(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        return roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
    }
}
