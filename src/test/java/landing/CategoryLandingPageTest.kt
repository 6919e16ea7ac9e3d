package landing

import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class CategoryLandingPageTest {

    @Test
    fun aCategoryLandingLinkOpensTheCategorysCmsPageWithItsComponents() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")

        val screens = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/n/c/clp_FFOOD"))

        // IntentRouter's category landing type
        assertEquals(listOf<Int?>(17), driver.deepLinkTypes)
        assertEquals("com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity", screens.last().name)
        // the stand-in's page of FFOOD: its hero banner, the category circles and its carousel's products
        assertTrue(screens.last().texts.toString(),
            screens.last().texts.containsAll(listOf("Fruits", "Shop by category", "Fresh picks", "Mineral Water 6x1.5L")))
    }
}
