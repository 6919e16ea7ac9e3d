/*
 * Opens the live shopping screen against a BackendServer started once for the class, reaching it
 * both by its activity name and by a show's link, and checks which shows it displays. The live
 * show is featured with its join text and countdown, apart from the listed past shows. A linked
 * show appears alone.
 */
package livevideo

import backend.BackendServer
import org.junit.Assert.assertEquals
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

        /**
         * Started once for all tests; each test builds its own StartDriver but shares the one
         * server and backend.url.
         */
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
        // The countdown's exact text changes with time, so only its ending is checked.
        assertTrue(texts.any { it.endsWith("left to join") })
        assertTrue(texts.containsAll(listOf("Past shows", "Tech deals of the week", "Kitchen essentials")))
        // the live show is featured, not listed among the past ones
        assertFalse(texts.contains("Fresh market live"))
    }

    /** A show's link (`/liveshopping/<show id>`) opens the shows screen on that show alone. */
    @Test
    fun aShowsLinkOpensTheScreenOnThatShow() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")

        val screen = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/liveshopping/show-tech")).last()

        assertEquals(SHOWS, screen.name)
        assertTrue(screen.texts.toString(), screen.texts.contains("Tech deals of the week"))
        // Only the linked show is on the screen, and another past show is absent.
        assertFalse(screen.texts.contains("Kitchen essentials"))
    }

}
