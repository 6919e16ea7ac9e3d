package checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * In a store with surcharges (its configuration's checkout.isSurchargeSupported, the fees
 * explained in checkoutLocalized.deliveryFeeDesc), checkout's "How do our fees work" opens
 * SurchargeBottomSheet with the store's explanation, which Got it closes.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutSurchargeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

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
        val intent = Intent(driver.app, CheckoutActivity::class.java).putExtra("payment_architecture_version", "mafuae")
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        driver.idleUntil { "Red Apples 1kg x 2" in driver.texts(activity) }

        tap(activity.window.decorView, "How do our fees work")
        val sheets = activity.supportFragmentManager
        driver.idleUntil { sheets.findFragmentByTag("SURCHARGE_BOTTOM_SHEET")?.view != null }
        val sheet = sheets.findFragmentByTag("SURCHARGE_BOTTOM_SHEET")!!.requireView()
        val shown = all(sheet).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(shown.toString(), "Fees help us deliver to you" in shown)
        assertTrue(shown.toString(), "Delivery fee : for each order under AED 100" in shown)
        assertTrue(shown.toString(), "Service fee : for picking and packing" in shown)

        tap(sheet, "Got it")
        driver.idleUntil { sheets.findFragmentByTag("SURCHARGE_BOTTOM_SHEET") == null }
        assertEquals(false, activity.isFinishing)
    }

    private fun tap(root: View, text: String) {
        driver.idleUntil { find(root, text) != null }
        generateSequence(find(root, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(root: View, text: String): SemanticsNode? =
        all(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** Every semantics node of the Compose roots under the view. */
    private fun all(root: View): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun collect(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        return roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
    }
}
