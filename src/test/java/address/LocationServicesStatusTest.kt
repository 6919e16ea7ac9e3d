package address

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import com.prireren.fl_location.service.LocationServicesStatusIntentService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The location-services status: the manifest's receiver hears the providers switched on or off and
 * queues the status service's work (job 1000), which stores ENABLED or DISABLED when it changed.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServicesStatusTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(LocationManager::class.java)!!
    private val scheduler = app.getSystemService(JobScheduler::class.java)!!

    /** Switches the providers as the user does, then runs the queued work as the job scheduler would. */
    private fun switchProviders(on: Boolean): String? {
        scheduler.cancelAll()
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
        shadowOf(Looper.getMainLooper()).idle()
        val job = scheduler.allPendingJobs.single()
        assertEquals(1000, job.id)
        assertEquals(LocationServicesStatusIntentService::class.java.name, job.service.className)
        val service = Robolectric.buildService(LocationServicesStatusIntentService::class.java).create().get()
        LocationServicesStatusIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        return app.getSharedPreferences("LOCATION_SERVICES_STATUS_PREFS", Context.MODE_PRIVATE)
            .getString("LOCATION_SERVICES_STATUS", null)
    }

    @Test
    fun theProvidersSwitchedOffThenOnAreStored() {
        assertEquals("DISABLED", switchProviders(false))
        assertEquals("ENABLED", switchProviders(true))
    }
}
