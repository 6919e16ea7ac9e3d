package postorder

import android.content.Intent
import backend.BackendServer
import com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
    @Config(qualifiers = "h1000dp") // a row stacks its texts over its status and products: two rows need a tall screen
    fun theReturnsScreenListsTheCustomersReturns() {
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val screen = driver.run(driver.activityIntent(ReturnOrderActivity::class.java.name), maxScreens = 1).single()

        // the two seeded returns of the 10 Dec order, newest first (a row shows its products as thumbnails)
        val rows = screen.texts.filter { it.startsWith("Return number") || it.startsWith("Order number") }
        assertEquals(screen.texts.toString(), listOf("Return number: RMA690011", "Order number: 300000187",
            "Return number: RMA690004", "Order number: 300000187"), rows)
    }

    /** The multi-item returns screen, as a delivered food shipment's return button opens it with the toggle on. */
    @Test
    fun theMultiItemReturnsScreenOpensOnTheShipment() {
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val intent = Intent(driver.app, MultiReturnsFlutterActivity::class.java)
            .putExtra("shipmentId", "300000187-A").putExtra("orderCode", "300000187")

        assertEquals(MultiReturnsFlutterActivity::class.java.name, driver.run(intent, maxScreens = 1).single().name)
    }
}
