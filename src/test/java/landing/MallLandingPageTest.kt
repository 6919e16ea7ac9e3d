package landing

import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class MallLandingPageTest {

    @Test
    fun theMallLinkShowsTheMallsHeaderAndItsShops() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")

        // as on a phone, which starts in touch mode; out of it the search bar takes the first focus and covers the page
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val screens = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/mall-stores"))

        // IntentRouter's mall type
        assertEquals(listOf<Int?>(15), driver.deepLinkTypes)
        assertEquals("com.jalladex.carrefouruae.feature.landingpages.LandingPageActivity", screens.last().name)
        // the stand-in's mall: its header and the shops of the two calls
        assertTrue(screens.last().texts.toString(),
            screens.last().texts.containsAll(listOf("Shops in the mall", "Blue Jeans", "Green Café")))
    }
}
