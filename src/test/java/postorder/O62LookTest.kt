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
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import java.io.File
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import postorder.databinding.OrderRefundItemBinding
import postorder.databinding.ReturnItemDetailsBinding
import postorder.databinding.ReturnItemsBindingBase
import postorder.databinding.ReturnOrderBaseBinding
import postorder.databinding.ReturnRequestBinding
import postorder.databinding.ReturnSummaryBinding
import postorder.databinding.ShipmentItemBinding
import start.StartDriver
import start.signIn

@RunWith(RobolectricTestRunner::class)
class O62LookTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendServer.start(0); System.setProperty("backend.url", BackendServer.url()) }
    }
    private val dir = File("target/o62")
    private val driver = StartDriver(dir)
    private lateinit var activity: MyOrdersActivityV3

    @Before fun open() {
        System.getProperty("o62.q")?.let { org.robolectric.RuntimeEnvironment.setQualifiers(it) }
        BackendServer.reset()
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(MyOrdersActivityV3::class.java.name), maxScreens = 1)
        activity = AppComponentHolder.getApplication().currentActivity as MyOrdersActivityV3
    }
    private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
    private fun nodes(root: View): List<SemanticsNode> = root.all().filterIsInstance<ViewRootForTest>().flatMap { r ->
        generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
    private fun texts(root: View): List<String> = root.all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } +
        nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private val navHost get() = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private fun destination(): String = navHost.navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }.toString()
    private fun await(step: String, done: () -> Boolean) {
        try { driver.idleUntil(done) } catch (e: AssertionError) { shot("FAIL-$step"); throw AssertionError("$step: at ${destination()} ${texts(activity.window.decorView)}") }
    }
    private fun shot(name: String) {
        driver.idleUntil { true }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
        val f = driver.screenshot(activity)!!
        f.renameTo(File(dir, "$name.png"))
        println("SHOT $name: " + driver.texts(activity).joinToString(" | "))
        val out = StringBuilder()
        fun dump(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            val loc = IntArray(2); v.getLocationInWindow(loc)
            val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
            out.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(" ").append(id).append(" [").append(loc[0]).append(",").append(loc[1]).append(" ").append(v.width).append("x").append(v.height).append("]")
            if (v is TextView) out.append(" '").append(v.text).append("'")
            out.append("\n")
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
        }
        dump(decor(), 0)
        File(dir, "$name.txt").writeText(out.toString())
    }
    private inline fun <reified B : ViewDataBinding> form(d: String): B {
        var form: B? = null
        await("open $d") {
            form = navHost.childFragmentManager.fragments.firstNotNullOfOrNull { f -> f.view?.all()?.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B } }
            destination() == d && form != null
        }
        return form!!
    }
    private fun openShipment(code: String): OrderRefundItemBinding {
        val list = activity.findViewById<ViewGroup>(R.id.rv_my_orders)!!
        val order = (0 until list.childCount).map { list.getChildAt(it) }.first { code in texts(it) }
        order.all().first { (it.tag as? ShipmentItemBinding)?.root === it }.performClick()
        return form("fragmentOrderShipmentDetails")
    }
    private fun decor() = activity.window.decorView
    private fun tapRow(text: String) {
        val row = nodes(decor()).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test fun look() {
        shot("01-myorders")
        val panel = openShipment("300000187").refundPanel
        await("the return button") { panel.returnAll.isShown }
        shot("02-shipment-187")
        panel.returnAll.performClick()
        await("the returnable items") { "Apple Juice 1L" in texts(decor()) }
        shot("03-returnable")
        tapRow("Apple Juice 1L")
        val details = form<ReturnRequestBinding>("fragmentItemReturnMoreDetails")
        shot("04-item-details")
        await("the reasons sheet") {
            if (destination() == "fragmentItemReturnMoreDetails") details.etReasonComment.performClick()
            destination() == "returnReasonsBottomSheetBottomSheet"
        }
        var reason: View? = null
        await("the reasons") {
            reason = navHost.childFragmentManager.fragments.firstNotNullOfOrNull { f -> f.view?.all()?.firstOrNull { it is TextView && it.text.toString() == "Received the wrong item" } }
            reason != null
        }
        reason!!.performClick()
        await("the reason picked") { destination() == "fragmentItemReturnMoreDetails" && details.etReasonComment.text.toString() == "Received the wrong item" }
        shot("05-item-details-reason")
        await("the return methods") {
            if (destination() == "fragmentItemReturnMoreDetails") details.btnSubmitOrGoBack.performClick()
            destination() == "fragmentReturnMethods"
        }
        val methods = form<ReturnOrderBaseBinding>("fragmentReturnMethods")
        await("the methods listed") { "Pick up from my address" in texts(methods.root) }
        shot("06-methods")
        await("the refund modes") {
            if (destination() == "fragmentReturnMethods") methods.btnContinue.performClick()
            destination() == "fragmentPaymentRefundMode"
        }
        val refund = form<ReturnItemsBindingBase>("fragmentPaymentRefundMode")
        await("the refund modes listed") { "Original payment method" in texts(refund.root) }
        shot("07-refund")
        refund.buttonContinueShopping.performClick()
        val review = form<ReturnSummaryBinding>("fragmentItemReturnReview")
        await("the refund") { review.actionButton.isEnabled }
        shot("08-review")
        review.actionButton.performClick()
        val confirmed = form<ReturnItemDetailsBinding>("fragmentReturnConfirmed")
        await("the return number") { texts(confirmed.root).any { it.startsWith("RMA") } }
        shot("09-confirmed")
        val screens = driver.run(driver.activityIntent(ReturnOrderActivity::class.java.name), maxScreens = 1)
        println("SHOT returns: " + screens.single().texts)
    }

    @Test fun lookOthers() {
        openShipment("300000201")
        shot("10-shipment-201")
    }
}
