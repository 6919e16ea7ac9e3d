/*
 * Opens the help screen through StartDriver with a local BackendServer and a chosen store. It
 * finds the one resumed NeedHelpActivity through the lifecycle monitor, checks that it has an
 * action bar, and checks that navigating up finishes it.
 */
package account

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.feature.help.view.activity.NeedHelpActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** The need help screen: its toolbar is the action bar, whose up arrow closes the screen. */
@RunWith(RobolectricTestRunner::class)
class NeedHelpTest {

    @Test
    fun upClosesTheScreen() {
        // The server is started and its URL is set as the backend.url property before StartDriver
        // is built and the store is chosen.
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.activityIntent(NeedHelpActivity::class.java.name), maxScreens = 1)
        // single() fails the test unless exactly one resumed NeedHelpActivity exists.
        val screen = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<NeedHelpActivity>().single()
        assertTrue(screen.supportActionBar != null)
        // This is called directly instead of clicking the arrow, so isFinishing shows that the
        // activity asked to close itself.
        screen.onSupportNavigateUp()
        assertTrue(screen.isFinishing)
    }
}
