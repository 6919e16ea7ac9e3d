/*
 * Opens SysaRixActivity directly and checks what it shows for the chosen store's leaflet data on
 * BackendServer. With an empty leaflets object no SysaRixFragment is added. With the seeded data
 * the toolbar takes the leaflet's label and the fragment's WebView loads the page URL on the local
 * server. Any data a test replaces is reset after that test.
 */
package promotion

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.google.gson.JsonObject
import com.jalladex.carrefouruae.feature.sysarix.SysaRixActivity
import com.jalladex.carrefouruae.feature.sysarix.SysaRixFragment
import org.junit.After
import android.webkit.WebView
import com.jalladex.carrefouruae.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** The digital leaflet (SysaRixActivity) on the stand-in's structure page. */
@RunWith(RobolectricTestRunner::class)
class DigitalLeafletTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @After
    fun reseed() = BackendServer.reset()

    private fun open(): SysaRixActivity {
        // The returned Screen is not used; the live activity instance is fetched from the resumed
        // stage so its fragments and views can be inspected.
        driver.run(driver.activityIntent(SysaRixActivity::class.java.name), maxScreens = 1)
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<SysaRixActivity>().single()
    }

    @Test
    fun aStoreWithoutALeafletShowsNoLeaflet() {
        // An empty object replaces all leaflet data, so the store has no leaflet.
        BackendServer.set("digitalLeaflets", JsonObject())
        val leaflet = open()
        assertTrue(leaflet.supportFragmentManager.fragments.none { it is SysaRixFragment })
    }

    @Test
    fun theStoresLeafletShowsItsPagesUnderItsLabel() {
        val leaflet = open()
        val fragment = leaflet.supportFragmentManager.fragments.filterIsInstance<SysaRixFragment>().single()
        assertEquals("Weekly leaflet", leaflet.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title.toString())
        // The shadow records the last URL the WebView loaded; because it is built from
        // BackendServer.url(), the page must come from the local server.
        assertEquals(BackendServer.url() + "pages/leaflets/weekly",
            shadowOf(fragment.requireView().findViewById<WebView>(R.id.sysarix_webview)).lastLoadedUrl)
    }
}
