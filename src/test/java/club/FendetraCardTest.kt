package club

import backend.BackendServer
import com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver
import start.signIn

/** The partner card screen from the start: its members injected, it shows its landing page. */
@RunWith(RobolectricTestRunner::class)
class FendetraCardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun thePartnerCardScreenShowsItsLandingPage() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val screen = driver.run(driver.activityIntent(FendetraCardActivity::class.java.name), maxScreens = 1).single()

        assertEquals(FendetraCardActivity::class.java.name, screen.name)
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Link your Essad card", "Link card")))
    }
}
