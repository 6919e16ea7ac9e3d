/*
 * Robolectric tests of the store finder tab against a local backend. Each test picks a store,
 * sometimes after seeding it as having no online shopping, then drives the launcher or
 * FindStoreActivity through StartDriver. It then inspects the bottom navigation and web view of
 * the resumed activities. withoutOnlineShopping rewrites the backend's stores data, and reseed
 * resets the backend after every test.
 */
package account

import android.webkit.WebView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.findstore.FindStoreActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import java.net.URL

/** The store finder: the bottom navigation's tab of a store without online shopping, on the configuration's findStoreLink. */
@RunWith(RobolectricTestRunner::class)
class FindStoreTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        BackendServer.reset()
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
    }

    @After
    fun reseed() = BackendServer.reset()

    /** The seed's stores, [store] without online shopping. */
    private fun withoutOnlineShopping(store: String) {
        // Starts from the bundled data.json seed rather than from the running backend; only the
        // chosen store's configuration flag changes before all stores are written back.
        val seed = BackendServer::class.java.getResourceAsStream("data.json")!!.reader().use { JsonParser.parseReader(it) }
        val stores = seed.asJsonObject.getAsJsonObject("stores")
        stores.getAsJsonObject(store).getAsJsonObject("configuration").addProperty("isNonEcommerceEnabled", true)
        BackendServer.set("stores", stores)
    }

    private fun homeTabs(): BottomNavigationView {
        driver.run(driver.launcherIntent(), maxScreens = 2)
        // single() fails unless exactly one resumed HomeActivityV2 exists after the launcher run.
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        return home.findViewById(R.id.navigation)!!
    }

    private fun storeFinder(): FindStoreActivity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<FindStoreActivity>().single()

    @Test
    fun theStoreFinderTabShowsTheStoresPage() {
        withoutOnlineShopping("mafuae")
        StartApp.chooseStore(driver.app, "mafuae")
        val tabs = homeTabs()
        // Setting selectedItemId behaves like tapping the tab, so the home screen starts the
        // finder; that started intent is then run through the driver.
        tabs.selectedItemId = R.id.find_store_action_item
        assertEquals(FindStoreActivity::class.java.name, driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single().name)
        val url = shadowOf(storeFinder().findViewById<WebView>(R.id.find_store_webview)).lastLoadedUrl
        assertEquals(BackendServer.url() + "pages/mafuae/stores", url)
        // The page is fetched from the local backend to check its content, not only its URL.
        assertTrue(URL(url).readText().contains("<h1>Find a store</h1>"))
        assertEquals("Find a store", storeFinder().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title.toString())
        // the finder's own tab is selected; its home tab opens home again
        val finderTabs = storeFinder().findViewById<BottomNavigationView>(R.id.navigation)!!
        assertEquals(R.id.find_store_action_item, finderTabs.selectedItemId)
        finderTabs.selectedItemId = R.id.non_ecommerce_action_item
        // The finder's start was already taken off Robolectric's queue by the earlier
        // nextStartedActivity call, so this call returns the home start.
        assertEquals(HomeActivityV2::class.java.name, shadowOf(driver.app).nextStartedActivity.component?.className)
    }

    @Test
    fun aStoreWithOnlineShoppingHasTheCartTabAndNoStoreFinder() {
        StartApp.chooseStore(driver.app, "mafuae")
        val menu = homeTabs().menu
        assertTrue(menu.findItem(R.id.cart_action_item) != null)
        assertNull(menu.findItem(R.id.find_store_action_item))
    }

    @Test
    fun aStoreWithoutAFinderLinkLoadsNothing() {
        // The seed is left unchanged here, and with this store the web view never loads a URL.
        StartApp.chooseStore(driver.app, "mafsau")
        driver.run(driver.activityIntent(FindStoreActivity::class.java.name), maxScreens = 1)
        // lastLoadedUrl stays null when loadUrl was never called on the web view.
        assertNull(shadowOf(storeFinder().findViewById<WebView>(R.id.find_store_webview)).lastLoadedUrl)
    }
}
