package checkout

import android.view.View
import backend.BackendServer
import checkout.CheckoutScreens.texts
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * In a store with surcharges (its configuration's checkout.isSurchargeSupported, the fees
 * explained in checkoutLocalized.deliveryFeeDesc), checkout's "How do our fees work?" opens
 * SurchargeBottomSheet with the store's explanation, which Got it closes.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutSurchargeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = CheckoutScreens.startBackend()
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh driver and app.
     */
    private val driver = StartDriver(null)

    @Before
    fun surchargesExplained() {
        BackendServer.reset()
        val stores = JsonParser.parseString(javaClass.getResource("/backend/data.json")!!.readText()).asJsonObject.getAsJsonObject("stores")
        stores.getAsJsonObject("mafuae").getAsJsonObject("configuration").apply {
            getAsJsonObject("checkout").addProperty("isSurchargeSupported", true)
            getAsJsonObject("checkoutLocalized").add("deliveryFeeDesc", JsonParser.parseString(
                """{"surchargeTitle": "Fees help us deliver to you", "deliveryFee": {"title": "Delivery fee", "desc": "for each order under AED 100"},
                   "serviceFee": {"title": "Service fee", "desc": "for picking and packing"}}"""))
        }
        BackendServer.set("stores", stores)
        // The store is chosen only after set, so the configuration it loads already has surcharges
        // switched on.
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    /** The store's configuration without surcharges again, as the next tests expect it. */
    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @Test
    fun howOurFeesWorkOpensTheStoresExplanationAndGotItClosesIt() {
        val activity = CheckoutScreens.checkout(driver, "Red Apples 1kg x 2")

        tap(activity.window.decorView, "How do our fees work?")
        val sheets = activity.supportFragmentManager
        // The sheet is added as a fragment some time after the tap, so the test waits until the
        // fragment under this tag has a view.
        driver.idleUntil { sheets.findFragmentByTag("SURCHARGE_BOTTOM_SHEET")?.view != null }
        val sheet = sheets.findFragmentByTag("SURCHARGE_BOTTOM_SHEET")!!.requireView()
        val shown = texts(sheet)
        assertTrue(shown.toString(), "Fees help us deliver to you" in shown)
        // Each fee line joins its title and desc with " : ", so "Delivery fee" and "for each order
        // under AED 100" give the text checked here.
        assertTrue(shown.toString(), "Delivery fee : for each order under AED 100" in shown)
        assertTrue(shown.toString(), "Service fee : for picking and packing" in shown)

        tap(sheet, "Got it")
        // Got it must remove the fragment under its tag and leave the checkout activity open.
        driver.idleUntil { sheets.findFragmentByTag("SURCHARGE_BOTTOM_SHEET") == null }
        assertEquals(false, activity.isFinishing)
    }

    private fun tap(root: View, text: String) = CheckoutScreens.tap(driver, root, text)
}
