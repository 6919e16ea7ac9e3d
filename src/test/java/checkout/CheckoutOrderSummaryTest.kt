/*
 * Each test opens checkout from a signed-in driver, sometimes applies a promo code, picks a
 * payment mode or switches to collection, and then taps View details. summary waits until the
 * sheet tagged order details shows its total title and returns all of the sheet's texts in order.
 * The after helper reads the value that follows a title. The backend is reset and features cleared
 * after every test.
 */
package checkout

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import checkout.CheckoutScreens.all
import checkout.CheckoutScreens.texts
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/**
 * Checkout's View details opens OrderSummaryBottomSheet on the cart shown: the stand-in's seeded cart
 * of amal@example.com (food items 24.50, delivery 10.00), its rows titled by the cart summary
 * service's labels.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutOrderSummaryTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()
    }

    private lateinit var driver: StartDriver

    @Before
    fun open() {
        driver = CheckoutScreens.signedIn()
    }

    @After
    fun features() {
        BackendServer.reset()
        // Clears any served feature so the next test sees none.
        StartApp.serveFeature(null)
    }

    @Test
    fun viewDetails_showsTheCartsSubtotalFeesAndTotal() {
        val activity = checkout()
        val rows = summary(activity)
        // Subtotal and its one line, food items, both read 24.50; fees and delivery both read
        // 10.00; and 24.50 + 10.00 = 34.50.
        assertEquals("AED 24.50", rows.after("Subtotal"))
        assertEquals("AED 24.50", rows.after("Food items"))
        assertEquals("AED 10.00", rows.after("Fees"))
        assertEquals("AED 10.00", rows.after("Scheduled delivery fee"))
        assertEquals("AED 34.50", rows.after("Total amount due"))
        // no discount, no bags charged, no payment mode chosen: their sections stay out
        listOf("Discounts & savings", "Single-use bags", "Payment methods").forEach { assertFalse(rows.toString(), it in rows) }
    }

    @Test
    fun viewDetails_listsAnAppliedPromoCodeAndTheChosenPaymentMode() {
        val activity = checkout()
        val field = all(activity.window.decorView).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("save10"))
        tap(activity.window.decorView, "Apply")
        // The code shows in upper case once the backend has applied it.
        driver.idleUntil { "SAVE10" in driver.texts(activity) }
        tap(activity.window.decorView, "Cash on delivery")
        driver.idleUntil { activity.paymentType == "cod" }

        val rows = summary(activity)
        // 2.45 is 10% of the 24.50 subtotal, and 34.50 − 2.45 = 32.05.
        assertEquals("- AED 2.45", rows.after("Discounts & savings"))
        assertEquals("- AED 2.45", rows.after("Promo code"))
        assertEquals("AED 32.05", rows.after("Total amount due"))
        // The payment methods section lists cash on delivery with the whole amount due.
        assertEquals("AED 32.05", rows.after("Cash on delivery"))
        assertTrue(rows.toString(), "Payment methods" in rows)
    }

    @Test
    fun viewDetails_aCollectedOrdersDeliveryFeeShowsFree() {
        val activity = checkout()
        tap(activity.window.decorView, "Click & Collect: Mall of the Emirates")
        val sheets = activity.supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag("CHANGE_DELIVERY_TYPE")?.view != null }
        tap(sheets.findFragmentByTag("CHANGE_DELIVERY_TYPE")!!.requireView(), "Yes, change")
        tap(activity.window.decorView, "Wednesday 2026-12-16 10:00 - 12:00")
        // Collection drops the 10.00 delivery fee: 34.50 − 10.00 = 24.50.
        driver.idleUntil { driver.texts(activity).let { it[it.indexOf("Total") + 1] } == "AED 24.50" }

        val rows = summary(activity)
        assertEquals("AED 0.00", rows.after("Fees"))
        assertEquals("Free", rows.after("Scheduled delivery fee"))
        assertEquals("AED 24.50", rows.after("Total amount due"))
    }

    @Test
    fun viewDetails_titlesFollowTheUsersLanguage() {
        // The language is saved before checkout opens, so the summary's titles arrive in Arabic.
        BaseSharedPreferences(driver.app).saveLanguageCode("ar")
        // The Arabic total title is passed so summary waits for the titles in that language.
        val rows = summary(checkout(), "المبلغ الإجمالي المستحق")
        assertEquals("AED 24.50", rows.after("المواد الغذائية"))
        assertEquals("AED 34.50", rows.after("المبلغ الإجمالي المستحق"))
        assertFalse(rows.toString(), "Total amount due" in rows)
    }

    /** Checkout as the cart opens it, once the cart and the payment modes show. */
    private fun checkout(): CheckoutActivity = CheckoutScreens.checkout(driver, "Red Apples 1kg x 2", "Cash on delivery")

    /** The texts of the sheet that View details opens, once its titles have come. */
    private fun summary(activity: CheckoutActivity, total: String = "Total amount due"): List<String> {
        tap(activity.window.decorView, "View details")
        val sheets = activity.supportFragmentManager
        // The titles come from the cart summary service after the sheet opens, so the test waits
        // until the total's title is shown.
        driver.idleUntil { sheets.findFragmentByTag("order details")?.view?.let { total in texts(it) } == true }
        return texts(sheets.findFragmentByTag("order details")!!.requireView())
    }

    /**
     * Returns the text right after [title]. If the title is missing, indexOf gives -1 and the
     * list's first text is returned.
     */
    private fun List<String>.after(title: String) = this[indexOf(title) + 1]

    private fun tap(root: View, text: String) = CheckoutScreens.tap(driver, root, text)
}
