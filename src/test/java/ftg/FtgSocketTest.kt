package ftg

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * Food to go's live order updates: the landing page's Socket.IO connection (to the stand-in's
 * socket, whose address the stand-in serves as the socket URL setting) carries the kitchen's
 * status changes to the order details screen opened from the landing page's order notch.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FtgSocketTest : FtgScreens() {

    /**
     * amal@example.com's landing page (socket handling on or off), then Order beside the open Mall
     * kitchen (its basket created with the socket's id), back to the landing page, and A12's notch
     * tapped: its order details, as the kitchen left it (cooking).
     */
    private fun orderDetailsOfA12(socket: Boolean, orderType: String = "PICKUP"): Activity {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.set("ftgOrders", BackendServer.get("ftgOrders")!!.asJsonObject.also {
            it.getAsJsonArray("amal@example.com")[0].asJsonObject.addProperty("orderType", orderType)
        })
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature(if (socket) "mftg.socket_handling_support.enabled" else null)
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.setMftgInstructionsReadByUser(true)
        driver.run(driver.activityIntent("com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity"), maxScreens = 1)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .single { it.javaClass.simpleName == "FtgMainActivity" }
        settled(activity) { "Order history" in it }
        // connected: the socket's id kept, as ordering sends it
        if (socket) settled(activity) { preferences.sharedPreferences.getString("socketId", "").orEmpty().isNotEmpty() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = activity.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).also {
            it.latitude = 25.1180; it.longitude = 55.2005; it.time = System.currentTimeMillis()
        })
        settled(activity) { "Order" in it }
        all(activity).single { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settled(activity) { "Wraps" in it }
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        tap(activity, "A12")
        settled(activity) { "Order details" in it && "Your food is in the pan" in it }
        return activity
    }

    /** The kitchen moves the order of [basketId] on to its next status (the stand-in's kitchen side). */
    private fun kitchenAdvances(basketId: String) {
        val connection = URL(BackendServer.url() + "v1/mftg/kitchen/orders/$basketId/advance").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        assertEquals(200, connection.responseCode)
    }

    /** The kitchen has A12 ready: the open order details say so at once, pushed over the socket. */
    @Test
    fun theKitchensStatusChangeReachesTheOpenOrderDetails() {
        val activity = orderDetailsOfA12(socket = true)
        kitchenAdvances("FTG-1001")
        val texts = settled(activity) { "Your order is ready for pick up" in it }
        assertTrue(texts.toString(), "Your food is in the pan" !in texts)
    }

    /** A collection order's details show its status beside its letter token, which no number pads. */
    @Test
    fun aCollectionOrdersDetailsShowWithItsLetterToken() {
        orderDetailsOfA12(socket = false, orderType = "Collection")
    }

    /** With socket handling off the landing page opens no connection: the details keep the status they were fetched with. */
    @Test
    fun withoutSocketHandlingNoUpdateIsPushed() {
        val activity = orderDetailsOfA12(socket = false)
        kitchenAdvances("FTG-1001")
        // 3 s of the app's clock running on, long enough for a pushed status to show (as it does in the test above)
        val end = android.os.SystemClock.uptimeMillis() + 3_000
        val texts = settled(activity) { android.os.SystemClock.uptimeMillis() > end }
        assertTrue(texts.toString(), "Your food is in the pan" in texts && "Your order is ready for pick up" !in texts)
    }
}
