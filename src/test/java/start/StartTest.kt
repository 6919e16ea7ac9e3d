/*
 * Starts the app from the launcher or from a link through StartDriver against BackendServer, and
 * checks where each start leads. Before run(), each test stores a store id in
 * BaseSharedPreferences, and a language where it needs one, because the splash's choice depends on
 * them; with no stored store the splash heads to the country selector. With maxScreens = 1 the run
 * stops after the splash, so the Screen's next intent shows the following screen without opening
 * it.
 */
package start

import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.deeplink.view.LinkDispatcherActivity
import com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * The driver is made per test instance and has no screenshot folder, so screenshot() returns
     * null and no PNGs are written.
     */
    private val driver = StartDriver(null)

    @Test
    fun launcherShowsTheStoresSplashVideoFromTheBackendThenHome() {
        BaseSharedPreferences(driver.app).setStoreId("mafuae")

        // single() also checks that exactly one Screen came back, since maxScreens = 1 ends the
        // loop after the splash.
        val splash = driver.run(driver.launcherIntent(), maxScreens = 1).single()

        assertEquals(SplashActivity::class.java.name, splash.name)
        assertTrue(splash.texts.toString(), "UAE launch video" in splash.texts)
        assertEquals(SplashActivity.HOME, splash.next?.component?.className)
    }

    @Test
    fun firstLaunchOpensTheCountrySelector() {
        val splash = driver.run(driver.launcherIntent(), maxScreens = 1).single()

        assertEquals(SplashActivity.COUNTRY_AND_LANGUAGE_SELECTOR, splash.next?.component?.className)
        assertTrue(splash.next!!.getBooleanExtra("extra_from_launch", false))
    }

    @Test
    fun aDisabledSplashGoesStraightHome() {
        BaseSharedPreferences(driver.app).setStoreId("mafsau")

        val splash = driver.run(driver.launcherIntent(), maxScreens = 1).single()

        // An empty list means no visible text or content description was collected from the splash
        // before it moved on.
        assertEquals(emptyList<String>(), splash.texts)
        assertEquals(SplashActivity.HOME, splash.next?.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the start command draws it
    fun aProductLinkGoesThroughTheDispatcherToTheProductScreenWithTheProductsNameAndPrice() {
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")

        // Without maxScreens up to four screens open: the dispatcher, then the screen IntentRouter
        // opens for the deep link the dispatcher publishes.
        val screens = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/fresh-milk/p/123"))

        assertEquals(LinkDispatcherActivity::class.java.name, screens.first().name)
        // IntentRouter's product type, which opens the product screen
        assertEquals(listOf<Int?>(9), driver.deepLinkTypes)
        assertTrue(screens.last().name, "com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity" in screens.last().name)
        // the stand-in's product 123 with its price, in stock
        assertTrue(screens.last().texts.toString(), screens.last().texts.containsAll(listOf("Fresh Milk 1L", "AED", "6.50", "Add to cart")))
    }
}
