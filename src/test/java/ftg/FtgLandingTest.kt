/*
 * Robolectric tests that launch FtgMainActivity against a local backend server and check the first
 * screen it shows. Each test calls start, which starts the server, points backend.url at it,
 * chooses the store, signs in when asked and runs the activity intent. reseed resets the server
 * after each test. The second test sets the instructions as read before start, so the landing page
 * shows instead of them.
 */
package ftg

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.StartDriver
import start.signIn

/** Food to go (FtgMainActivity): its instructions on a first visit, then its landing page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FtgLandingTest {

    private val ftg = "com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity"

    private fun start(user: Boolean): Pair<StartDriver, StartDriver.Screen> {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        if (user) signIn(driver.app, "amal@example.com", "Secret#2024")
        // The driver is returned along with the screen so that callers can keep waiting on it.
        // single() fails unless the run returns exactly one screen.
        return driver to driver.run(driver.activityIntent(ftg), maxScreens = 1).single()
    }

    @After
    fun reseed() = BackendServer.reset()

    /**
     * single() throws unless exactly one resumed activity is an FtgMainActivity.
     */
    private fun resumed(): FtgMainActivity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<FtgMainActivity>().single()

    @Test
    fun aFirstVisitShowsTheInstructions() {
        val (_, screen) = start(user = true)
        assertEquals(ftg, screen.name)
        // The message is the full text list, so a failure shows what was on screen.
        assertTrue(screen.texts.toString(), "Choose your food from the menu and pay in the app." in screen.texts)
        assertTrue(screen.texts.toString(), "Next" in screen.texts)
        // on the screen, below the toolbar
        assertTrue(resumed().findViewById<android.view.View>(com.jalladex.carrefouruae.R.id.ftg_nav_host_fragment_container)!!.getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun theLandingPageShowsTheUsersOrdersStillInTheKitchenWithTheirStatus() {
        // the instructions read, as their "Continue" leaves them
        BaseSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).setMftgInstructionsReadByUser(true)
        // start comes after the preference is written, so the activity opens past the
        // instructions.
        val (driver, _) = start(user = true)
        // Waits until the kitchen status text appears and returns the screen texts at that moment.
        // The asserts below check that snapshot.
        val texts = driver.settled(resumed()) { "Your food is in the pan" in it }
        assertTrue(texts.toString(), "Order" in texts)
        // the two orders not yet collected, each with its token and status; the collected one (A02) is not shown
        assertTrue(texts.toString(), "A12" in texts && "A15" in texts && "Your order is ready for pick up" in texts)
        assertTrue(texts.toString(), "A02" !in texts)
    }
}
