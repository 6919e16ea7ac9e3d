/*
 * Opens the in-store landing page through a deep link and checks which services it lists for a
 * guest and for a signed-in user, and what each service message opens. Before each test, start
 * brings up BackendServer and chooses the store. landing clears the served feature flag and runs
 * the link. It checks that the link resolved as deep link type 32 to InstoreLandingPageActivity,
 * and returns the resumed page with its texts. The besides argument lets a second page be found
 * while the first is still resumed. The second test sums Compose recomposer change counts over
 * idle time.
 */
package instore

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefour.instore.feature.facePay.FacePayOnBoardingActivity
import com.jalladex.carrefour.instore.feature.landingpage.InstoreLandingPageActivity
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn
import java.time.Duration

/** The in-store landing page: the services the store's features list, by user, and what each opens. */
@RunWith(RobolectricTestRunner::class)
class InstoreLandingTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    private fun landing(besides: InstoreLandingPageActivity? = null): Pair<InstoreLandingPageActivity, List<String>> {
        // Null serves no feature flag, so the page lists what the store's default features give.
        StartApp.serveFeature(null)
        // the home page's in-store row links to the landing page (IntentRouter's type 32)
        val screen = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/instore"), maxScreens = 2).last()
        // deepLinkTypes is compared as a whole list, so the run must have routed exactly one link.
        assertEquals(listOf<Int?>(32), driver.deepLinkTypes)
        assertEquals(InstoreLandingPageActivity::class.java.name, screen.name)
        // single with !== besides leaves out the earlier page by identity; with no earlier page it
        // requires exactly one resumed landing page.
        val page = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<InstoreLandingPageActivity>().single { it !== besides }
        return page to screen.texts
    }

    @Test
    fun aGuestSeesScanAndGoAndFacePayAndEachOpensItsScreen() {
        val (page, texts) = landing()
        assertTrue(texts.toString(), texts.containsAll(listOf("In-store experience", "Faster way to shop", "Pay in the store with your face")))
        // food to go is served for signed-in users only
        assertFalse(texts.toString(), texts.contains("Order food to go"))

        // onMessage is called directly with the service key that the page's listener receives.
        page.productListener.onMessage("SCAN_AND_GO")
        assertEquals(FendeMexActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        page.productListener.onMessage("FACEPAY")
        assertEquals(FacePayOnBoardingActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // a service the page does not know opens nothing
        page.productListener.onMessage("NOPE")
        // Each nextStartedActivity call takes one started intent off the queue, so null here means
        // the unknown key started nothing.
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun aUsersPageBesideAGuestsStillOpenIdlesWithItsOwnGrid() {
        // the guest's page (two services) stays composed while a user's page (three) opens
        val (guests, _) = landing()
        // Signing in between the two opens gives the second page a user, and with it the
        // three-service grid.
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val (_, texts) = landing(besides = guests)
        assertTrue(texts.toString(), "Faster way to shop" in texts)
        val looper = shadowOf(Looper.getMainLooper())
        // The first half second lets the new page finish composing before the baseline count is
        // taken.
        looper.idleFor(Duration.ofMillis(500))
        // changeCount is summed over every running Recomposer, so equal sums a second apart mean
        // that neither the guest's page nor the user's page composed while idle.
        val changes = Recomposer.runningRecomposers.value.sumOf { it.changeCount }
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("compositions while idle", changes, Recomposer.runningRecomposers.value.sumOf { it.changeCount })
    }
}
