/*
 * Feeds push payloads to the app and checks which notifications appear and where tapping them
 * leads, with BackendServer started once for the class. A payload carrying "_ab" is shown with its
 * title and text joined, and its tap runs through StartDriver to the linked product screen. One
 * without "_ab" shows nothing. One handed to the Huawei service without a link resolves to the
 * splash screen.
 */
package notifications

import android.app.NotificationManager
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.jalladex.carrefouruae.feature.notifications.services.AppHuaweiMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the start command draws it
class PushMessageTest {

    /**
     * Runs once before all tests; the backend is never reset between them.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsLinksScreen() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")

        val shown = driver.push(mapOf("_ab" to "true", "t" to "Fresh Milk", "a" to "Back in stock",
            "uri" to "https://www.shop-ae.example/mafuae/en/fresh-milk/p/123"))

        // The notification's title is the "t" and "a" values joined with a colon.
        assertEquals(listOf("Fresh Milk: Back in stock"), shown.map { it.first })
        // The tap's intent must be present; the driver runs it and returns every screen reached,
        // and the last one is checked.
        val screens = driver.run(shown.single().second!!)
        assertEquals("com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity", screens.last().name)
        assertTrue(screens.last().texts.contains("Fresh Milk 1L"))
    }

    @Test
    fun onlyBrazesPushesShowAndOneWithoutLinkOpensTheApp() {
        val driver = StartDriver(null)
        assertTrue(driver.push(mapOf("t" to "Not Braze's", "uri" to "shopapp://home")).isEmpty())

        // the Huawei service hands its pushes on the same way
        Robolectric.buildService(AppHuaweiMessagingService::class.java).create().get()
            .onMessageReceived(com.huawei.hms.push.RemoteMessage(mapOf("_ab" to "true", "t" to "Hello", "a" to "Welcome")))
        val manager = driver.app.getSystemService(NotificationManager::class.java)
        // The only posted notification's content intent, unwrapped to the intent it launches.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals("com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity", driver.resolve(tap))
    }
}
