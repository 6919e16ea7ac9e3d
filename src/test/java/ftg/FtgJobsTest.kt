package ftg

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import org.junit.After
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
import java.time.Duration

/** Food to go's jobs, each from the landing page that FtgMainActivity opens for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FtgJobsTest {

    private lateinit var driver: StartDriver

    /** The landing page of amal@example.com, the instructions read, once its options show. */
    private fun landing(): Activity {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature(null)
        signIn(driver.app, "amal@example.com", "Secret#2024")
        BaseSharedPreferences(RuntimeEnvironment.getApplication()).setMftgInstructionsReadByUser(true)
        driver.run(driver.activityIntent("com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity"), maxScreens = 1)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .single { it.javaClass.simpleName == "FtgMainActivity" }
        settled(activity) { "More order history" in it }
        return activity
    }

    @After
    fun reseed() = BackendServer.reset()

    /** The screen's texts once [done] holds for them (the looper run meanwhile), at most 20 s of wall time. */
    private fun settled(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 20_000
        var texts = driver.texts(activity)
        while (!done(texts) && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            texts = driver.texts(activity)
        }
        assertTrue(texts.toString(), done(texts))
        return texts
    }

    private fun tap(activity: Activity, text: String) {
        settled(activity) { text in it }
        val node = all(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Taps the clickable image without words that the label [text] is drawn over. */
    private fun tapBeside(activity: Activity, text: String) {
        settled(activity) { text in it }
        all(activity).single { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Every semantics node of the Compose roots under the window. */
    private fun all(activity: Activity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
    }

    /** My orders (the landing page's first option) opens the orders screen, which asks the stand-in for the user's orders. */
    @Test
    fun myOrdersOpensTheOrdersScreen() {
        val activity = landing()
        tap(activity, "More order history")
        val orders = settled(activity) { "My orders" in it }
        assertTrue(orders.toString(), "In-store more" !in orders)
    }

    /** Places the device at [latitude], [longitude] for the screen's location manager, the location permission held. */
    private fun locatedAt(activity: Activity, latitude: Double, longitude: Double) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = activity.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        })
    }

    /** Order, near an open kitchen, opens a basket there and goes on to the kitchen's menu screen, under its name. */
    @Test
    fun orderingNearAnOpenKitchenOpensItsMenuScreen() {
        val activity = landing()
        locatedAt(activity, 25.1180, 55.2005)
        tapBeside(activity, "Order")
        // the landing page gone (it slides out) and the kitchen's name shown
        val texts = settled(activity) { ("Mall Kitchen" in it && "More order history" !in it) || "Kitchen closed" in it }
        assertTrue(texts.toString(), "Kitchen closed" !in texts)
    }

    /** Ordering while the nearest kitchen is closed is refused: the landing page says the kitchen is closed. */
    @Test
    fun orderingFromAClosedKitchenIsRefused() {
        val activity = landing()
        // beside the Marina kitchen, which is closed; the open one is 7 km away
        locatedAt(activity, 25.0806, 55.1405)
        tapBeside(activity, "Order")
        val texts = settled(activity) { "Kitchen closed" in it }
        // with the hours it opens at, in place of the loading view of a menu
        assertTrue(texts.toString(), "The kitchen opens at 10:00 AM." in texts && "Preparing your menu" !in texts)
    }

    /** More lists the dashboard options the store's configuration names (the last one, more itself, left out). */
    @Test
    fun moreListsTheConfiguredOptions() {
        val activity = landing()
        tap(activity, "In-store more")
        val texts = settled(activity) { "More order history" in it }
        assertTrue(texts.toString(), "In-store more" in texts && "More order history description" in texts)
    }
}
