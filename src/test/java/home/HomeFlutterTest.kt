/*
 * Runs the app's start with the revamp.home.enabled feature served. It checks that the last screen
 * is HomePageFlutterActivity, which hosts a HomePageFlutterFragment whose view is a FlutterView.
 * The store is chosen before the feature is served, and StartDriver follows the launcher intent
 * through at most two screens. After each test the backend is reset and the served feature
 * cleared, so later tests in the same JVM start without the revamp.
 */
package home

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomePageFlutterActivity
import flutter.home.HomePageFlutterFragment
import io.flutter.embedding.android.FlutterView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** The home revamp (revamp.home.enabled) on: the start opens the Flutter home instead of HomeActivityV2. */
@RunWith(RobolectricTestRunner::class)
class HomeFlutterTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @After
    fun seedFeatures() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    @Test
    fun withTheHomeRevampTheSplashOpensTheFlutterHomeWhichKeepsSystemBack() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature("revamp.home.enabled")

        // maxScreens = 2 bounds the run to the start screen and the one it opens; last() is the
        // home.
        val home = driver.run(driver.launcherIntent(), maxScreens = 2).last()

        assertEquals(HomePageFlutterActivity::class.java.name, home.name)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<HomePageFlutterActivity>().single()
        // The fragment is looked up in the activity's content container.
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(fragment is HomePageFlutterFragment)
        assertTrue(fragment!!.requireView() is FlutterView)
        // system back goes to Flutter's own navigation, not to finishing the home
        activity.onBackPressedDispatcher.onBackPressed()
        // Back is sent through the OnBackPressedDispatcher, and the activity must still not be
        // finishing afterwards.
        assertFalse(activity.isFinishing)
    }
}
