/*
 * Opens ServiceActivity as one screen against BackendServer after choosing the store and checks
 * the texts it shows. Those are either the listed services or, when the backend's services are
 * replaced with an empty object, the retry page. The backend is reset after each test.
 */
package more

import backend.BackendServer
import com.google.gson.JsonObject
import com.jalladex.carrefouruae.feature.service.view.activity.ServiceActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** The store's services (ServiceActivity with ServiceListFragment, the More list's services entry) from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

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

    @Test
    fun theStoresServicesAreListed() {
        // single() asserts the run produced exactly one screen.
        val screen = driver.run(driver.activityIntent(ServiceActivity::class.java.name), maxScreens = 1).single()
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Home delivery", "Gift cards", "Installation")))
    }

    @Test
    fun aStoreWithoutServicesShowsTheErrorPageWithRetry() {
        // Set before the screen opens, so its first load already gets the empty object.
        BackendServer.set("services", JsonObject())
        val screen = driver.run(driver.activityIntent(ServiceActivity::class.java.name), maxScreens = 1).single()
        assertTrue(screen.texts.toString(), screen.texts.contains(driver.app.getString(com.cysanex.base.R.string.retry_text)))
        assertTrue(screen.texts.toString(), "Home delivery" !in screen.texts)
    }
}
