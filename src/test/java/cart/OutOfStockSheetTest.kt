/*
 * Drives CartActivity under Robolectric against the local BackendServer to check what the footer's
 * Now checkout does for a signed-in user and for a guest. Before each test the server's data is
 * reseeded and the store is set to mafuae. The signed-in test logs in, fetches the user's
 * addresses over HTTP, stores the chosen one as the delivery address, opens the cart, taps Now
 * checkout and waits for the fragment tagged oosbottomsheet. The guest test clears earlier started
 * activities first, so that after the tap the next one must be LoginActivity.
 */
package cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.DeliveryHelper
import app.base.AppComponentHolder
import app.cart.sheets.OutOfStockBottomSheet
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.Gson
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.login.view.LoginActivity
import com.jalladex.persistence.data.address.AddressResponse
import com.teldatec.features.cart.views.custom.CartFooterView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * Out-of-stock items in the cart: the footer's Now checkout has the stand-in validate the cart, and
 * its blocking items (Amal's Green Apples, out of stock) show in OutOfStockBottomSheet.
 */
@RunWith(RobolectricTestRunner::class)
class OutOfStockSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * JUnit builds a new instance for each test, so every test gets its own driver and app.
     */
    private val driver = StartDriver(null)

    @Before
    fun reset() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
    }

    /**
     * Yields the view first and then each child's subtree, depth-first and lazily.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).all() } } ?: emptySequence())

    /** The user's address labelled [label] chosen as the delivery address, as the address list leaves it. */
    private fun chooseAddress(label: String) {
        val preferences = BaseSharedPreferences(driver.app)
        // Reads the address list straight from the server, sending the stored access token as the
        // token header.
        val json = URL(BackendServer.url() + "v1/addresses/mafuae/en").openConnection().apply {
            setRequestProperty("token", preferences.getAccessToken())
        }.getInputStream().reader().readText()
        val address = Gson().fromJson(json, AddressResponse::class.java).addresses.first { it.addressLabel == label }
        // The address is marked as selected before both save calls, so the stored copies carry the
        // flag.
        address.isAddressSelected = true
        DeliveryHelper.saveAddress(address, preferences)
        DeliveryHelper.saveAddressJson(address, preferences)
    }

    private fun openCart(): CartActivity {
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        return AppComponentHolder.getApplication().currentActivity as CartActivity
    }

    private fun nowCheckout(cart: CartActivity) =
        cart.findViewById<CartFooterView>(R.id.view_cart_footer1)!!.binding.buttonNowCheckout.performClick()

    @Test
    fun theNowCheckoutListsTheCartsOutOfStockItemsInTheSheet() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        chooseAddress("Home")
        val cart = openCart()

        nowCheckout(cart)

        try {
            // On a timeout the assertion is rethrown with the cart's texts and the next started
            // activity, to show where the flow stopped.
            driver.idleUntil { cart.supportFragmentManager.findFragmentByTag("oosbottomsheet") != null }
        } catch (e: AssertionError) {
            throw AssertionError("cart: ${driver.texts(cart)} started: ${shadowOf(driver.app).nextStartedActivity}", e)
        }
        val sheet = cart.supportFragmentManager.findFragmentByTag("oosbottomsheet") as OutOfStockBottomSheet
        driver.idleUntil { sheet.view != null }
        val items = sheet.requireView().all().filterIsInstance<RecyclerView>().single()
        // measure and layout with fixed bounds make the RecyclerView create and bind its rows, so
        // their text views exist to be read.
        items.measure(0, 0)
        items.layout(0, 0, 1080, 1000)
        val names = items.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(names.toString(), "Green Apples 1kg" in names)
        // The sheet lists exactly one item, and the user cannot dismiss it.
        assertEquals(1, items.adapter!!.itemCount)
        assertEquals(false, sheet.isCancelable)
    }

    @Test
    fun aGuestsNowCheckoutAsksForTheSignInFirstAndValidatesNothing() {
        val cart = openCart()
        // Drains the activities started while opening the cart, so the check below sees only what
        // the tap started.
        while (shadowOf(driver.app).nextStartedActivity != null) Unit

        nowCheckout(cart)
        driver.idleUntil { true }

        // A guest is sent to LoginActivity, and the sheet is never shown.
        assertEquals(LoginActivity::class.java.name, shadowOf(driver.app).nextStartedActivity?.component?.className)
        assertNull(cart.supportFragmentManager.findFragmentByTag("oosbottomsheet"))
    }
}
