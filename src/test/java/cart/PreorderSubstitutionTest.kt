/*
 * Drives the cart screen through Robolectric, with the backend started once for the class and
 * reset after each test. The test turns on one cart option, chooses a store and signs in, then
 * opens CartActivity. It waits for the substitution sheet, clicks a substitute row and Update
 * cart, and waits until the backend cart holds the substitute. It then reopens the cart and checks
 * the order of its row texts. The sheet's views are searched from its dialog window's decor view,
 * because a dialog draws in a window of its own.
 */
package cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.AppComponentHolder
import app.preorder.PreorderSubstitutionSheet
import backend.BackendServer
import checkout.CheckoutScreens
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.StartDriver
import start.signIn

/** The classic cart, with its country's pre-order substitution on, offers an out-of-stock item's substitutes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreorderSubstitutionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()
    }

    /**
     * Resets the backend after each test, so the cart update this test makes does not carry into
     * the next test.
     */
    @After
    fun reseed() = BackendServer.reset()

    /** Green Apples 1kg is out of stock in the seeded cart; Green Pears, sold by weight, is picked in its sheet. */
    @Test
    fun aWeighedSubstitutePickedInTheSheetReadsInKgInTheCart() {
        val driver = StartDriver(null)
        StartApp.serveCartOptions(listOf("isPreOrderSubstitutionSupportedOnCartScreen"))
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        val cart = AppComponentHolder.getApplication().currentActivity as CartActivity
        // The sheet is looked up again on every call, so it returns null until the fragment is
        // added and its dialog has a window. The idleUntil call below relies on that null.
        fun sheet() = (cart.supportFragmentManager.findFragmentByTag(PreorderSubstitutionSheet.getSourceKey()) as? PreorderSubstitutionSheet)
            ?.dialog?.window?.decorView
        driver.idleUntil { sheet()?.findText("0.5 x Green Pears") != null }
        // The matched TextView may not take clicks itself, so this walks up the parent chain to
        // the nearest clickable ancestor, the row, and clicks that. first throws if no ancestor is
        // clickable.
        generateSequence(sheet()!!.findText("0.5 x Green Pears")) { it.parent as? View }.first { it.isClickable }.performClick()
        sheet()!!.findText("Update cart")!!.performClick()
        // The quoted product code appears in the backend cart's JSON only once the substitute has
        // been written to the cart.
        driver.idleUntil { CheckoutScreens.cart(driver).toString().contains("\"100017\"") }

        // Reopens the cart so its rows are built from the updated cart.
        driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1)
        val rows = driver.texts(AppComponentHolder.getApplication().currentActivity!!)
        // half a kilo of Green Pears at 9.75 a kilo
        assertTrue(rows.toString(), java.util.Collections.indexOfSubList(rows, listOf("Green Pears", "0.5 kg", "AED", "4.88")) >= 0)
    }

    /**
     * Depth-first search that visits children in index order and returns the first TextView whose
     * whole text equals the text given, or null if there is none.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
