package address

import android.Manifest
import android.content.pm.PackageInfo
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import android.view.Choreographer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Geocoder
import start.StartApp
import start.StartDriver
import start.signIn
import java.util.Locale

/**
 * Choosing the location of a new address on the map (AddressActivity opens ChooseLocationFragment
 * first, as the address bar and the cart open it): the device's current location is looked up
 * (Robolectric's location manager and geocoder stand for the device's) and the stand-in says
 * whether it lies in a served area; a point outside one says so and cannot be confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@Config(shadows = [ChooseLocationTest.DeviceGeocoder::class])
class ChooseLocationTest {

    /** The device's geocoder: it names every point with the address the test puts there. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        companion object {
            var address: Address? = null

            @JvmStatic
            @Implementation
            fun isPresent() = true
        }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) {
            listener.onGeocode(mutableListOf(address!!))
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    /** The window's recomposer on the main looper's dispatcher, as LoginV2ScreenTest has it. */
    @Before
    fun frameClock() {
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance())) }
    }

    @After
    fun defaultRecomposer() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    @Before
    fun signedIn() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // a device with Google's services, whose geocoder names the points
        shadowOf(driver.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
    }

    private var device: Location? = null

    /** The device is at the point, which the geocoder names. */
    private fun deviceAt(latitude: Double, longitude: Double, area: String, line: String) {
        device = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        }
        DeviceGeocoder.address = Address(Locale.ENGLISH).apply {
            this.latitude = latitude; this.longitude = longitude
            subLocality = area; locality = area; adminArea = area; countryName = "United Arab Emirates"
            setAddressLine(0, line)
        }
    }

    /**
     * Runs the main thread until done() holds, applying Compose's snapshot changes (the location
     * the screen observes) as the global snapshot manager does on a device; like the window's
     * recomposer (frameClock), it runs on a static dispatcher that an earlier test's looper reset stops.
     */
    private fun idleUntil(done: () -> Boolean) = driver.idleUntil {
        Snapshot.sendApplyNotifications()
        done()
    }

    private fun nodes(view: View, out: MutableList<SemanticsNode> = ArrayList()): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
        return out
    }

    private fun button(activity: AddressActivity, text: String): SemanticsNode? {
        var node: SemanticsNode? = nodes(activity.window.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        return node
    }

    /** The new address's map, moved to the device's location with its current-location button. */
    private fun pickCurrentLocation(): AddressActivity {
        val activity = Robolectric.buildActivity(AddressActivity::class.java,
            AddressActivity.createIntent(driver.app, true, fromScreenType = "my_addresses", fromScreenName = "/myaddress")).setup().get()
        idleUntil { button(activity, activity.getString(R.string.label_current_location)) != null }
        val manager = activity.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(device)
        button(activity, activity.getString(R.string.label_current_location))!!.config[SemanticsActions.OnClick].action!!()
        return activity
    }

    @Test
    fun aServedPointIsLookedUpAndCanBeConfirmed() {
        deviceAt(25.0805, 55.1403, "Dubai Marina", "Marina Walk, Dubai Marina, Dubai")
        val activity = pickCurrentLocation()
        idleUntil { driver.texts(activity).any { it.contains("Marina Walk") } }
        val confirm = button(activity, activity.getString(R.string.label_deliver_to_this_location))!!
        assertFalse(confirm.config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun aPointOutsideTheServedAreasSaysSo() {
        deviceAt(24.2075, 55.7447, "Al Ain", "Khalifa Street, Al Ain")
        val activity = pickCurrentLocation()
        val outside = activity.getString(R.string.label_sorry_location_out_of_service_area)
        idleUntil { outside in driver.texts(activity) }
        assertTrue(button(activity, activity.getString(R.string.label_deliver_to_this_location))!!.config.contains(SemanticsProperties.Disabled))
    }
}
