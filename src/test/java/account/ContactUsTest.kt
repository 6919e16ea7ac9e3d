/*
 * Robolectric test that starts a local backend and points the app at it through the backend.url
 * property. It picks the mafuae store, runs ContactUsActivity through StartDriver and checks the
 * dial intent that screen starts.
 */
package account

import android.content.Intent
import backend.BackendServer
import com.jalladex.carrefouruae.feature.more.contactus.view.activity.ContactUsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver

/** Contact us (the product error page's contact link, the More list's entry): the dialler with the served customer care number. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        BackendServer.reset()
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature(null)
    }

    @After
    fun reseed() {
        StartApp.serveFeature(null)
        BackendServer.reset()
    }

    @Test
    fun contactUsDialsTheCustomerCareNumberAndCloses() {
        // maxScreens = 1 stops after the contact screen, and single() fails unless exactly one
        // screen ran; that screen's next holds the intent it started, with its action and data.
        val screen = driver.run(driver.activityIntent(ContactUsActivity::class.java.name), maxScreens = 1).single()
        assertEquals(Intent.ACTION_DIAL, screen.next!!.action)
        assertEquals("tel:+971800732", screen.next!!.data.toString())
    }
}
