/*
 * Drives the express-order summary screen under Robolectric against a BackendServer that is
 * started once for the class and reached through the backend.url system property. Before each test
 * the server is reset, the store and language are stored, and the user signs in. summaryShows then
 * starts NowOrderSummaryDetailActivity with a consignment code and runs the app until a fragment
 * of the expected class has a view. The recreation test also works directly on the host fragment:
 * it hands it the status fragment's order, then swaps in a fresh status fragment built from the
 * same arguments.
 */
package postorder

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.AppComponentHolder
import app.injection.members.NowOrderDeliveryFailedFragment
import app.injection.members.NowOrderServerErrorFragment
import app.injection.members.NowOrderStatusFragment
import app.injection.members.NowOrderSummaryHostFragmentV2
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.carrefournow.NowOrderSummaryDetailActivity
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartDriver
import start.signIn

/** An express (NOW) shipment's summary, as the home strip opens it, in the state the stand-in tells. */
@RunWith(RobolectricTestRunner::class)
class NowOrderSummaryTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Set in @BeforeClass, so the url is in place before JUnit builds any test instance
            // and its StartDriver field.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    @Before
    fun signedIn() {
        // Reset so that whatever one test leaves on the server does not carry into the next.
        BackendServer.reset()
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    /** Opens the summary of [consignment] and waits for the screen its state picks. */
    private fun summaryShows(consignment: String, screen: Class<out Fragment>) {
        val intent = driver.activityIntent(NowOrderSummaryDetailActivity::class.java.name).putExtra("EXTRA_CONSIGNMENT_CODE", consignment)
        driver.run(intent, maxScreens = 1)
        val activity = AppComponentHolder.getApplication().currentActivity as FragmentActivity
        driver.idleUntil {
            // Looks one level down only, at the children of each fragment the activity holds; a
            // screen nested deeper would not be found.
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { screen.isInstance(it) && it.view != null }
        }
    }

    @Test
    fun anExpressShipmentOnItsWayShowsItsStatus() = summaryShows("300000215-N", NowOrderStatusFragment::class.java)

    @Test
    fun aFailedDeliveryAndAnUnknownShipmentShowTheirOwnScreens() {
        summaryShows("300000140-N", NowOrderDeliveryFailedFragment::class.java)
        // Each call reads currentActivity again after its own run, so this second wait looks at
        // the second summary's screens.
        summaryShows("300000999-N", NowOrderServerErrorFragment::class.java)
    }

    @Test
    fun aCancelledShipmentStaysCancelledWhenItsStatusScreenIsRecreated() {
        summaryShows("300000215-N", NowOrderStatusFragment::class.java)
        val activity = AppComponentHolder.getApplication().currentActivity as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NowOrderSummaryHostFragmentV2>().single()
        // Evaluated afresh on every call, and single() fails on zero or several status fragments,
        // so after the replace it finds the new instance alone.
        fun shown() = host.childFragmentManager.fragments.filterIsInstance<NowOrderStatusFragment>().single()
        host.onOrderStateSelected(shown().requireArguments().getParcelable<ExpressOrderState>("order"))
        driver.idleUntil { "Keep shopping" in driver.texts(activity) }
        // as the framework brings the screen back after a rotation: a new instance with the saved arguments
        val restored = host.childFragmentManager.fragmentFactory.instantiate(activity.classLoader, NowOrderStatusFragment::class.java.name)
        // Copied from the current instance before the replace; commitNow attaches the new fragment
        // at once, before the wait begins.
        restored.arguments = shown().arguments
        host.childFragmentManager.beginTransaction().replace(R.id.orderStatusFragmentHolder, restored).commitNow()
        driver.idleUntil { restored.view != null && "View order details" in driver.texts(activity) }
        // The text seen before the recreation still shows on the new instance, so the cancelled
        // state comes back with the screen.
        assertTrue("Keep shopping" in driver.texts(activity))
    }
}
