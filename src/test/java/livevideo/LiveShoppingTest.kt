package livevideo

import backend.BackendServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the start command draws it
class LiveShoppingTest {

    companion object {
        private const val SHOWS = "com.jalladex.carrefouruae.feature.nortavia.NortaViaActivity"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun theLiveShowIsFeaturedAndThePastShowsListed() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")

        val texts = driver.run(driver.activityIntent(SHOWS), maxScreens = 1).single().texts

        assertTrue(texts.toString(), texts.contains("Join the show"))
        assertTrue(texts.any { it.startsWith("Left to join") })
        assertTrue(texts.containsAll(listOf("Past shows", "Tech deals of the week", "Kitchen essentials")))
        // the live show is featured, not listed among the past ones
        assertFalse(texts.contains("Fresh market live"))
    }

}
