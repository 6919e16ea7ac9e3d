package postorder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.AppComponentHolder
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.detail.view.activity.TrackingWebViewActivity
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.myorders.fragments.ShipmentDetailsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import postorder.databinding.OrderRefundItemBinding
import postorder.databinding.ShipmentItemBinding
import start.StartApp
import start.StartDriver
import start.signIn

/** My orders from the start: the signed-in user's orders on the stand-in, a shipment's details, its tracking and cancelling it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp") // the list below the search field shows the first three orders
class MyOrdersTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)
    private lateinit var activity: Activity

    @Before
    fun openMyOrders() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae") // the store's configuration, as the start loads it: the rows' buttons follow it
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(MyOrdersActivityV3::class.java.name), maxScreens = 1)
        activity = AppComponentHolder.getApplication().currentActivity!!
    }

    private fun View.find(match: (View) -> Boolean): List<View> = when {
        match(this) -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).find(match) }
        else -> emptyList()
    }

    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /** The texts of a view and its children, Compose ones through their semantics. */
    private fun textsOf(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.children.forEach(::walk)
        }
        view.all().forEach { v ->
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is android.widget.TextView && !v.text.isNullOrEmpty()) out.add(v.text.toString())
        }
        return out
    }

    /** Opens the details of the shipment of the order [code] from its row in the list. */
    private fun openShipment(code: String): ShipmentDetailsFragment {
        val list = activity.findViewById<ViewGroup>(R.id.rv_my_orders)!!
        val order = (0 until list.childCount).map { list.getChildAt(it) }.first { code in textsOf(it) }
        order.find { (it.tag as? ShipmentItemBinding)?.root === it }.first().performClick()
        var details: ShipmentDetailsFragment? = null
        driver.idleUntil {
            details = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.fragments?.firstOrNull { it is ShipmentDetailsFragment } as ShipmentDetailsFragment?
            details?.view != null
        }
        return details!!
    }

    private fun binding(fragment: Fragment): OrderRefundItemBinding =
        fragment.requireView().all().firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? OrderRefundItemBinding }

    @Test
    fun theListShowsTheOrdersAndAShipmentOpensItsDetailsAndTracking() {
        val texts = driver.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("300000215", "300000201", "300000187")))

        // the shipment on its way with a tracking page offers Track on its row and on its details
        val list = activity.findViewById<ViewGroup>(R.id.rv_my_orders)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "300000215" in textsOf(it) }
            .find { it.tag is ShipmentItemBinding }.first().tag as ShipmentItemBinding
        assertTrue(row.trackOrderButton.isShown)
        assertEquals("Track your order", row.trackOrderButton.text.toString())
        assertEquals("View details", row.viewDetailsButton.text.toString())
        row.trackOrderButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TrackingWebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        val track = binding(openShipment("300000215")).refundPanel.reorderAll
        assertTrue(track.isShown)
        assertEquals("Track your order", track.text.toString())
        track.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tracking = shadowOf(activity).nextStartedActivity
        assertEquals(TrackingWebViewActivity::class.java.name, tracking?.component?.className)
        assertTrue(tracking.getStringExtra("shipment_tracking_url").orEmpty().isNotEmpty())
        // the tracking screen's one title is the one it sets, not the app's name beside it
        val title = driver.run(tracking, maxScreens = 1).single().texts
        assertTrue(title.toString(), "Track my order" in title && "Shop" !in title)
    }

    /** A delivered shipment's details list its items one under another, and no text of theirs reads "null". */
    @Test
    fun aDeliveredShipmentsDetailsListItsItems() {
        val root = openShipment("300000187").requireView()
        driver.idleUntil { "Carrots 1kg" in textsOf(root) }
        val tops = listOf("Apple Juice 1L", "Tomatoes 1kg", "Potatoes 2kg", "Carrots 1kg").map { name ->
            val row = root.find { it is android.widget.TextView && it.text.toString() == name }.single()
            assertTrue(name, row.isShown && row.width > 0)
            IntArray(2).also { row.getLocationOnScreen(it) }[1]
        }
        assertEquals(tops.sorted().distinct(), tops)
        val shown = root.find { it is android.widget.TextView && it.isShown }.map { (it as android.widget.TextView).text.toString() }
        assertFalse(shown.toString(), shown.any { "null" in it })
        assertTrue(shown.toString(), "Shipment number 1" in shown)
    }

    /** An open shipment's items read their ordered quantities (nothing delivered yet), none of them rejected. */
    @Test
    fun anOpenShipmentsItemsReadTheirOrderedQuantities() {
        val root = openShipment("300000201").requireView()
        driver.idleUntil { "Red Apples 1kg" in textsOf(root) }
        val shown = textsOf(root)
        assertTrue(shown.toString(), "Qty: 2" in shown && "Qty: 0" !in shown)
        assertFalse(shown.toString(), shown.any { "rejected" in it })
    }

    /** The Compose nodes of the latest dialog (the cancel sheet), and a tap on the one that shows [text]. */
    private fun sheetNodes(): List<SemanticsNode> {
        val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: return emptyList()
        return root.all().filterIsInstance<ViewRootForTest>().flatMap { r ->
            generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
        }
    }

    private fun sheetNode(text: String): SemanticsNode? = sheetNodes()
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }

    @Test
    fun anOpenShipmentIsCancelledForAPickedReason() {
        val details = openShipment("300000201")
        val panel = binding(details).refundPanel
        assertTrue(panel.cancel.isShown)
        assertEquals("Cancel shipment", panel.cancel.text.toString())
        panel.cancel.performClick()
        val cancel = activity.getString(com.cysanex.base.R.string.cancel_shipment_question)
        // the sheet lists the stand-in's reasons; cancelling stays off until one is picked
        driver.idleUntil { sheetNode("Ordered by mistake") != null }
        assertTrue(SemanticsProperties.Disabled in sheetNode(cancel)!!.config)
        Snapshot.withMutableSnapshot { sheetNode("Ordered by mistake")!!.config[SemanticsActions.OnClick].action!!.invoke() }
        driver.idleUntil { SemanticsProperties.Disabled !in sheetNode(cancel)!!.config }
        sheetNode(cancel)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // the stand-in cancelled it: the button goes and the cancelled state shows
        driver.idleUntil { !panel.cancel.isShown && panel.statusContainer.isShown }
    }
}
