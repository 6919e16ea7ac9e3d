package home

import backend.BackendServer
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun theStartOpensTheHomeScreenWithTheHomePagesComponents() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")

        val home = driver.run(driver.launcherIntent(), maxScreens = 2).last()

        assertEquals(HomeActivityV2::class.java.name, home.name)
        // the category circles' header and tiles, the product carousel's header and products, the
        // product grid's count and products (the home page's listing), and the rows after the grid
        // (the brands and the 2-in-1 banners)
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("Shop by category", "Beverages", "Electronics",
            "Best sellers", "Red Apples 1kg", "Green Apples 1kg", "6 Results", "Oranges 1kg", "Apple Juice 1L",
            "Brand stores", "Back to school")))
    }
}
