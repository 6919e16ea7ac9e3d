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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import java.time.Duration
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn

/** The food-to-go tests' driver and their ways of reading and tapping the screens. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
abstract class FtgScreens {

    protected lateinit var driver: StartDriver

    @After
    fun reseed() {
        StartApp.serveFeature(null)
        BackendServer.reset()
    }

    /** The landing page of amal@example.com (the instructions read, [features] served), once its options show. */
    protected fun landing(vararg features: String): FragmentActivity {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        features.forEach { StartApp.serveFeature(it) }
        signIn(driver.app, "amal@example.com", "Secret#2024")
        BaseSharedPreferences(RuntimeEnvironment.getApplication()).setMftgInstructionsReadByUser(true)
        driver.run(driver.activityIntent("com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity"), maxScreens = 1)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .single { it.javaClass.simpleName == "FtgMainActivity" } as FragmentActivity
        settled(activity) { "Order history" in it }
        return activity
    }

    /** The fragment of [type] shown in the activity (in the nav host or a dialog), or null. */
    protected fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T? {
        fun walk(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull { if (type.isInstance(it)) it else walk(it.childFragmentManager.fragments) }
        return walk(activity.supportFragmentManager.fragments)?.let { type.cast(it) }
    }

    /** The screen's texts once [done] holds for them, the app run meanwhile (StartDriver.settled). */
    protected fun settled(activity: Activity, done: (List<String>) -> Boolean): List<String> = driver.settled(activity, done)

    protected fun tap(activity: Activity, text: String) {
        settled(activity) { text in it }
        val node = all(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Taps the clickable image without words that the label [text] is drawn over. */
    protected fun tapBeside(activity: Activity, text: String) {
        settled(activity) { text in it }
        all(activity).single { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Clicks the add button of the product row named [name] (the last button without words in its card). */
    protected fun tapAdd(activity: Activity, name: String) {
        settled(activity) { name in it }
        val node = all(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }
        fun buttons(n: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")) listOf(n) else emptyList()) +
                n.children.flatMap { buttons(it) }
        generateSequence(node) { it.parent }.map { buttons(it) }.first { it.isNotEmpty() }.last()
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The visible view under [view] whose id is named [id]. */
    protected fun find(view: View, id: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), id)?.let { return it }
        return null
    }

    /** Clicks the view of the window whose id is named [id]. */
    protected fun click(activity: Activity, id: String) {
        find(activity.window.decorView, id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The Compose roots under the window. */
    protected fun roots(activity: Activity): List<ViewRootForTest> {
        val roots = ArrayList<ViewRootForTest>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return roots
    }

    protected fun all(activity: Activity): List<SemanticsNode> =
        roots(activity).flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }

    /** Places the device at [latitude], [longitude] for the screen's location manager, the location permission held. */
    protected fun locatedAt(activity: Activity, latitude: Double, longitude: Double) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = activity.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        })
    }
}
