/*
 * Checks that the about us and terms screens load the chosen store's pages into a web view. The
 * backend is started and the store is chosen before each test, and the backend is reset after it.
 * A helper starts the screen through the driver, finds the resumed activity of that class and
 * checks its bar title. It then fetches the URL the WebView last loaded over a plain HTTP
 * connection and returns that URL with the page body.
 */
package more

import android.app.Activity
import android.webkit.WebView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.more.about.us.view.activity.AboutUsActivity
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import java.net.HttpURLConnection
import java.net.URL

/** About us and the terms (the More list's entries): the store configuration's pages, served by the stand-in, in a web view. */
@RunWith(RobolectricTestRunner::class)
class AboutTermsTest {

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

    /** The URL the screen's web view loaded, and that page's body as the stand-in answers it; its bar reads [title]. */
    private fun loaded(activityClass: Class<out Activity>, webViewId: Int, title: Int): Pair<String, String> {
        // maxScreens 1 limits the run to the screen itself, and single fails unless exactly one
        // screen was recorded.
        val screen = driver.run(driver.activityIntent(activityClass.name), maxScreens = 1).single()
        // The activity is picked from those in the RESUMED stage by class, and single fails if
        // there are none or several.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { activityClass.isInstance(it) }
        // The title string must appear and the app name must not, so the bar shows the screen's
        // own title.
        assertTrue(screen.texts.toString(), activity.getString(title) in screen.texts && activity.getString(R.string.app_name) !in screen.texts)
        // Robolectric's WebView shadow records the last URL passed to it, since no page is
        // rendered.
        val url = shadowOf(activity.findViewById<WebView>(webViewId)).lastLoadedUrl
        val connection = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        return url to connection.inputStream.reader().readText()
    }

    @Test
    fun aboutUsShowsTheStoresPage() {
        val (url, page) = loaded(AboutUsActivity::class.java, R.id.about_us_webview, R.string.activity_title_about_us)
        // The expected URL is the server address plus pages/, the store chosen in start, and the
        // page name.
        assertEquals(BackendServer.url() + "pages/mafuae/about-us", url)
        assertTrue(page, page.contains("<h1>About us</h1>"))
    }

    @Test
    fun theTermsShowTheStoresTerms() {
        val (url, page) = loaded(TermsAndConditionsActivity::class.java, R.id.terms_web_view, R.string.activity_title_terms_and_conditions)
        assertEquals(BackendServer.url() + "pages/mafuae/terms", url)
        assertTrue(page, page.contains("<h1>Terms and conditions</h1>"))
    }
}
