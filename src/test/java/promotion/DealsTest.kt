/*
 * Opens the deals link through the driver and checks that DealsActivity shows the page's
 * promotions, brands and product sections in order. Each test starts BackendServer, resets its
 * data and chooses the mafuae store before the link runs.
 */
package promotion

import backend.BackendServer
import com.jalladex.carrefouruae.feature.deal.DealsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** Deals (DealsActivity) from the site's deals link: the stand-in's deals page. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        // Resetting right after the server starts means the test begins from seeded data even if
        // an earlier test left changes.
        BackendServer.reset()
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @After
    fun reseed() = BackendServer.reset()

    @Test
    fun theDealsLinkShowsTheDealsPage() {
        val deals = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/deals")).last()
        assertEquals(DealsActivity::class.java.name, deals.name)
        // the page's promotions, brands and product grid, in the page's order
        assertTrue(deals.texts.toString(), deals.texts.containsAll(listOf("Promotions", "Back to school", "Our brands", "Oranges 1kg")))
        // indexOf returns -1 for a missing text, but the containsAll check above has already made
        // sure both texts are present.
        assertTrue(deals.texts.indexOf("Promotions") < deals.texts.indexOf("Our brands"))
    }
}
