/*
 * Drives a brand store deep link through the app on a Robolectric runtime against a local backend,
 * with the store id and language fixed in shared preferences first, then checks the routed link
 * type, the last screen reached and the brand argument handed to the fragment in the brand store
 * container.
 */
package landing

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.BrandStoreActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.MafFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class BrandStoreTest {

    @Test
    fun theBrandStoreTypeOpensTheFlutterBrandPageWithTheLinksBrand() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")

        // the only link DeepLinkNavigator gives IntentRouter's brand store type (26); it names no brand
        val screen = driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/dradeRex")).last()

        // A one-element list means exactly one link was routed, and that it got type 26.
        assertEquals(listOf<Int?>(26), driver.deepLinkTypes)
        assertEquals(BrandStoreActivity::class.java.name, screen.name)
        // single() fails unless exactly one BrandStoreActivity is resumed, so a duplicate or
        // missing screen stops the test here.
        val store = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<BrandStoreActivity>().single()
        val page = store.supportFragmentManager.findFragmentById(R.id.fr_brand_store_container) as MafFragment
        // Expects the key to be present with an empty value, since getString gives null rather
        // than "" for a missing key.
        assertEquals("", page.requireArguments().getString("brand-uid"))
    }
}
