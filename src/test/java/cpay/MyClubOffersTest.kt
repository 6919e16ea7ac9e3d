/*
 * Opens the club offers screen for a chosen store against the local BackendServer and reads its
 * visible texts. Before each test, the server is reset, English is set and an account is signed
 * in. offersScreen then sets the store id, passes the saved token in the intent and waits a fixed
 * three seconds for the screen to load. One store has offers with discounts and points, and the
 * other has none and shows the empty state.
 */
package cpay

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartDriver
import start.signIn
import java.time.Duration

/** MyClub offers (MyClubOffersActivity, opened as the More menu's "my-offers" opens it) against the stand-in's offers. */
@RunWith(RobolectricTestRunner::class)
class MyClubOffersTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs once before the class and publishes the server address as backend.url.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        BackendServer.reset()
        BaseSharedPreferences(app).saveLanguageCode("en")
        signIn(app, "amal@example.com", "Secret#2024")
    }

    private fun offersScreen(store: String): List<String> {
        BaseSharedPreferences(app).setStoreId(store)
        // The token saved by signing in travels in the intent under "zionToken".
        val intent = MyClubOffersActivity.createIntent(app).putExtra("zionToken", BaseSharedPreferences(app).getZionToken())
        val activity = Robolectric.buildActivity(MyClubOffersActivity::class.java, intent).setup().get()
        // No condition ends this wait. The looper runs for a fixed 3 s of wall time, because both
        // the filled list and the empty state are checked afterwards and neither can serve as a
        // stop signal for both tests.
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return StartDriver(null).texts(activity)
    }

    @Test
    fun theStoresOffersAreListedWithTheirDiscountAndPoints() {
        val texts = offersScreen("mafuae")
        // The texts are passed as the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Fresh fruit", "On all fruit this week", "20%", "200 points", "Dairy", "Bakery")))
    }

    @Test
    fun aStoreWithoutOffersShowsTheEmptyState() {
        val texts = offersScreen("mafsau")
        assertTrue(texts.toString(), texts.contains("No MyClub offers right now"))
        // Also checks that the first store's offers do not appear for this store.
        assertTrue(texts.toString(), !texts.contains("Fresh fruit"))
    }
}
