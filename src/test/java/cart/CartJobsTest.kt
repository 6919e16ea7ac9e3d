package cart

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.base.AppComponentHolder
import android.widget.Switch
import com.jalladex.carrefouruae.feature.deeplink.view.LinkDispatcherActivity
import app.cart.sheets.SubstitutionLearnMoreBottomSheet
import app.databinding3.LoginBinding2
import app.databinding3.LoginBinding4
import app.dialogs.QuantityPickerFragment
import androidx.databinding.DataBindingUtil
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartFlutterFragment
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.teldatec.features.cart.views.custom.CartFooterView
import com.jalladex.carrefouruae.feature.login.view.LoginActivity
import com.jalladex.carrefouruae.feature.login.view.PasswordFragment
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import java.net.URL
import app.analytics3.DeliveryHelper
import com.google.gson.Gson
import com.jalladex.persistence.data.address.AddressResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import com.jalladex.carrefouruae.address.ui.AddressActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * The cart's jobs from the start: the cart opened from a link, the home tab and (with its feature)
 * as the Flutter cart; its items grouped by shipment; a quantity picked in the quantity picker;
 * items removed down to the empty cart; a guest's cart merged into the user's at sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }

        const val CART_LINK = "https://www.shop-ae.example/mafuae/en/page/cart"
    }

    private val driver = StartDriver(null)

    @Before
    fun reset() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
    }

    private fun openCart(): CartActivity {
        if (!BaseSharedPreferences(driver.app).isLoggedIn()) signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        return AppComponentHolder.getApplication().currentActivity as CartActivity
    }

    /** The row of the item named [name]: its nearest parent that holds the item's quantity buttons. */
    private fun row(activity: Activity, name: String): View =
        generateSequence(activity.findViewById<View>(android.R.id.content)!!.findText(name)) { it.parent as? View }
            .first { it.findViewById<View>(R.id.iv_quantity_increase) != null }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun theCartOpensFromALinkAndTheHomeTabAndAsTheFlutterCartWithItsFeature() {
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val fromLink = driver.run(driver.linkIntent(CART_LINK), maxScreens = 2).first { it.name == CartActivity::class.java.name }
        // the seeded cart's items, in their food shipment, with its count and subtotal
        assertTrue(fromLink.texts.toString(), fromLink.texts.containsAll(listOf("Apple Juice 1L", "Red Apples 1kg", "(2 items)", "AED 24.50")))

        assertEquals(CartActivity::class.java.name, fromHomeTab().name)

        // with the Flutter cart's feature on, the tab and the link open the Flutter cart
        StartApp.serveFeature("cart.cart_revamp_flutter.enabled")
        assertEquals(CartActivityV2::class.java.name, fromHomeTab().name)
        val flutter = driver.run(driver.linkIntent(CART_LINK), maxScreens = 2).first { it.name != LinkDispatcherActivity::class.java.name }
        assertEquals(CartActivityV2::class.java.name, flutter.name)
        val v2 = AppComponentHolder.getApplication().currentActivity as CartActivityV2
        assertTrue(v2.supportFragmentManager.findFragmentByTag("cart_flutter") is CartFlutterFragment)
    }

    /** The screen the home screen's cart tab opens, with the texts it shows. */
    private fun fromHomeTab(): StartDriver.Screen {
        while (shadowOf(driver.app).nextStartedActivity != null) Unit // what earlier screens opened
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().last()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        home.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.cart_action_item
        val screen = driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
        while (shadowOf(driver.app).nextStartedActivity != null) Unit
        return screen
    }

    @Test
    fun aQuantityPickedInThePickerChangesTheItemAndTheSubtotalUpToTheItemsLimit() {
        val cart = openCart()
        // Apple Juice 1L: 1 x 9.50; its quantity opens the picker
        row(cart, "Apple Juice 1L").findText("1")!!.performClick()
        driver.idleUntil { cart.supportFragmentManager.findFragmentByTag("Cart Quantity")?.isResumed == true }
        val picker = cart.supportFragmentManager.findFragmentByTag("Cart Quantity") as QuantityPickerFragment
        val list = picker.requireView().all().filterIsInstance<RecyclerView>().first()
        driver.idleUntil { list.adapter != null }
        // the product's order limit (6) bounds the quantities offered
        assertEquals(6, list.adapter!!.itemCount)

        if (list.findViewHolderForAdapterPosition(2) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
        }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // 3 x 9.50 + 2 x 7.50
        driver.idleUntil { "AED 43.50" in driver.texts(cart) }
        val texts = driver.texts(cart)
        assertEquals(texts.toString(), "3", texts[texts.indexOf("Apple Juice 1L") + 1])
        assertTrue(texts.toString(), "AED 43.50" in texts)
    }

    @Test
    fun itemsRemovedOneByOneLeaveTheEmptyCart() {
        val cart = openCart()
        // the last unit's decrease removes the item
        fun decrease(name: String) = row(cart, name).all().filterIsInstance<ImageButton>()
            .first { it.id != R.id.iv_quantity_increase }.performClick()

        decrease("Apple Juice 1L")
        driver.idleUntil { "Apple Juice 1L" !in driver.texts(cart) }
        assertTrue(driver.texts(cart).toString(), "AED 15.00" in driver.texts(cart))
        assertFalse(driver.texts(cart).contains("Apple Juice 1L"))

        decrease("Red Apples 1kg")
        driver.idleUntil { "AED 7.50" in driver.texts(cart) }
        decrease("Red Apples 1kg")
        val empty = cart.getString(R.string.empty_cart_message_one)
        driver.idleUntil { empty in driver.texts(cart) }
        assertTrue(driver.texts(cart).toString(), empty in driver.texts(cart))
        assertEquals(0, BaseSharedPreferences(driver.app).cartCount)
        assertNotNull(cart.findViewById<View>(R.id.error_recommendation_layout)!!.takeIf { it.isShown })
    }

    private fun type(field: EdittextValidation, text: String) {
        field.getEditText().setText(text)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
    }

    private fun tap(button: View) {
        Thread.sleep(850) // the login buttons let one tap through per 800 ms of wall-clock time
        button.performClick()
    }

    @Test
    fun aGuestsCartIsKeptAndMergedIntoTheUsersCartAtSignIn() {
        val preferences = BaseSharedPreferences(driver.app)
        // a guest adds Fresh Milk 1L on the product screen: the stand-in's guest cart and its guid
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/fresh-milk/p/123"))
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single()
        product.findViewById<View>(R.id.view_add_to_cart)!!.performClick()
        driver.idleUntil { preferences.guestCartId.isNotEmpty() }
        val guid = preferences.guestCartId
        // the guest's cart screen finds it by that guid
        val guestCart = driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1).first()
        assertTrue(guestCart.texts.toString(), "Fresh Milk 1L" in guestCart.texts)

        // signing in on the login screen
        val login = Robolectric.buildActivity(LoginActivity::class.java, driver.activityIntent(LoginActivity::class.java.name)).setup().get()
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        val form = DataBindingUtil.getBinding<LoginBinding4>(shown()!!.requireView())!!
        type(form.loginEditText, "amal@example.com")
        tap(form.submitButton)
        driver.idleUntil { shown() is PasswordFragment }
        val password = DataBindingUtil.getBinding<LoginBinding2>(shown()!!.requireView())!!
        type(password.passwordEditText, "Secret#2024")
        tap(password.loginContinueButton)

        // the merge hands the guest's cart over and the guest's cart id goes
        driver.idleUntil { preferences.isLoggedIn() && preferences.guestCartId.isEmpty() }
        assertEquals("", preferences.guestCartId)
        val merged = driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1).first()
        assertTrue(merged.texts.toString(), merged.texts.containsAll(listOf("Fresh Milk 1L", "Apple Juice 1L", "Red Apples 1kg")))
        // the guest cart is gone from the stand-in: its guid finds an empty cart now
        val guestAfter = URL(BackendServer.url() + "v1/carts/mafuae/en/STANDARD/getCart?guid=" + guid).readText()
        assertTrue(guestAfter, "\"totalUnitCount\":0," in guestAfter)
    }

    @Test
    fun theSubstitutionIsExplainedAndChosenOnItsSwitch() {
        val cart = openCart()
        // the cart's substitution controls (the remote config puts them on no shipment)
        val list = cart.findViewById<RecyclerView>(R.id.cart_recycler_view)!!
        val controls = cart.findViewById<View>(android.R.id.content)!!.all()
            .filter { view -> generateSequence(view) { it.parent as? View }.none { it === list } }
        controls.first { it.id == R.id.info_substitution_tnc }.performClick()
        driver.idleUntil { cart.supportFragmentManager.findFragmentByTag("substitution bottom sheet")?.isResumed == true }
        val sheet = cart.supportFragmentManager.findFragmentByTag("substitution bottom sheet") as SubstitutionLearnMoreBottomSheet
        val words = sheet.requireView().all().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(words.toString(), words.containsAll(listOf(cart.getString(R.string.allow_substitution), cart.getString(R.string.substitution_bottom_sheet))))
        sheet.dismiss()

        // the switch turned off: no substitutes for the cart's items
        val switch = controls.first { it.id == R.id.switch_substitution } as Switch
        switch.isChecked = true
        switch.performClick()
        assertEquals(false, cart.substitutionViewModel.getSubstitutionAllowed().value)
        switch.performClick()
        assertEquals(true, cart.substitutionViewModel.getSubstitutionAllowed().value)
    }

    private fun alerts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }

    /** The user's address labelled [label] chosen as the delivery address, as the address list leaves it. */
    private fun chooseAddress(label: String) {
        val preferences = BaseSharedPreferences(driver.app)
        val json = URL(BackendServer.url() + "v1/addresses/mafuae/en").openConnection().apply {
            setRequestProperty("token", preferences.getAccessToken())
        }.getInputStream().reader().readText()
        val address = Gson().fromJson(json, AddressResponse::class.java).addresses.first { it.addressLabel == label }
        address.isAddressSelected = true
        DeliveryHelper.saveAddress(address, preferences)
        DeliveryHelper.saveAddressJson(address, preferences)
    }

    @Test
    fun checkoutListsTheOutOfStockItemToDropThenHandsOnToCheckout() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // the office address has no emirate, which a UAE delivery needs: checkout does not go on
        chooseAddress("Office")
        val cart = openCart()
        val checkoutButton = cart.findViewById<CartFooterView>(R.id.view_cart_footer1)!!.binding.buttonProceedCheckout
        checkoutButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val instead = generateSequence { shadowOf(driver.app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("$instead", AddressActivity::class.java.name in instead && CheckoutActivity::class.java.name !in instead)
        assertEquals(emptyList<AlertDialog>(), alerts())

        chooseAddress("Home")
        checkoutButton.performClick()
        // Green Apples 1kg is out of stock: the dialog lists it before checkout
        driver.idleUntil { alerts().isNotEmpty() || shadowOf(driver.app).peekNextStartedActivity() != null }
        val started = shadowOf(driver.app).peekNextStartedActivity()
        assertEquals("opened instead: $started", null, started)
        val dialog = alerts().single()
        val items = dialog.listView.adapter
        assertEquals(listOf("Green Apples 1kg"), (0 until items.count).map { items.getItem(it).toString() })
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // the item leaves the cart, the address is set in the cart and checkout opens with the cart
        // (the cart's reload on the way may open the address screen of its address bar too)
        val opened = ArrayList<android.content.Intent>()
        driver.idleUntil {
            generateSequence { shadowOf(driver.app).nextStartedActivity }.forEach { opened.add(it) }
            opened.any { it.component?.className == CheckoutActivity::class.java.name }
        }
        val checkout = opened.first { it.component?.className == CheckoutActivity::class.java.name }
        assertEquals("v3", checkout.getStringExtra("payment_architecture_version"))
        val left = URL(BackendServer.url() + "v1/carts/mafuae/en/STANDARD/getCart").openConnection().apply {
            setRequestProperty("token", BaseSharedPreferences(driver.app).getAccessToken())
        }.getInputStream().reader().readText()
        assertFalse(left, "Green Apples 1kg" in left)
    }
}
