/*
 * Before each test, bag charges are switched on by editing seeded JSON from the test resources and
 * installing it in the backend; the test then chooses the store and signs in. The test fetches the
 * Home address from the backend, saves it as the selected address and opens the cart. It taps
 * proceed to checkout, accepts the out-of-stock dialog and continues from the bag sheet's Compose
 * content. It then checks that CheckoutActivity was started and that the backend cart holds the
 * answer. find locates a text anywhere in the window's Compose hierarchies.
 */
package checkout

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics3.DeliveryHelper
import app.base.AppComponentHolder
import app.checkout.bagless.BagLessCheckoutBottomSheet
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.persistence.data.address.AddressResponse
import com.teldatec.features.cart.views.custom.CartFooterView
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * The bag choice on the way from the cart to checkout: in a store that charges for single-use
 * bags (its configuration's cart.isSingleUseBagsSupported, and the stand-in's cart asking for the
 * consent), the cart's checkout shows BagLessCheckoutBottomSheet with the store's bag charges; its
 * answer goes to the cart with the delivery address, and checkout opens.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutBagsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the system pick a free port, so the URL is read only after start and
            // then published as the backend.url property.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }

        /**
         * Must equal the sheet's text exactly, because find compares whole strings.
         */
        const val CHARGES = "Single-use bags cost AED 0.50 each."
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets a driver of its own.
     */
    private val driver = StartDriver(null)

    /**
     * Reads /backend/<name>.json from the test classpath and returns its top-level member [key];
     * the !! fails the test if the resource is missing.
     */
    private fun seed(name: String, key: String): JsonObject =
        JsonParser.parseString(javaClass.getResource("/backend/$name.json")!!.readText()).asJsonObject.getAsJsonObject(key)

    @Before
    fun bagsCharged() {
        // Reset comes first, so the edits below start from the seeded data and not from an earlier
        // test's changes.
        BackendServer.reset()
        val stores = seed("data", "stores")
        stores.getAsJsonObject("mafuae").getAsJsonObject("configuration").apply {
            // add replaces any existing cart object in the configuration as a whole, so this
            // leaves only the one flag under cart.
            add("cart", JsonParser.parseString("{\"isSingleUseBagsSupported\": true}"))
            addProperty("singleUseBagsChargesDesc", CHARGES)
        }
        BackendServer.set("stores", stores)
        val cart = seed("cart", "cart")
        cart.getAsJsonObject("settings").getAsJsonObject("mafuae").addProperty("singleUseBags", true)
        BackendServer.set("cart", cart)
        // Runs after both set calls, so the store is chosen against the edited configuration and
        // cart.
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    /** The store's configuration without bag charges again, as the next tests expect it. */
    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @Test
    fun theBagChoiceGoesToTheCartAndCheckoutOpens() {
        val preferences = BaseSharedPreferences(driver.app)
        // Reads the addresses straight from the backend with the signed-in access token, without
        // going through the UI.
        val json = URL(BackendServer.url() + "v1/addresses/mafuae/en").openConnection().apply {
            setRequestProperty("token", preferences.getAccessToken())
        }.getInputStream().reader().readText()
        // first throws if no address is labelled Home.
        val home = Gson().fromJson(json, AddressResponse::class.java).addresses.first { it.addressLabel == "Home" }
        home.isAddressSelected = true
        DeliveryHelper.saveAddress(home, preferences)
        DeliveryHelper.saveAddressJson(home, preferences)
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        val cart = AppComponentHolder.getApplication().currentActivity as CartActivity
        // Clicks the footer's proceed button through its binding rather than by its label.
        cart.findViewById<CartFooterView>(R.id.view_cart_footer1)!!.binding.buttonProceedCheckout.performClick()

        // Green Apples 1kg is out of stock: dropped first; then the bags sheet asks.
        driver.idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        (ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Returns null until the bag sheet's fragment has a view.
        fun sheet() = cart.supportFragmentManager.findFragmentByTag(BagLessCheckoutBottomSheet.TAG)?.view
        driver.idleUntil { sheet()?.let { find(it, CHARGES) } != null }
        // The label comes from the app's string resource, so it matches the text in the current
        // language.
        val proceed = find(sheet()!!, cart.getString(com.jalladex.carrefouruae.landeria.R.string.continue_to_checkout_text))!!
        // The text node itself need not carry OnClick, so this climbs to the first ancestor that
        // does and invokes its action directly, without a touch event.
        generateSequence(proceed) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        val opened = ArrayList<Intent>()
        // nextStartedActivity removes each intent it returns, so intents are kept in opened across
        // polls; otherwise one taken on an earlier poll would be lost. The sequence ends when it
        // returns null.
        driver.idleUntil {
            generateSequence { shadowOf(driver.app).nextStartedActivity }.forEach { opened.add(it) }
            opened.any { it.component?.className == CheckoutActivity::class.java.name }
        }
        // the answer (no consent to go without bags) is the cart's, which asks no more
        val answered = JsonParser.parseString(URL(BackendServer.url() + "v1/carts/mafuae/en/current").openConnection().apply {
            setRequestProperty("token", preferences.getAccessToken())
        }.getInputStream().reader().readText()).asJsonObject
        // With ?., a missing field gives null, which does not equal false and fails the assertion.
        assertEquals(false, answered.get("sustainabilityConsent")?.asBoolean)
        assertFalse(answered.get("isSustainabilityConsentRequired").asBoolean)
    }

    /**
     * Collects every Compose host (ViewRootForTest) under the window's root view. It walks each
     * host's unmerged semantics tree level by level; ifEmpty returns null to end the sequence
     * after the deepest level. It returns the first node that has a Text entry equal to [text], or
     * null.
     */
    private fun find(root: View, text: String): SemanticsNode? {
        val roots = ArrayList<ViewRootForTest>()
        fun collect(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root.rootView)
        return roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }
}
