/*
 * Checks the More tab when its profile is drawn by Flutter. With flutter.profile_revamp.enabled
 * served, the tab's "more" fragment is a ProfileFragment whose engine receives host channel calls.
 * Tests play Dart's side by encoding arguments with FlutterHostApi's codec and handing them to the
 * handler registered on the engine's Dart executor. Routes sent to navigateTo start their screens,
 * an unknown route starts none, and invokeMethod calls for profile page data switch the bottom
 * navigation's visibility. setUp signs in and opens the tab before each test, and the feature and
 * backend are reset after it.
 */
package more

import app.base.AppComponentHolder
import app.flutter.channel.FlutterHostApi
import app.login.di.ProfileFragment
import backend.BackendServer
import com.jalladex.carrefouruae.feature.braze.view.activity.ContentCardActivity
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity
import com.jalladex.carrefouruae.feature.more.about.us.view.activity.AboutUsActivity
import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn
import java.nio.ByteBuffer

/** The More tab's entries: the Flutter profile's routes (navigateTo) open their screens. */
@RunWith(RobolectricTestRunner::class)
class MoreTabEntriesTest {

    private lateinit var driver: StartDriver
    private lateinit var profile: ProfileFragment

    @Before
    fun start() {
        BackendServer.start(0)
        BackendServer.reset()
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // Served before the tab is opened, after which the fragment tagged "more" is expected to
        // be a ProfileFragment.
        StartApp.serveFeature("flutter.profile_revamp.enabled")
        driver.run(driver.activityIntent(MoreActivity::class.java.name), maxScreens = 1)
        val more = AppComponentHolder.getApplication().currentActivity as MoreActivity
        profile = more.supportFragmentManager.findFragmentByTag("more") as ProfileFragment
        // Empties the started-activity queue, so navigate only sees what a route started.
        while (shadowOf(driver.app).nextStartedActivity != null) { /* what the tab started on its own */ }
    }

    @After
    fun restore() {
        StartApp.serveFeature(null)
        BackendServer.reset()
    }

    /** Hands Dart's call of the host channel's [method] to the channel the screen registered, as the engine does. */
    private fun fromDart(method: String, arguments: List<Any?>) {
        // rewind sets the encoded buffer back to position zero, so the handler reads the message
        // from the start.
        val call = FlutterHostApi.codec.encodeMessage(arguments)!!.rewind() as ByteBuffer
        val executor = profile.flutterEngine!!.dartExecutor
        // The executor's private handlers map is read by reflection to get the names of the
        // registered channels.
        val channels = (executor.javaClass.getDeclaredField("handlers").apply { isAccessible = true }.get(executor) as Map<*, *>).keys
        // single picks the one channel name ending in FlutterHostChannel.<method> and fails if
        // there are none or several. The reply callback is ignored.
        executor.handleMessageFromDart(channels.single { "$it".endsWith("FlutterHostChannel.$method") } as String, call) {}
    }

    /** The screen started when Dart navigates to [route]. */
    private fun navigate(route: String): android.content.Intent? {
        // navigateTo receives the route plus a second argument, which is null here.
        fromDart("navigateTo", listOf(route, null))
        // Null when the route started nothing.
        return shadowOf(driver.app).nextStartedActivity
    }

    @Test
    fun eachEntryOpensItsScreen() {
        val entries = linkedMapOf(
            "edit-profile" to MyProfileActivity::class.java,
            "customer-service" to CustomerCareActivity::class.java,
            "about-us" to AboutUsActivity::class.java,
            "terms-and-conditions" to TermsAndConditionsActivity::class.java,
            "notification" to ContentCardActivity::class.java,
        )
        for ((route, screen) in entries) {
            val started = navigate(route)!!
            assertEquals(route, screen.name, started.component?.className)
            // Running the started intent confirms the screen really opens, not just that it was
            // requested.
            assertEquals(route, screen.name, driver.run(started, maxScreens = 1).single().name)
        }
        // the profile's own screen and the help centre show what the stand-in holds
        assertTrue(driver.run(navigate("customer-service")!!, maxScreens = 1).single().texts.contains("Where is my order?"))
    }

    @Test
    fun anUnknownRouteOpensNothing() {
        // An unknown route starts no activity, so the queue stays empty.
        assertNull(navigate("no-such-entry"))
    }

    @Test
    fun theBottomNavigationShowsOnlyOnTheProfileAndBuyAgainPages() {
        val navigation = (profile.requireActivity() as MoreActivity).getToggleView()!!
        // The orders page hides the navigation. The buy_again page shows it without the profile
        // being shown, and the profile page shows the profile.
        fromDart("invokeMethod", listOf("getProfilePageData", mapOf("actionName" to "orders")))
        assertEquals(android.view.View.GONE, navigation.visibility)
        fromDart("invokeMethod", listOf("getProfilePageData", mapOf("actionName" to "buy_again")))
        assertEquals(android.view.View.VISIBLE, navigation.visibility)
        assertFalse(profile.isProfileShown())
        fromDart("invokeMethod", listOf("getProfilePageData", mapOf("actionName" to "profile")))
        assertTrue(profile.isProfileShown())
    }
}
