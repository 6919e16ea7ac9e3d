package ftg

import android.app.Dialog
import android.widget.TextView
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView
import com.jalladex.carrefouruae.mobilefoodtogo.feature.address.ui.FtgOrderCollectionPreferenceFragment
import com.jalladex.carrefouruae.mobilefoodtogo.feature.paymentoptions.ui.FtgPaymentOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import java.time.Duration

/** Food to go's payment: from the cart's payment row to the payment options, paying and the placed order. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FtgPaymentTest : FtgScreens() {

    /** The cart at the open Mall kitchen, holding a Falafel Wrap, with the kitchens' pickup option (and [features]) served. */
    private fun cart(vararg features: String): FragmentActivity {
        val activity = landing("mftg.pickup_option.enabled", *features)
        locatedAt(activity, 25.1180, 55.2005)
        tapBeside(activity, "Order")
        settled(activity) { "Wraps" in it }
        tap(activity, "Wraps")
        tapAdd(activity, "Falafel Wrap")
        settled(activity) { texts -> texts.any { it.trim() == "1 item" } }
        click(activity, "ftg_tv_view_cart")
        settled(activity) { "Falafel Wrap" in it && "Chicken Shawarma" !in it }
        return activity
    }

    /** The payment options that the cart's payment row opens, once they list the user's two saved cards. */
    private fun options(activity: FragmentActivity): FtgPaymentOptionFragment {
        click(activity, "rl_payment_modes")
        driver.idleUntil { fragment(activity, FtgPaymentOptionFragment::class.java)?.view != null }
        val options = fragment(activity, FtgPaymentOptionFragment::class.java)!!
        driver.idleUntil { options.paymentModeViewModel.getPaymentMethods()?.count { it.type == "SavedCards" } == 2 }
        return options
    }

    /** The cart's payment row opens the payment options, which settle (the burn observer looped) and list the kitchen's modes: the user's saved cards, the default chosen, and a new card. */
    @Test
    fun thePaymentRowOpensTheKitchensPaymentOptions() {
        val activity = cart()
        val options = options(activity)
        val methods = options.paymentModeViewModel.getPaymentMethods()!!
        assertTrue(methods.map { it.type }.toString(), methods.map { it.type } == listOf("SECTION", "SavedCards", "SavedCards", "DC_CC"))
        assertTrue(methods.single { it.isSelected }.cardModel?.id == "card-1")
        // loading the saved cards raised no "No internet" alert
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && "No internet" in dialogTexts(it) })
    }

    /** A kitchen that also delivers (order preference "Both") and takes no saved cards: its cart opens. */
    @Test
    fun aDeliveringKitchenWithoutSavedCardsOpensItsCart() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        StartApp.serveFeature("mftg.order_preference_key.config", "\"Both\"")
        val stores = BackendServer.get("ftgStores")!!.asJsonArray
        stores.first { it.asJsonObject.get("store_key").asString == "ftg-mall-01" }.asJsonObject.add("PaymentModeOptions",
            com.google.gson.JsonParser.parseString("""[{"type": "Online", "title": "Pay online", "PaymentOptions": ["DC_CC"]}]"""))
        BackendServer.set("ftgStores", stores)
        val activity = landing("mftg.pickup_option.enabled")
        locatedAt(activity, 25.1180, 55.2005)
        tapBeside(activity, "Order")
        // the collection preference it offers over the menu, closed
        driver.idleUntil { fragment(activity, FtgOrderCollectionPreferenceFragment::class.java)?.view != null }
        activity.onBackPressedDispatcher.onBackPressed()
        driver.idleUntil { fragment(activity, FtgOrderCollectionPreferenceFragment::class.java) == null }
        tap(activity, "Wraps")
        tapAdd(activity, "Falafel Wrap")
        settled(activity) { texts -> texts.any { it.trim() == "1 item" } }
        click(activity, "ftg_tv_view_cart")
        settled(activity) { "Falafel Wrap" in it && "Chicken Shawarma" !in it }
    }

    /** An emptied cart closes: the last unit taken off drops the line on the stand-in and the menu shows again, nothing left to pay. */
    @Test
    fun anEmptiedCartClosesWithNothingToPay() {
        val activity = cart()
        val node = all(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Falafel Wrap" } == true }
        fun buttons(n: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")) listOf(n) else emptyList()) +
                n.children.flatMap { buttons(it) }
        // the line's minus (its first button without words)
        generateSequence(node) { it.parent }.map { buttons(it) }.first { it.isNotEmpty() }.first().config[SemanticsActions.OnClick].action!!.invoke()
        settled(activity) { "Wraps" in it && "Payngo" !in it }
        assertTrue(BackendServer.get("ftgBaskets").asJsonObject.getAsJsonObject("amal@example.com|ftg-mall-01").getAsJsonArray("Item").size() == 0)
    }

    /** The cart's add-ons row (with the kitchens' menu and add-ons served) offers the kitchen's add-ons; one added goes to the basket. */
    @Test
    fun theCartsAddOnsRowAddsOneToTheBasket() {
        val activity = cart("mftg.mafr_menu.enabled", "mftg.add_ons_support.enabled")
        settled(activity) { "Add-ons" in it && "French Fries" in it && "Hummus Cup" in it }
        tapAdd(activity, "Hummus Cup")
        fun lines() = BackendServer.get("ftgBaskets").asJsonObject.getAsJsonObject("amal@example.com|ftg-mall-01").getAsJsonArray("Item")
        // the wrap and one add-on (French Fries or Hummus Cup, the kitchen's add-ons)
        driver.idleUntil { lines().size() == 2 }
        assertTrue(lines().toString(), lines().count { it.asJsonObject.get("itemBarcode").asString.startsWith("FTG-A") && it.asJsonObject.get("itemQty").asString == "1" } == 1)
    }

    /** The user's orders on the stand-in, newest first. */
    private fun orders() = BackendServer.get("ftgOrders")!!.asJsonObject.getAsJsonArray("amal@example.com")

    private fun basket() = BackendServer.get("ftgBaskets")!!.asJsonObject.getAsJsonObject("amal@example.com|ftg-mall-01")

    /** Taps the pay button of the bottom bar whose id is named [id] under [root]. */
    private fun pay(root: View, id: String) {
        (find(root, id) as BottomTotalAmountView).binding?.titleView?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The default card (Personal), shown chosen on the payment options, pays; the order is placed, confirmed, and heads the orders list. */
    @Test
    fun theDefaultCardPaysAndTheOrderHeadsTheOrdersList() {
        val activity = cart()
        val basketId = basket().get("basketId").asString
        val options = options(activity)
        pay(options.requireView(), "view_bottom_amount")
        // paid (payments/transactions/initiate), then placed (mftg/recordpaymentconfirmation): the confirmation waits for the kitchen
        settled(activity) { "Waiting for your order to be confirmed" in it }
        assertEquals(5, orders().size())
        assertEquals(basketId, orders()[0].asJsonObject.get("basketId").asString)
        assertTrue(BackendServer.get("ftgBaskets")!!.asJsonObject.get("amal@example.com|ftg-mall-01") == null)
        // place another order: the landing page, whose order history lists it first (11.00), before A12's (38.00)
        tap(activity, "Place another order")
        tap(activity, "Order history")
        settled(activity) { texts -> texts.filter { it.startsWith("AED ") }.take(2) == listOf("AED 11.00", "AED 38.00") }
    }

    /** With the kitchens' payment v3 (mftg.payment_v3_support.enabled: the menu reads payments/arch), the cart's own pay button pays with the default card and places the order. */
    @Test
    fun theCartsPayButtonPaysWhenTheKitchensPaymentIsV3() {
        val activity = cart("mftg.payment_v3_support.enabled")
        pay(activity.window.decorView, "mftg_bottom_paymentview")
        settled(activity) { "Waiting for your order to be confirmed" in it }
        assertEquals(5, orders().size())
    }

    /** A kitchen that closed while the user paid refuses the order (409): the app's error dialog, no order placed, the basket kept. */
    @Test
    fun aKitchenClosedMeanwhileRefusesTheOrder() {
        val activity = cart()
        val options = options(activity)
        val stores = BackendServer.get("ftgStores")!!.asJsonArray
        stores.first { it.asJsonObject.get("store_key").asString == "ftg-mall-01" }.asJsonObject.addProperty("is_closed", true)
        BackendServer.set("ftgStores", stores)
        pay(options.requireView(), "view_bottom_amount")
        driver.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && "Something went wrong" in dialogTexts(it) } }
        assertEquals(4, orders().size())
        assertEquals(1, basket().getAsJsonArray("Item").size())
    }

    private fun dialogTexts(dialog: Dialog): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return out
    }
}
