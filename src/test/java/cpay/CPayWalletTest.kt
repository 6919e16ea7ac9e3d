/*
 * Walks the in-store pay screens under Robolectric against the local BackendServer. It covers
 * welcome, PIN creation, both lock screens, the barcode home with its card switcher, the terms,
 * the club card offer and the entry helper that picks the first screen. Each test signs in an
 * account, opens activities directly, follows the app's own startActivity calls through nextScreen
 * and opens each returned Intent itself. Asynchronous work is waited on with await, which pumps
 * the main looper and redraws until a condition holds or 15 seconds pass. reset clears the server
 * and sets store and language before every test, so the English texts asserted here hold.
 */
package cpay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.titaniumfeatures.R
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode.CPayAboutBarcodeActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen.LockScreenActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion.LockScreenZionActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.payinstore.CPayHomeActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.termsconditions.TermsActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardActivity
import com.jalladex.carrefouruae.titaniumfeatures.util.EditTextPin
import intflow.IntFlowHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartDriver
import start.signIn
import java.time.Duration

/** The in-store pay wallet (welcome, PIN, lock screens, the barcode home, terms, club card) against the stand-in's wallets. */
@RunWith(RobolectricTestRunner::class)
class CPayWalletTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs once before the class. The address is published as the backend.url system
            // property before any screen is opened.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * This is a getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Server-side state, such as a PIN set by an earlier test, is cleared so each test starts
        // from the server's seed data.
        BackendServer.reset()
        val preferences = BaseSharedPreferences(app)
        // Store and language are written to shared preferences before any screen is built.
        preferences.setStoreId("mafuae")
        preferences.saveLanguageCode("en")
    }

    /** Runs the main thread (drawing [shown]'s window each time, as the screen's animations need) until [condition] holds. */
    private fun await(shown: Activity? = null, condition: () -> Boolean) {
        // The budget is 15 s of wall time. Each round advances the looper by 100 ms of virtual
        // time and sleeps 20 ms of real time, which gives work on other threads real time to
        // finish.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Drawing the decor view into an off-screen 480×800 bitmap runs a draw pass each
            // round.
            shown?.window?.decorView?.draw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The condition is checked once more, so running out of time fails with "timed out"
        // instead of letting the test go on.
        assertTrue("timed out", condition())
    }

    /** The next screen the app starts, once it has. */
    private fun nextScreen(shown: Activity? = null): Intent {
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so the first one found is kept in next and not
        // fetched again.
        await(shown) { if (next == null) next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity is fully shown
     * before it is returned.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * StartDriver is built with null and used here only to collect the activity's visible texts.
     */
    private fun texts(activity: Activity) = StartDriver(null).texts(activity)

    /**
     * Typing a PIN is done by setting the field's text. The screens move on after that without any
     * button press.
     */
    private fun enterPin(activity: Activity, pin: String) = activity.findViewById<EditTextPin>(R.id.edit_text_pin)!!.setText(pin)

    /** The pay home once it shows a barcode for its card; returns the home. */
    private fun homeWithBarcode(intent: Intent): CPayHomeActivity {
        assertEquals(CPayHomeActivity::class.java.name, intent.component?.className)
        val home = open(intent, CPayHomeActivity::class.java)
        // The barcode image has no drawable until the card's barcode is in place, so a non-null
        // drawable marks the home as ready.
        await(home) { home.findViewById<android.widget.ImageView>(R.id.bar_code_imageview)!!.drawable != null }
        return home
    }

    @Test
    fun theWelcomeLeadsToANewPinAndThePayHomeShowsTheCardsBarcode() {
        signIn(app, "omar@example.com", "Desert!77")
        val welcome = open(CPayWelcomeActivity.createIntent(app), CPayWelcomeActivity::class.java)
        // Lets the welcome screen finish its posted work before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(welcome).contains("Pay in store with your phone"))
        welcome.findViewById<View>(R.id.button_continue)!!.performClick()
        // Continue finishes the welcome and starts the PIN screen that is picked up on the next
        // line.
        assertTrue(welcome.isFinishing)

        val create = open(nextScreen(), CreatePinActivity::class.java)
        enterPin(create, "1357")
        // The same screen asks for the repeat after the first four digits.
        assertTrue(texts(create).contains("Repeat your PIN"))
        enterPin(create, "1357")
        // A matching repeat opens the pay home. The success text is read from the create screen,
        // which stays the same activity.
        val home = homeWithBarcode(nextScreen(create))
        assertTrue(texts(create).contains("Your PIN is set"))
        // The account's card appears by nickname and masked last digits.
        assertTrue(texts(home).containsAll(listOf("Salary Visa", "●●●● 7002")))

        // the stand-in now holds the PIN: the lock screen takes it
        val lock = open(LockScreenZionActivity.createIntent(app), LockScreenZionActivity::class.java)
        enterPin(lock, "1357")
        assertEquals(CPayHomeActivity::class.java.name, nextScreen(lock).component?.className)
    }

    @Test
    fun aRepeatThatDiffersFromThePinIsRefusedAndTheEntryStartsOver() {
        signIn(app, "omar@example.com", "Desert!77")
        val create = open(CreatePinActivity.createIntent(app), CreatePinActivity::class.java)
        enterPin(create, "1357")
        // A different repeat. The looper is idled so that the mismatch message is shown.
        enterPin(create, "2468")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(create).contains("The PINs do not match"))
        assertFalse(create.isFinishing)
        // the entry starts over: a PIN and its repeat are asked again
        enterPin(create, "2468")
        assertTrue(texts(create).contains("Repeat your PIN"))
        // No screen was started, because no PIN was accepted.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theLockScreenRefusesAWrongPinAndOpensThePayHomeForTheRightOne() {
        signIn(app, "amal@example.com", "Secret#2024")
        val lock = open(LockScreenZionActivity.createIntent(app), LockScreenZionActivity::class.java)
        // A wrong PIN keeps the lock screen open. The message is awaited because it does not
        // appear at once.
        enterPin(lock, "1111")
        await(lock) { texts(lock).contains("Wrong PIN, try again") }
        assertNull(shadowOf(app).nextStartedActivity)

        enterPin(lock, "2580")
        val home = homeWithBarcode(nextScreen(lock))
        // Besides opening the home, the lock screen sets RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        assertTrue(texts(home).containsAll(listOf("Personal", "●●●● 1111")))
    }

    @Test
    fun changingThePinFromThePayHomeAsksForTheCurrentPinFirst() {
        signIn(app, "amal@example.com", "Secret#2024")
        // the pay entry's unlock first: its accepted PIN is no answer to the Change PIN lock screen
        val unlock = open(LockScreenZionActivity.createIntent(app), LockScreenZionActivity::class.java)
        enterPin(unlock, "2580")
        val home = homeWithBarcode(nextScreen(unlock))
        // The toolbar icon opens a dialog. Its "Change PIN" row is found by text anywhere in the
        // dialog's view tree.
        home.findViewById<View>(R.id.imageview_right_toolbar)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        views(ShadowDialog.getLatestDialog().window!!.decorView)
            .single { it is TextView && it.text == "Change PIN" }.performClick()
        // Change PIN starts LockScreenActivity, not the LockScreenZionActivity used to unlock.
        val request = nextScreen()
        assertEquals(LockScreenActivity::class.java.name, request.component?.className)

        val lock = open(request, LockScreenActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is still open after idling, so it waits for an entry.
        assertFalse(lock.isFinishing)
        assertTrue(texts(lock).contains("Enter your current PIN"))
        enterPin(lock, "9999")
        await(lock) { texts(lock).contains("Wrong PIN, try again") }
        assertFalse(lock.isFinishing)
        enterPin(lock, "2580")
        // A correct current PIN finishes this screen with RESULT_OK instead of starting another
        // one.
        await(lock) { lock.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }

    @Test
    fun thePayEntryOpensTheWelcomeWithoutAPinAndTheLockScreenWithOne() {
        // The injected component supplies the mainCPViewModel handed to IntFlowHelper.
        val component = appinjection.TitaniumComponentHolder.getComponent()
        // This account has no PIN yet, so the entry is expected to lead to the welcome.
        signIn(app, "lina@example.com", linaPassword())
        // a screen of the app that hosts the entry (the terms, shown only to read)
        val first = open(Intent(app, TermsActivity::class.java).putExtra("VIEW_ONLY", true), TermsActivity::class.java)
        // IntFlowHelper gets the host activity, the view model and preferences. start() then
        // launches the first pay screen.
        IntFlowHelper(first, component.mainCPViewModel, BaseSharedPreferences(app)).start()
        assertEquals(CPayWelcomeActivity::class.java.name, nextScreen(first).component?.className)

        // Signing in an account that has a PIN, on the same host, changes the screen started to
        // the lock screen.
        signIn(app, "amal@example.com", "Secret#2024")
        IntFlowHelper(first, component.mainCPViewModel, BaseSharedPreferences(app)).start()
        assertEquals(LockScreenZionActivity::class.java.name, nextScreen(first).component?.className)
    }

    @Test
    fun anotherCardPickedOnThePayHomeGetsItsOwnBarcodeAndLearnMoreOpensTheAboutPage() {
        signIn(app, "amal@example.com", "Secret#2024")
        val home = homeWithBarcode(CPayHomeActivity.getStartIntent(app))
        val first = home.findViewById<android.widget.ImageView>(R.id.bar_code_imageview)!!.drawable

        home.findViewById<View>(R.id.button_change_payment_method)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The switch dialog lists each card. The "Work" card is found by id and nickname, and its
        // radio button sits in the same row.
        val travel = views(ShadowDialog.getLatestDialog().window!!.decorView)
            .single { it.id == R.id.textView_nickname && (it as TextView).text == "Work" }
        (travel.parent as ViewGroup).findViewById<RadioButton>(R.id.radio)!!.performClick()
        // The switch is done once the nickname shows and the barcode drawable is a different
        // object from the first card's.
        await(home) { texts(home).contains("Work") && home.findViewById<android.widget.ImageView>(R.id.bar_code_imageview)!!.drawable !== first }
        assertTrue(texts(home).contains("●●●● 4444"))

        home.findViewById<View>(R.id.textview_learn_more_about_barcode)!!.performClick()
        val about = open(nextScreen(), CPayAboutBarcodeActivity::class.java)
        val page = about.findViewById<WebView>(R.id.webview_about_barcodes) ?: error("no web view")
        // The web view's URL is recorded after setup, so lastLoadedUrl is awaited before the
        // comparison.
        await { shadowOf(page).lastLoadedUrl != null }
        // The about page comes from the backend's pay/about-barcode path.
        assertEquals(BackendServer.url() + "pay/about-barcode", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theTermsMoveOnToThePinStepAndTheClubCardScreenCloses() {
        signIn(app, "omar@example.com", "Desert!77")
        // VIEW_ONLY false with a TERMS_URL opens the terms as an accept step with Decline and
        // Accept, unlike the read-only terms used as a host above.
        val terms = open(Intent(app, TermsActivity::class.java).putExtra("VIEW_ONLY", false)
            .putExtra("TERMS_URL", BackendServer.url() + "pay/terms"), TermsActivity::class.java)
        assertTrue(texts(terms).containsAll(listOf("Read and accept the terms to pay in store.", "Decline", "Accept")))
        // omar has no PIN yet: the terms lead on to creating one
        assertEquals(CreatePinActivity::class.java.name, nextScreen(terms).component?.className)

        val card = open(Intent(app, CPayCreateMyClubCardActivity::class.java), CPayCreateMyClubCardActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(card).contains("Create a free MyClub card"))
        // Setting up later only closes the screen.
        card.findViewById<View>(R.id.button_setup_later)!!.performClick()
        assertTrue(card.isFinishing)
    }

    /**
     * Flattens a view tree depth-first, root before children, so dialogs can be searched by text
     * or id.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun linaPassword(): String = "Old-Pass1"
}
