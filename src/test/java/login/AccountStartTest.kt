/*
 * Runs the account flows through StartDriver against a BackendServer that is started once for the
 * class and reset before each test. The flows are: staying signed in across a launch, linking a
 * club card with an SMS code, switching country and language from the More tab, and signing out
 * from the Flutter profile. Shared helpers find views by their visible text, tap the nearest
 * clickable ancestor, wait through settle and pick started intents by class. Each test signs in
 * with signIn first. The two switch tests share switchToSaudiArabiaInArabic, which confirms the
 * selector and returns the More activity for the caller to watch.
 */
package login

import start.settle
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.base.AppComponentHolder
import app.flutter.channel.FlutterHostApi
import app.login.di.ProfileFragment
import app.country.CountryConfigManager
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.helper.core.LanguageSelectorController
import com.cysanex.base.helper.core.LanguageSelectorViewState
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkShareCardActivity
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.ByteBuffer
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * The account from the start: a signed-in user stays signed in on the next start, verifies a club
 * card through the screens that link it, switches country and language later from the More tab, and
 * signs out from the More tab's Flutter profile.
 */
@RunWith(RobolectricTestRunner::class)
class AccountStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own StartDriver and app.
     */
    private val driver = StartDriver(null)

    @Before
    fun setUp() {
        // Returns the shared server to its starting state, since it outlives each test.
        BackendServer.reset()
        // CountryConfigManager keeps the preferences of an earlier test's application.
        CountryConfigManager::class.java.getDeclaredField("countryPreferences").apply { isAccessible = true }.set(null, null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    /**
     * Fails with the named step if settle gives up before the condition holds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        check(settle(null, condition)) { "Timed out waiting for $what" }
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly. Hidden views and
     * their subtrees are skipped, so a label inside a gone container is not found; the method
     * returns null when nothing matches.
     */
    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the view, or the row holding it. */
    private fun tap(view: View) {
        var target: View = view
        // Walks up to the first view with a click listener, so a tap on a label clicks its row. If
        // no ancestor has a listener, the topmost view is clicked.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        // Idles the main looper so that work posted by the click runs before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen started of [type], skipping others (the home's permission request). */
    private fun started(type: Class<out Activity>) = generateSequence { shadowOf(driver.app).nextStartedActivity }
        .first { it.component?.className == type.name }

    @Test
    fun aSignedInUserIsStillSignedInOnTheNextStart() {
        signIn(driver.app, "amal@example.com", "Secret#2024")

        // Follows up to two screens from the launcher intent, and the last must be home.
        val screens = driver.run(driver.launcherIntent(), maxScreens = 2)
        assertEquals(HomeActivityV2::class.java.name, screens.last().name)
        val home = AppComponentHolder.getApplication().currentActivity!!
        // Selecting the cart tab starts CartActivity, which started picks out from any other
        // started intents.
        home.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.cart_action_item
        val cart = driver.run(started(CartActivity::class.java), maxScreens = 1).single()

        // the stand-in's cart of the user, not a guest's empty one
        assertTrue(cart.texts.toString(), "Apple Juice 1L" in cart.texts && "AED 24.50" in cart.texts)
        assertTrue(BaseSharedPreferences(driver.app).isLoggedIn())
    }

    @Test
    fun aClubCardIsVerifiedWithTheCodeSentToItsPhoneAndAWrongCodeIsRefused() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // Built directly with Robolectric rather than run through the driver, so the test drives
        // the screen's fields and buttons itself.
        val link = Robolectric.buildActivity(LinkShareCardActivity::class.java,
            driver.activityIntent(LinkShareCardActivity::class.java.name)).setup().get()
        val number = link.findViewById<EdittextValidation>(R.id.my_club_card_number_edit_text)!!.getEditText()

        // Four digits are too few: the button shows the incorrect-number message and does not move
        // on.
        number.setText("1234")
        tap(link.findViewById(R.id.link_my_club_button)!!)
        assertTrue(link.getString(R.string.register_incorrect_MyClub_number_message) in driver.texts(link))

        number.setText("")
        "1234567890123456".forEach { number.append(it.toString()) } // typed: the field puts in the dashes
        tap(link.findViewById(R.id.link_my_club_button)!!)
        // The verify screen is only recorded as a started intent here; it is then built by hand
        // from that intent.
        waitFor("the verify screen") { shadowOf(driver.app).peekNextStartedActivity() != null }
        val verify = Robolectric.buildActivity(VerifyCardActivity::class.java, started(VerifyCardActivity::class.java)).setup().get()
        // The code the server last issued for this user's card, read back so that the test can
        // type it.
        val sent = LoginHandlers.lastCardCode("amal@example.com")!!
        // Puts one character of code into each of the six cells in order, then taps verify; a code
        // shorter than six characters makes substring throw.
        fun enter(code: String) {
            val cells = listOf(R.id.verify_card_sms_code_edit_text1, R.id.verify_card_sms_code_edit_text2, R.id.verify_card_sms_code_edit_text3,
                R.id.verify_card_sms_code_edit_text4, R.id.verify_card_sms_code_edit_text5, R.id.verify_card_sms_code_edit_text6)
            cells.forEachIndexed { i, id -> verify.findViewById<EditText>(id)!!.setText(code.substring(i, i + 1)) }
            tap(verify.findViewById(R.id.verify_card_verify_button)!!)
        }
        // The verify screen shows the phone number the code was sent to.
        assertTrue(driver.texts(verify).toString(), driver.texts(verify).any { it.endsWith("971501234567") })

        // A code sure to differ from the one sent: 111111 if the sent code is 000000, otherwise
        // 000000.
        enter(if (sent == "000000") "111111" else "000000")
        // the stand-in refuses the code with 400, which the screen shows as a validation error
        val refused = verify.getString(R.string.error_validating_message)
        // The refusal shows in a dialog, which is dismissed so it does not cover the second
        // attempt.
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, refused) } != null }
        ShadowDialog.getLatestDialog().dismiss()

        enter(sent)
        // The right code leads home and stores the full card number without the dashes the field
        // adds.
        waitFor("home") { shadowOf(driver.app).peekNextStartedActivity() != null }
        assertEquals(HomeActivityV2::class.java.name, shadowOf(driver.app).nextStartedActivity.component?.className)
        assertEquals("1234567890123456", BaseSharedPreferences(driver.app).getCardNumber())
    }

    /** Opens the More tab and, from it, the selector as the profile's change-country route does; confirms mafsau/ar. */
    private fun switchToSaudiArabiaInArabic(signedIn: Boolean): MoreActivity {
        // Opens More through the driver, then builds the selector from its own start intent for
        // that More activity.
        driver.run(driver.activityIntent(MoreActivity::class.java.name), maxScreens = 1)
        val more = AppComponentHolder.getApplication().currentActivity as MoreActivity
        val selector = Robolectric.buildActivity(CountryAndLanguageSelectorActivity::class.java,
            CountryAndLanguageSelectorActivity.getStartIntent(more, false, signedIn)).setup().get()
        fun confirm() = selector.findViewById<View>(com.teldatec.identity.R.id.btn_confirm)!!
        // The selector first shows the stored country, so the test waits for it before reading the
        // confirm button.
        waitFor("the stored choice") { find(selector.window.decorView, "United Arab Emirates") != null }
        // the same country and language again is no change
        assertFalse(confirm().isEnabled)

        // Picks the country first, then one of its languages; each list is waited for before its
        // entry is tapped.
        tap(selector.findViewById(com.teldatec.identity.R.id.tv_change_country)!!)
        waitFor("the country list") { find(selector.window.decorView, "Saudi Arabia") != null }
        tap(find(selector.window.decorView, "Saudi Arabia")!!)
        waitFor("Saudi Arabia's languages") { find(selector.window.decorView, "ar") != null }
        tap(find(selector.window.decorView, "ar")!!)
        assertTrue(confirm().isEnabled)
        confirm().performClick()
        // a change after the first launch is confirmed in a dialog
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, "OK")!!)
        // Returned so that callers can watch More finish or, after a refusal, watch for the
        // sign-out.
        return more
    }

    @Test
    fun theCountryAndLanguageAreSwitchedLaterFromTheMoreTab() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val published = ArrayList<LanguageSelectorViewState>()
        // Records what the selector publishes, so the test can check that a country and language
        // configuration was sent.
        val subscription = LanguageSelectorController.languageSelectorPublishSubject.subscribe { published.add(it) }
        val more = switchToSaudiArabiaInArabic(true)
        // More finishes once the switch is applied.
        waitFor("the switch") { more.isFinishing }
        subscription.dispose()

        val preferences = BaseSharedPreferences(driver.app)
        assertEquals("mafsau", preferences.getStoreID())
        assertEquals("ar", preferences.getLanguageCode())
        assertTrue(preferences.isLoggedIn())
        assertTrue(published.any { it is LanguageSelectorViewState.PublishCountryAndLanguageConfiguration })
        // the app opens the More tab again, in the new country
        assertEquals(MoreActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component?.className)
    }

    @Test
    fun aSwitchRefusedForAnEndedSessionSignsTheUserOut() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // Ends the sessions on the server after sign-in, so the switch below is refused.
        LoginHandlers.expireSessions()
        val preferences = BaseSharedPreferences(driver.app)

        switchToSaudiArabiaInArabic(true)
        // the stand-in answers the switch with 401, which the More tab takes as the session's end
        waitFor("the sign-out") { !preferences.isLoggedIn() }
        assertEquals("", preferences.token)
    }

    @Test
    fun theFlutterProfileSignsTheUserOutAndTheNextStartIsAGuests() {
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // Turns the Flutter profile on for this test only. The finally block turns it off even if
        // a step fails, so later tests get the default More tab.
        StartApp.serveFeature("flutter.profile_revamp.enabled")
        try {
            driver.run(driver.activityIntent(MoreActivity::class.java.name), maxScreens = 1)
            val more = AppComponentHolder.getApplication().currentActivity as MoreActivity
            val profile = more.supportFragmentManager.findFragmentByTag("more") as ProfileFragment
            // the profile's sign-out, as the engine hands Dart's call to the channel the screen registered
            val call = FlutterHostApi.codec.encodeMessage(listOf("handleLogout", null))!!.rewind() as ByteBuffer
            val executor = profile.flutterEngine!!.dartExecutor
            // Reads the executor's registered channel names by reflection. single then fails
            // unless exactly one name ends with FlutterHostChannel.invokeMethod.
            val channels = (executor.javaClass.getDeclaredField("handlers").apply { isAccessible = true }.get(executor) as Map<*, *>).keys
            executor.handleMessageFromDart(channels.single { "$it".endsWith("FlutterHostChannel.invokeMethod") } as String, call) {}
        } finally {
            StartApp.serveFeature(null)
        }
        val preferences = BaseSharedPreferences(driver.app)
        assertFalse(preferences.isLoggedIn())
        assertEquals("", preferences.token)

        // After the sign-out a fresh launch still reaches home, and the cart no longer holds the
        // user's item.
        val screens = driver.run(driver.launcherIntent(), maxScreens = 2)
        assertEquals(HomeActivityV2::class.java.name, screens.last().name)
        AppComponentHolder.getApplication().currentActivity!!.findViewById<BottomNavigationView>(R.id.navigation)!!
            .selectedItemId = R.id.cart_action_item
        val cart = driver.run(started(CartActivity::class.java), maxScreens = 1).single()
        assertFalse(cart.texts.toString(), "Apple Juice 1L" in cart.texts)
    }
}
