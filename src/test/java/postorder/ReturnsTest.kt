package postorder

import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartDriver
import start.signIn

/** The customer's returns, as the profile's returns route opens them, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReturnsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Before
    fun reset() = BackendServer.reset()

    @Test
    fun theReturnsScreenListsTheCustomersReturns() {
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val screen = driver.run(driver.activityIntent(ReturnOrderActivity::class.java.name), maxScreens = 1).single()

        // the two seeded returns of the 10 Dec order, newest first (a row shows its products as thumbnails)
        val rows = screen.texts.filter { it.startsWith("Return number") || it.startsWith("Order number") }
        assertEquals(screen.texts.toString(), listOf("Return number RMA690011", "Order number 300000187",
            "Return number RMA690004", "Order number 300000187"), rows)
    }
}
