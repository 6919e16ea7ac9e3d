/*
 * Exercises the More tab's native menu on a 1000dp-tall screen qualifier. Before each test the
 * backend is started and reset, a driver is built and the store is chosen. The tab is opened
 * through MoreActivity, and the menu is read from the MoreFragment tagged "more". Titles come from
 * the adapter's sections, while tap scrolls the matching section into view, finds the row's title
 * view, clicks its parent and returns the activity that was started. Tests cover signed-in and
 * guest menus, each entry's target, logout, an account deletion entry driven by a served feature,
 * and a deep link to scan and go.
 */
package more

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AccountMenuHeaderAdapter
import app.base.AppComponentHolder
import app.impression.getContextString
import app.login.di.MoreFragment
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.more.about.us.view.activity.AboutUsActivity
import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.jalladex.carrefouruae.feature.subscribeandsave.SubscribeNSaveActivity
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartDriver
import start.signIn

/** The More tab's native menu (MoreFragment, without the Flutter profile): its entries open their screens, logout signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MoreMenuTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        BackendServer.reset()
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @After
    fun restore() {
        // Clears any feature a test served, such as the account deletion config, and resets the
        // backend.
        StartApp.serveFeature(null)
        BackendServer.reset()
    }

    private fun label(id: Int) = getContextString(driver.app, id)

    /** The tab as the bottom navigation opens it; what it started on its own is dropped. */
    private fun openTab(): MoreActivity {
        driver.run(driver.activityIntent(MoreActivity::class.java.name), maxScreens = 1)
        // The activity is taken from the application's current activity, not from the driver's
        // result.
        val more = AppComponentHolder.getApplication().currentActivity as MoreActivity
        // Empties Robolectric's queue of started activities, so later checks only see what a tap
        // started.
        while (shadowOf(driver.app).nextStartedActivity != null) { /* drained */ }
        return more
    }

    private fun menu(more: MoreActivity): RecyclerView {
        val fragment = more.supportFragmentManager.findFragmentByTag("more") as MoreFragment
        // The !! fails at once if the fragment's view has no menu_list.
        return fragment.requireView().findViewById<RecyclerView>(R.id.menu_list)!!
    }

    /** The titles of the menu's rows, section by section, as the menu holds them. */
    private fun titles(more: MoreActivity) =
        (menu(more).adapter as AccountMenuHeaderAdapter).getMenuItems().flatMap { section -> section.items.orEmpty().map { it.title } }

    /** Taps the row titled [title] (its section scrolled into view) and returns the screen it started. */
    private fun tap(more: MoreActivity, title: String): Intent? {
        val list = menu(more)
        // The section's index in getMenuItems is used as the list position to scroll to. It is -1
        // when no section holds the title.
        val section = (list.adapter as AccountMenuHeaderAdapter).getMenuItems().indexOfFirst { s -> s.items.orEmpty().any { it.title == title } }
        list.scrollToPosition(section)
        // Idling the main looper lets the scroll and layout run before the views are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The title text view is matched, and its parent, the row, receives the click.
        val row = find(list) { it is TextView && it.id == R.id.textview_title && it.text.toString() == title }
        assertNotNull(title, row)
        (row!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the tap started nothing, which is what the logout test relies on.
        return shadowOf(driver.app).nextStartedActivity
    }

    /**
     * A depth-first search that returns the first matching view, including the root itself, or
     * null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * isShown is true only when the view and all of its ancestors are visible and attached to a
     * window.
     */
    private fun shown(view: View, text: String): Boolean =
        find(view) { it is TextView && it.isShown && it.text.toString() == text } != null

    @Test
    fun aSignedInUserSeesTheAccountMenu() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val more = openTab()
        val titles = titles(more)
        for (entry in listOf(R.string.more_my_profile_label, R.string.more_about_us_label, R.string.more_terms_and_conditions_label,
            R.string.more_country_label, R.string.more_logout_label)) {
            // Only the presence of each title is checked, not its order or section.
            assertTrue(label(entry) + " in " + titles, titles.contains(label(entry)))
        }
        val root = menu(more).rootView
        assertTrue(shown(root, label(R.string.more_my_profile_label)))
        // A signed-in user does not see the login/register link.
        assertFalse(shown(root, label(R.string.login_slash_register)))
    }

    @Test
    fun aGuestSeesTheLoginLinkAndNoAccountEntries() {
        // No sign-in happens here, so the tab opens as a guest.
        val more = openTab()
        val titles = titles(more)
        assertTrue(titles.toString(), titles.contains(label(R.string.more_about_us_label)))
        assertFalse(titles.contains(label(R.string.more_logout_label)))
        assertFalse(titles.contains(label(R.string.more_my_profile_label)))
        assertTrue(shown(menu(more).rootView, label(R.string.login_slash_register)))
    }

    @Test
    fun eachEntryOpensItsScreen() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val more = openTab()
        // linkedMapOf keeps insertion order, so the taps happen in the listed order.
        val entries = linkedMapOf(
            R.string.more_my_profile_label to MyProfileActivity::class.java,
            R.string.more_about_us_label to AboutUsActivity::class.java,
            R.string.more_terms_and_conditions_label to TermsAndConditionsActivity::class.java,
            R.string.more_country_label to CountryAndLanguageSelectorActivity::class.java,
        )
        for ((entry, screen) in entries) {
            val started = tap(more, label(entry))
            // The label is the assertion message, so a failure names the entry.
            assertEquals(label(entry), screen.name, started?.component?.className)
        }
        // the subscriptions row opens the subscriptions listing, as SubscribeNSaveActivity.startSubscriptionListing does
        val subscriptions = tap(more, label(R.string.more_my_subscriptions_label))!!
        assertEquals(SubscribeNSaveActivity::class.java.name, subscriptions.component?.className)
        // A route extra must be present, but its value is not checked.
        assertNotNull(subscriptions.getStringExtra("activity_route"))
        // my profile shows the signed-in user's profile from the stand-in
        val profile = driver.run(tap(more, label(R.string.more_my_profile_label))!!, maxScreens = 1).single()
        // Any visible text that contains the signed-in user's first name passes.
        assertTrue(profile.texts.toString(), profile.texts.any { it.contains("Amal") })
    }

    @Test
    fun logoutSignsTheUserOut() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val preferences = BaseSharedPreferences(driver.app)
        assertTrue(preferences.isUserLoggedIn())
        val more = openTab()
        // Logout starts no screen, so tap returns null.
        assertNull(tap(more, label(R.string.more_logout_label)))
        assertFalse(preferences.isUserLoggedIn())
        // The access token is left either null or empty.
        assertTrue(preferences.getAccessToken().isNullOrEmpty())
        // the tab now shows a guest's menu
        assertFalse(titles(more).contains(label(R.string.more_logout_label)))
        // The same activity now shows the login/register link without being reopened.
        assertTrue(shown(menu(more).rootView, label(R.string.login_slash_register)))
    }

    @Test
    fun accountDeletionIsListedOnlyWithItsConfiguredPage() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // Without the served feature, the entry is not listed.
        assertFalse(titles(openTab()).contains(label(R.string.more_account_deletion_label)))
        val page = BackendServer.url() + "pages/mafuae/account-deletion"
        // The feature value is a quoted JSON string holding the page URL. The tab is opened again
        // after serving it, so the menu reflects it.
        StartApp.serveFeature("common.account_deletion.config", "\"$page\"")
        val started = tap(openTab(), label(R.string.more_account_deletion_label))!!
        assertEquals(PrivacyPolicyActivity::class.java.name, started.component?.className)
        // The configured page URL reaches PrivacyPolicyActivity under page_url.
        assertEquals(page, started.getStringExtra("page_url"))
    }

    @Test
    fun aScanAndGoLinkToTheTabOpensScanAndGo() {
        val link = driver.activityIntent(MoreActivity::class.java.name).putExtra("moreToSCNGDeeplink", true)
        // next is the first screen the run started, and generateSequence drains the rest from the
        // shadow's queue until it returns null.
        val first = driver.run(link, maxScreens = 1).single().next
        val started = (listOfNotNull(first) + generateSequence { shadowOf(driver.app).nextStartedActivity }).map { it.component?.className }
        // FendeMexActivity may be anywhere in that list of started screens.
        assertTrue(started.toString(), started.contains(FendeMexActivity::class.java.name))
    }
}
