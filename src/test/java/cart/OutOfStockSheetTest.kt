package cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import app.cart.sheets.OutOfStockBottomSheet
import backend.BackendServer
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * Out-of-stock items in the cart: an address chosen in the cart's address sheet has the stand-in validate the
 * cart, and its blocking items (Amal's Green Apples, out of stock) show in OutOfStockBottomSheet.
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

    private val driver = StartDriver(null)

    @Before
    fun reset() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
    }

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun anAddressChosenInTheCartListsItsOutOfStockItemsInTheSheet() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        val cart = AppComponentHolder.getApplication().currentActivity as CartActivity

        // an address chosen for the cart, as its address sheet (HorizontalAddressFragment.confirmSelection) hands it on:
        // the cart is validated again
        cart.cartViewModel.startNowFlow()

        driver.idleUntil { cart.supportFragmentManager.findFragmentByTag("oosbottomsheet") != null }
        val sheet = cart.supportFragmentManager.findFragmentByTag("oosbottomsheet") as OutOfStockBottomSheet
        driver.idleUntil { sheet.view != null }
        val items = sheet.requireView().all().filterIsInstance<RecyclerView>().single()
        items.measure(0, 0)
        items.layout(0, 0, 1080, 1000)
        val names = items.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(names.toString(), "Green Apples 1kg" in names)
        assertEquals(1, items.adapter!!.itemCount)
        assertEquals(false, sheet.isCancelable)
    }
}
