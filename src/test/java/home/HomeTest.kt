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
        // the category circles' header and tiles, the product carousel's header and products, and
        // the rows after the product grid (the brands and the 2-in-1 banners)
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("Shop by category", "Beverages", "Electronics",
            "Best sellers", "Red Apples 1kg", "Green Apples 1kg", "Brand stores", "Back to school")))
    }
}
