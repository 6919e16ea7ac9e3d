/*
 * Checks under Robolectric that creating the splash activity fills its injected members from the
 * application's component. The backend server is started once for the class before any activity is
 * built. The test then compares the activity's preferences with the component's by identity and
 * requires every other listed member to be non-null.
 */
package start

import android.content.Intent
import app.base.AppComponentHolder
import backend.BackendServer
import com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The launcher screen gets its members from the application's graph (ActivityInjector, the
 * component's Android injector and SplashActivityMembersInjector).
 */
@RunWith(RobolectricTestRunner::class)
class SplashInjectionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the server take a free port, so its URL is known only after start; it is
            // then published as backend.url.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun theSplashIsInjectedThroughTheAppComponent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent()).create().get()

        assertSame(AppComponentHolder.getComponent().baseSharedPreferences(), splash.baseSharedPreferences)
        listOf(
            splash.addressViewModel, splash.addressViewModel2, splash.apiServiceImpl, splash.coordinatorImpl,
            splash.countryLanguageSelectorViewModel, splash.featureToggleViewModel, splash.switchCountryViewModel,
            splash.profileViewModel
        ).forEach { assertNotNull(it) }
    }
}
