package postorder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.base.AppComponentHolder
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import postorder.databinding.ConsignmentGroupItemBinding
import postorder.databinding.OrderHistoryBinding
import postorder.databinding.OrderRefundItemBinding
import postorder.databinding.ProductLabelsBinding
import postorder.databinding.ReturnItemDetailsBinding
import postorder.databinding.ReturnItemsBindingBase
import postorder.databinding.ReturnOrderBaseBinding
import postorder.databinding.ReturnRequestBinding
import postorder.databinding.ReturnSummaryBinding
import postorder.databinding.ShipmentItemBinding
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * Returning an item of a delivered order from its shipment's details: the items that may still go
 * back, as the stand-in tells.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class ReturnStepsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)
    private lateinit var activity: MyOrdersActivityV3

    @Before
    fun openMyOrders() {
        BackendServer.reset()
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(MyOrdersActivityV3::class.java.name), maxScreens = 1)
        activity = AppComponentHolder.getApplication().currentActivity as MyOrdersActivityV3
    }

    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    private fun nodes(root: View): List<SemanticsNode> = root.all().filterIsInstance<ViewRootForTest>().flatMap { r ->
        generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
    }

    private fun texts(root: View): List<String> =
        root.all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } + composeTexts(root)

    /** The texts of the Compose screens (the returnable items), without the shipment's item rows. */
    private fun composeTexts(root: View): List<String> =
        nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private val navHost get() = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private fun destination(): String = navHost.navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }.toString()

    /** Runs the app until [done], failing with the step's name and where the app is. */
    private fun await(step: String, done: () -> Boolean) {
        try {
            driver.idleUntil(done)
        } catch (e: AssertionError) {
            throw AssertionError("$step: at ${destination()}, toast ${toast()}, showing ${texts(activity.window.decorView)}")
        }
    }

    /** The binding of the screen at [destinationName], once it shows. */
    private inline fun <reified B : ViewDataBinding> form(destinationName: String): B {
        var form: B? = null
        await("open $destinationName") {
            form = navHost.childFragmentManager.fragments.firstNotNullOfOrNull { f ->
                f.view?.all()?.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }
            }
            destination() == destinationName && form != null
        }
        return form!!
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

    private fun openShipment(code: String): OrderRefundItemBinding {
        val list = activity.findViewById<ViewGroup>(R.id.rv_my_orders)!!
        val order = (0 until list.childCount).map { list.getChildAt(it) }.first { code in texts(it) }
        order.all().first { (it.tag as? ShipmentItemBinding)?.root === it }.performClick()
        return form("fragmentOrderShipmentDetails")
    }

    @Test
    fun aDeliveredShipmentsReturnListsTheItemsThatMayStillGoBack() {
        val panel = openShipment("300000187").refundPanel
        // the stand-in finds the delivered shipment returnable: its return button shows
        await("the return button") { panel.returnAll.isShown }
        panel.returnAll.performClick()

        // the delivered items that may still go back: the tomatoes went back already (RMA690004)
        await("the returnable items") { destination() == "fragmentReturnableItems" && "Carrots 1kg" in composeTexts(activity.window.decorView) }
        val items = composeTexts(activity.window.decorView)
        assertTrue(items.toString(), items.containsAll(listOf("Apple Juice 1L", "Potatoes 2kg", "Carrots 1kg")))
        assertTrue(items.toString(), "Tomatoes 1kg" !in items)
    }

    /** With multi-item returns served, a delivered food shipment's return button opens their screen. */
    @Test
    fun withMultiItemReturnsTheReturnButtonOpensTheirScreen() {
        StartApp.serveFeature("postorder.multi_item_returns.enabled")
        try {
            val panel = openShipment("300000187").refundPanel
            await("the return button") { panel.returnAll.isShown }
            panel.returnAll.performClick()
            await("the multi-item returns screen") {
                shadowOf(driver.app).peekNextStartedActivity()?.component?.className == MultiReturnsFlutterActivity::class.java.name
            }
        } finally {
            // served off (a reload of the seeded features alone keeps it on for the tests after)
            StartApp.serveFeature("postorder.multi_item_returns.enabled", "false")
        }
    }

    private fun decor() = activity.window.decorView

    /** Taps the compose row that shows [text]. */
    private fun tapRow(text: String) {
        val row = nodes(decor()).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The picked item's details, from the shipment's return button. */
    private fun openItemDetails(item: String): ReturnRequestBinding {
        val panel = openShipment("300000187").refundPanel
        await("the return button") { panel.returnAll.isShown }
        panel.returnAll.performClick()
        await("the returnable items") { item in composeTexts(decor()) }
        tapRow(item)
        return form("fragmentItemReturnMoreDetails")
    }

    @Test
    fun aReturnGoesFromItsReasonToItsConfirmationAndIsListedUnderReturns() {
        val details = openItemDetails("Apple Juice 1L")
        // the reasons come from the stand-in: the reason field opens their sheet
        await("the reasons sheet") {
            if (destination() == "fragmentItemReturnMoreDetails") details.etReason.performClick()
            destination() == "returnReasonsBottomSheetBottomSheet"
        }
        var reason: View? = null
        await("the reasons") {
            reason = navHost.childFragmentManager.fragments.firstNotNullOfOrNull { f ->
                f.view?.all()?.firstOrNull { it is TextView && it.text.toString() == "Received the wrong item" }
            }
            reason != null
        }
        reason!!.performClick()
        await("the reason picked") { destination() == "fragmentItemReturnMoreDetails" && details.etReason.text.toString() == "Received the wrong item" }

        // once the reason's flags are in, continue goes on to the return method (pick-up is first)
        await("the return methods") {
            if (destination() == "fragmentItemReturnMoreDetails") details.btnSubmitOrGoBack.performClick()
            destination() == "fragmentReturnMethods"
        }
        val methods = form<ReturnOrderBaseBinding>("fragmentReturnMethods")
        await("the methods listed") { "Pick up from my address" in texts(methods.root) && "Drop off at a store" in texts(methods.root) }
        assertEquals("Continue", methods.btnContinue.text.toString())
        await("the refund modes") {
            if (destination() == "fragmentReturnMethods") methods.btnContinue.performClick()
            destination() == "fragmentPaymentRefundMode"
        }
        val refund = form<ReturnItemsBindingBase>("fragmentPaymentRefundMode")
        await("the refund modes listed") { "Original payment method" in texts(refund.root) }
        refund.buttonContinueShopping.performClick()

        // the review shows the stand-in's refund: the juice that may still go back (the other went
        // back already), 9.50, less the pick-up's 5.00
        val review = form<ReturnSummaryBinding>("fragmentItemReturnReview")
        // each amount beside its label (bound a frame after the button is enabled), and the button worded
        val amounts = listOf("Subtotal", "AED 9.50", "Pickup fee", "AED 5.00", "Total", "AED 4.50")
        await("the refund") { review.actionButton.isEnabled && "AED 4.50" in texts(review.root) }
        assertTrue(texts(review.root).toString(), java.util.Collections.indexOfSubList(texts(review.root), amounts) >= 0)
        assertEquals("Confirm", review.actionButton.text.toString())
        review.actionButton.performClick()

        val confirmed = form<ReturnItemDetailsBinding>("fragmentReturnConfirmed")
        await("the return number") { texts(confirmed.root).any { it.startsWith("RMA") } }
        val rma = texts(confirmed.root).first { it.startsWith("RMA") }
        // the number is on the screen, and no text of the return's screens reads "null"
        val number = confirmed.root.all().first { it is TextView && it.text.toString() == rma }
        assertTrue(number.getGlobalVisibleRect(android.graphics.Rect()))
        assertTrue(texts(confirmed.root).toString(), texts(confirmed.root).none { "null" in it } && "Return ID" in texts(confirmed.root))
        assertTrue(texts(confirmed.root).toString(), java.util.Collections.indexOfSubList(texts(confirmed.root), amounts) >= 0)

        // the new return is listed first under the customer's returns
        val screen = driver.run(driver.activityIntent(ReturnOrderActivity::class.java.name), maxScreens = 1).single()
        assertEquals(screen.texts.toString(), "Return number: $rma", screen.texts.first { it.startsWith("Return number") })
        assertTrue(screen.texts.toString(), screen.texts.none { "null" in it })
    }

    @Test
    fun continuingWithoutAReasonIsRefusedAndStaysOnTheDetails() {
        val details = openItemDetails("Potatoes 2kg")
        // the reason and comment fields and the button are worded
        assertEquals(listOf("Please select a reason", "Please explain the issue", "Continue"),
            listOf(details.etReason.hint, details.etComment.hint, details.btnSubmitOrGoBack.text).map { it.toString() })
        details.btnSubmitOrGoBack.performClick()
        val refusal = { ShadowToast.getLatestToast()?.view?.all()?.filterIsInstance<TextView>()?.joinToString { it.text } }
        await("the refusal") { refusal() == "Please choose a reason for the return" }
        assertEquals("fragmentItemReturnMoreDetails", destination())
    }

    @Test
    fun anItemsRowOpensTheItemsOwnDetails() {
        openShipment("300000187")
        var row: ConsignmentGroupItemBinding? = null
        await("the juice's row") {
            row = decor().all().firstNotNullOfOrNull { v -> (DataBindingUtil.getBinding<ViewDataBinding>(v) as? ConsignmentGroupItemBinding)?.takeIf { "Apple Juice 1L" in texts(v) } }
            row != null
        }
        row!!.container.performClick()
        // the screen's return-policies link is set on its own words in the sentence
        val item = form<OrderHistoryBinding>("fragmentOrderShipmentItemDetails")
        assertEquals("Check return policies", item.returnPoliciesText.text.toString())
        assertTrue(texts(item.root).toString(), "Apple Juice 1L" in texts(item.root))
    }

    /** The return quantity sheet's options, bound again with a new selection, keep one divider. */
    @Test
    fun theQuantityOptionsBoundAgainKeepOneDivider() {
        val sheet = DataBindingUtil.inflate<ProductLabelsBinding>(activity.layoutInflater, R.layout.fragment_return_quantity_bottom_sheet, null, false)
        sheet.setDetails(object : adapters.QuantityAdapter.QuantityListener { override fun onQuantitySelected(qty: String?) {} })
        sheet.setLabels(arrayListOf("1", "2"))
        sheet.executePendingBindings()
        sheet.setTitle("2")
        sheet.executePendingBindings()
        assertEquals(1, ((sheet.root as ViewGroup).getChildAt(0) as androidx.recyclerview.widget.RecyclerView).itemDecorationCount)
    }
}
