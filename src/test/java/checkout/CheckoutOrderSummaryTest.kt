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
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
 * Checkout's View details opens OrderSummaryBottomSheet on the cart shown: the stand-in's seeded cart
 * of amal@example.com (food items 24.50, delivery 10.00), its rows titled by the cart summary
 * service's labels.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutOrderSummaryTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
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
    fun features() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    @Test
    fun viewDetails_showsTheCartsSubtotalFeesAndTotal() {
        val activity = checkout()
        val rows = summary(activity)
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
        driver.idleUntil { "SAVE10" in driver.texts(activity) }
        tap(activity.window.decorView, "Cash on delivery")
        driver.idleUntil { activity.paymentType == "cod" }

        val rows = summary(activity)
        assertEquals("- AED 2.45", rows.after("Discounts & savings"))
        assertEquals("- AED 2.45", rows.after("Promo code"))
        assertEquals("AED 32.05", rows.after("Total amount due"))
        assertEquals("AED 32.05", rows.after("Cash on delivery"))
        assertTrue(rows.toString(), "Payment methods" in rows)
    }

    @Test
    fun viewDetails_aCollectedOrdersDeliveryFeeShowsFree() {
        val activity = checkout()
        tap(activity.window.decorView, "Click & Collect: Mall of the Emirates")
        val sheets = activity.supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag("CHANGE_DELIVERY_TYPE")?.view != null }
        tap(sheets.findFragmentByTag("CHANGE_DELIVERY_TYPE")!!.requireView(), "Yes change")
        tap(activity.window.decorView, "Wednesday 2026-12-16 10:00 - 12:00")
        driver.idleUntil { driver.texts(activity).let { it[it.indexOf("Total") + 1] } == "AED 24.50" }

        val rows = summary(activity)
        assertEquals("AED 0.00", rows.after("Fees"))
        assertEquals("Free", rows.after("Scheduled delivery fee"))
        assertEquals("AED 24.50", rows.after("Total amount due"))
    }

    @Test
    fun viewDetails_titlesFollowTheUsersLanguage() {
        BaseSharedPreferences(driver.app).saveLanguageCode("ar")
        val rows = summary(checkout(), "المبلغ الإجمالي المستحق")
        assertEquals("AED 24.50", rows.after("المواد الغذائية"))
        assertEquals("AED 34.50", rows.after("المبلغ الإجمالي المستحق"))
        assertFalse(rows.toString(), "Total amount due" in rows)
    }

    /** Checkout as the cart opens it, once the cart and the payment modes show. */
    private fun checkout(): CheckoutActivity {
        val intent = Intent(driver.app, CheckoutActivity::class.java).putExtra("payment_architecture_version", "mafuae")
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        driver.idleUntil { driver.texts(activity).containsAll(listOf("Red Apples 1kg x 2", "Cash on delivery")) }
        return activity
    }

    /** The texts of the sheet that View details opens, once its titles have come. */
    private fun summary(activity: CheckoutActivity, total: String = "Total amount due"): List<String> {
        tap(activity.window.decorView, "View details")
        val sheets = activity.supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag("order details")?.view?.let { total in texts(it) } == true }
        return texts(sheets.findFragmentByTag("order details")!!.requireView())
    }

    private fun List<String>.after(title: String) = this[indexOf(title) + 1]

    private fun tap(root: View, text: String) {
        driver.idleUntil { find(root, text) != null }
        generateSequence(find(root, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(root: View, text: String): SemanticsNode? =
        all(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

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
