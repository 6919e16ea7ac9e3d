/*
 * Exercises the active-order surfaces outside the orders list under Robolectric: the home screen's
 * express-order strip and two launcher widgets. A custom ShadowAppWidgetManager turns an update
 * addressed to a provider into one for each of that provider's widget ids. That way views the app
 * pushes by ComponentName reach widgets made with createWidget, and getViewFor can read them back.
 * The service test starts ForegroundServiceActiveOrder by hand and polls the widget until its
 * container shows. It restores the default time zone and destroys the service afterwards, whether
 * or not the checks pass.
 */
package postorder

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.expressorder.ExpressOrdersWidget
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.carrefournow.NowOrderSummaryDetailActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.expressorders.ui.view.ExpressOrderItem
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.widgets.components.MinimalOrderWidget
import com.teldatec.features.postorder.widgets.components.QuickLinksHomeWidget
import com.teldatec.features.postorder.widgets.services.ForegroundServiceActiveOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * The active orders outside the orders list: the home screen's NOW strip, and the active-order
 * widget on the launcher, which its service fills from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderWidgetsTest.LauncherWidgets::class])
class OrderWidgetsTest {

    /** The launcher's side of a widget update addressed to a provider: each of its placed widgets is redrawn. */
    @Implements(AppWidgetManager::class)
    class LauncherWidgets : ShadowAppWidgetManager() {
        /**
         * Delegates to the id-array overload, so the widgets found for the provider receive the
         * same RemoteViews.
         */
        @Implementation
        protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
            updateAppWidget(getAppWidgetIds(provider), views)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    /**
     * Only the server is reset here; each test sets its own store, preferences and sign-in.
     */
    @Before
    fun reset() = BackendServer.reset()

    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /**
     * Reads shown, non-empty TextViews only; Compose text is not picked up.
     */
    private fun texts(view: View): List<String> =
        view.all().filter { it.isShown && it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    @Test
    fun theHomeStripListsTheExpressOrdersUnderWayAndOpensOnesSummary() {
        StartApp.chooseStore(driver.app, "mafsau")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.launcherIntent(), maxScreens = 2)
        // Picks the resumed HomeActivityV2 rather than currentActivity; single() fails if there is
        // none or more than one.
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()

        var rows: List<ExpressOrderItem> = emptyList()
        driver.idleUntil {
            // Reassigned on every poll, so the rows used afterwards are the ones present when the
            // wait ended.
            rows = home.window.decorView.all().filterIsInstance<ExpressOrdersWidget>().flatMap { it.all() }.filterIsInstance<ExpressOrderItem>()
            rows.isNotEmpty()
        }
        val onItsWay = rows.first()
        // The message lists every row's texts, to show what the strip held if the check fails.
        assertTrue(rows.map { texts(it) }.toString(), texts(onItsWay).isNotEmpty())
        onItsWay.performClick()
        val summary = shadowOf(home).nextStartedActivity
        assertEquals(NowOrderSummaryDetailActivity::class.java.name, summary.component?.className)
        // Ties the tapped first row to consignment 300000215-N, the same code the summary tests
        // open.
        assertEquals("300000215-N", summary.getStringExtra("EXTRA_CONSIGNMENT_CODE"))
    }

    private fun placeWidget(): Int {
        val id = shadowOf(AppWidgetManager.getInstance(driver.app)).createWidget(MinimalOrderWidget::class.java, R.layout.minimal_order_widget)
        // Lets the work that creating the widget posts to the main looper run before the id is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return id
    }

    private fun widgetView(id: Int): View = shadowOf(AppWidgetManager.getInstance(driver.app)).getViewFor(id)

    @Test
    fun aWidgetPlacedBeforeAnyOrderWasSeenShowsNoOrders() {
        val preferences = BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        // With orders not yet seen, the widget shows ll_no_orders and hides the order container.
        preferences.setOrdersSeen(false)
        val id = placeWidget()
        val view = widgetView(id)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_no_orders)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.container)!!.visibility)
    }

    @Test
    fun theQuickLinksWidgetShowsTheCountrysLinksAndItsOrdersLinkOpensMyOrders() {
        StartApp.chooseStore(driver.app, "mafuae")
        val id = shadowOf(AppWidgetManager.getInstance(driver.app)).createWidget(QuickLinksHomeWidget::class.java, R.layout.quick_links_widget_layout)
        shadowOf(Looper.getMainLooper()).idle()
        // Links are gathered by id across the widget's whole tree, in tree order, which the
        // expected list follows.
        val links = widgetView(id).all().filter { it.id == R.id.ll_quick_item_view }
        assertEquals(listOf("My orders", "Wishlist", "Cart"), links.map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() })
        links.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The app-level started intent is resolved by the driver and compared by the class name it
        // points to.
        assertEquals(MyOrdersActivityV3::class.java.name, driver.resolve(shadowOf(driver.app).nextStartedActivity))
    }

    @Test
    fun theActiveOrderServiceDrawsTheEarliestOpenDeliveryOnTheWidget() {
        StartApp.chooseStore(driver.app, "mafuae")
        // a phone in the UAE: its today is the country's (the label compares the two days)
        val zone = java.util.TimeZone.getDefault()
        // Set before signing in and placing the widget, so every date the app formats uses this
        // zone; the finally block puts back the saved zone, which would otherwise stay set in the
        // JVM for later tests.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Dubai"))
        signIn(driver.app, "amal@example.com", "Secret#2024")
        BaseSharedPreferences(driver.app).setOrdersSeen(true)
        val id = placeWidget()
        // the system starts the service as startActiveOrderService asks (below API 34)
        val service = Robolectric.buildService(ForegroundServiceActiveOrder::class.java, Intent()).create().startCommand(0, 1)
        try {
            driver.idleUntil { widgetView(id).findViewById<View>(R.id.container)!!.visibility == View.VISIBLE }
            val view = widgetView(id)
            // the express order has no slot and the delivered, cancelled and failed ones are over:
            // tomorrow's delivery of 300000201 (its slot's end, 11:00, read as UTC and shown in the
            // country's time, the UAE's), three items, just placed
            assertEquals("Order placed", view.findViewById<TextView>(R.id.tv_delivery_status)!!.text.toString())
            // The slot ends at 11:00, read as UTC; in the UAE's UTC+4 that is 03:00 PM. It reads
            // "Tomorrow" because the device's today is also Dubai's.
            assertEquals("Tomorrow 03:00 PM", view.findViewById<TextView>(R.id.tv_arriving)!!.text.toString())
            // Only the leading count is fixed; the words after it are not checked.
            assertTrue(view.findViewById<TextView>(R.id.tv_items_count)!!.text.toString(), view.findViewById<TextView>(R.id.tv_items_count)!!.text.startsWith("3"))
            // its progress "1-4": the first of four steps
            val bar = view.findViewById<android.widget.ProgressBar>(R.id.progress_bar)!!
            // Compared as one list so that a failure shows both max and progress.
            assertEquals(listOf(4, 1), listOf(bar.max, bar.progress))
        } finally {
            // The service is destroyed before the zone is restored, so nothing it does later sees
            // the old zone.
            service.destroy()
            java.util.TimeZone.setDefault(zone)
        }
    }
}
