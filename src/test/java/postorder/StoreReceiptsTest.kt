/*
 * Runs the store receipts flow under Robolectric against a local BackendServer: a receipts link
 * opens the list, the test waits for rows to bind, checks two amounts, taps the first row and then
 * runs the details activity that tap started. The server is started once for the class and its URL
 * is published through the backend.url property. Each test then resets the server's data and
 * stores the store and language before it opens anything.
 */
package postorder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailActivity
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartDriver
import start.signIn

/** The store receipts from their link: the signed-in customer's receipts from the stand-in, and one receipt's details. */
@RunWith(RobolectricTestRunner::class)
class StoreReceiptsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the server pick a free port, so url() can only be read after start has
            // returned.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh driver, and reset()
     * writes the preferences of this driver's app.
     */
    private val driver = StartDriver(null)

    @Before
    fun reset() {
        BackendServer.reset()
        // These values match the mafuae and en segments of the receipts link.
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
    }

    private fun openReceipts(): StoreReceiptsActivity {
        // Up to two screens are allowed so the link may pass through one screen before the
        // receipts list; the assertion checks the last one and prints every screen name if it
        // fails.
        val screens = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/receipts"), maxScreens = 2)
        assertEquals(screens.map { it.name }.toString(), StoreReceiptsActivity::class.java.name, screens.last().name)
        // A Screen only carries a name, so the live activity is taken from the resumed stage;
        // single() fails if none or several are resumed.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<StoreReceiptsActivity>().single()
    }

    @Test
    fun theReceiptsLinkListsTheCustomersReceiptsAndARowOpensItsDetails() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val receipts = openReceipts()
        val list = receipts.findViewById<RecyclerView>(R.id.receipt_list)!!
        // A non-zero item count alone does not mean rows are laid out; both conditions must hold
        // before the texts are read.
        driver.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        val texts = driver.texts(receipts)
        assertTrue(texts.toString(), texts.containsAll(listOf("AED 28.49", "AED 59.00")))

        list.getChildAt(0).performClick()
        // Robolectric records the started intent instead of launching it, so it is read here and
        // run by the driver below.
        val details = shadowOf(receipts).nextStartedActivity
        assertEquals(StoreReceiptsDetailActivity::class.java.name, details?.component?.className)
        val screen = driver.run(details, maxScreens = 1).single()
        // the tapped receipt: its ticket, store and sections (Fresh food's count of items)
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("T-55012", "Marina Mall", "Fresh food", "2 items", "Beverages")))
    }
}
