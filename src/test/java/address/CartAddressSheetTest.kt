package address

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics3.DeliveryHelper
import app.base.AppComponentHolder
import checkout.CheckoutScreens
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import com.teldatec.features.cart.views.custom.CartFooterView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import address.form.SelectAddressBottomSheet
import backend.BackendServer
import com.cysanex.base.helper.core.AddressController
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.persistence.data.address.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * The cart's address sheet (SelectAddressBottomSheet, as the cart's address bar shows it), signed
 * in: it lists the stand-in's addresses and a tapped one is chosen, published to the address
 * screens and handed to the cart, and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class CartAddressSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    @Test
    fun aTappedAddressIsChosenForTheCart() {
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val chosen = ArrayList<Address>()
        val published = ArrayList<Address>()
        val subscription = AddressController.getSelectedAddressEvent().subscribe { published.add(it) }
        val sheet = SelectAddressBottomSheet.SelectAddressLauncher.newInstance("cart", "cart", onAddressSelected = { chosen.add(it) })
        sheet.show(cart.supportFragmentManager, "Address_BottomSheet_Fragment")
        driver.idleUntil { sheet.view?.findViewById<RecyclerView>(R.id.rv_existing_address)?.adapter?.itemCount == 2 }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_existing_address)!!
        // the cards lie side by side: Abu Dhabi's is scrolled to and tapped
        list.scrollToPosition(1)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        driver.idleUntil { !sheet.isAdded }
        subscription.dispose()
        assertEquals(listOf("8800002"), chosen.map { it.id })
        assertEquals(listOf("Abu Dhabi"), published.map { it.town })
        assertTrue(cart.supportFragmentManager.findFragmentByTag("Address_BottomSheet_Fragment") == null)
    }

    /** One tap on the cart's address header opens one address flow: the sheet of the user's addresses, no map over it. */
    @Test
    fun aTapOnTheHeaderOpensOneAddressFlow() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        val cart = AppComponentHolder.getApplication().currentActivity as CartActivity
        driver.idleUntil { DeliveryHelper.getCachedAddress()?.id == "8800001" }

        generateSequence { shadowOf(driver.app).nextStartedActivity }.count()
        cart.getHeaderView().findViewById<View>(R.id.address_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = listOfNotNull(cart.supportFragmentManager.findFragmentByTag("Address_BottomSheet_Fragment")?.javaClass?.name)
        val opened = generateSequence { shadowOf(driver.app).nextStartedActivity }.map { it.component?.className }.toList()
        // the sheet of the user's addresses (or, for an address not complete, the map), not both
        assertEquals("$sheets $opened", 1, sheets.size + opened.size)
    }

    /**
     * The cart hears the address events: the user's addresses load and the first is the cart's (no
     * address screen opens by itself), and an address picked in the header's sheet goes to the
     * stand-in's cart at checkout.
     */
    @Test
    fun thePickedAddressIsTheCartsAtCheckout() {
        BackendServer.reset()
        // the office address with the emirate that a UAE delivery needs
        val book = BackendServer.get("address")!!.asJsonObject
        book.getAsJsonObject("addresses").getAsJsonArray("cust-1001")[1].asJsonObject.addProperty("emirate", "Abu Dhabi")
        BackendServer.set("address", book)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val screen = driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1).single()
        val cart = AppComponentHolder.getApplication().currentActivity as CartActivity
        driver.idleUntil { DeliveryHelper.getCachedAddress()?.id == "8800001" }
        val opened = listOfNotNull(screen.next) + generateSequence { shadowOf(driver.app).nextStartedActivity }.toList()
        assertEquals(listOf<String?>(), opened.map { it.component?.className })

        val sheet = SelectAddressBottomSheet.SelectAddressLauncher.newInstance("cart", "cart")
        sheet.show(cart.supportFragmentManager, "Address_BottomSheet_Fragment")
        driver.idleUntil { sheet.view?.findViewById<RecyclerView>(R.id.rv_existing_address)?.adapter?.itemCount == 2 }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_existing_address)!!
        list.scrollToPosition(1)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        driver.idleUntil { DeliveryHelper.getCachedAddress()?.id == "8800002" }

        cart.findViewById<CartFooterView>(R.id.view_cart_footer1)!!.binding.buttonProceedCheckout.performClick()
        // Green Apples 1kg is out of stock: dropped first
        driver.idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        (ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val started = ArrayList<String?>()
        driver.idleUntil {
            generateSequence { shadowOf(driver.app).nextStartedActivity }.forEach { started.add(it.component?.className) }
            CheckoutActivity::class.java.name in started
        }
        assertTrue("$started", AddressActivity::class.java.name !in started)
        assertEquals("8800002", CheckoutScreens.cart(driver).getAsJsonObject("deliveryAddress").get("id").asString)
    }
}
