package login

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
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
import java.time.Duration

/**
 * The revamped login (LoginActivityV2, Compose, served with identity.login_revamp.enable): the user
 * name is looked up, then a wrong password or code is shown as incorrect, the right one signs in;
 * its sign-up form flags a registered email and phone, and signs a new user up and in.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form's icons are drawn through bitmaps
@RunWith(RobolectricTestRunner::class)
class LoginV2ScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)
    private val preferences = BaseSharedPreferences(driver.app)
    private lateinit var activity: Activity

    /**
     * The window's recomposer runs on the main looper's dispatcher: Compose's own main-thread
     * dispatcher is a static that stops for good when an earlier test's looper reset drops a
     * dispatch it had posted.
     */
    @Before
    fun frameClock() {
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature("identity.login_revamp.enable")
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance())) }
    }

    @After
    fun seedFeatures() {
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    /**
     * Runs the main looper and draws the window until done. Background writes to Compose state
     * are applied here, as Compose's own test rule does (the snapshot manager runs on that same
     * static dispatcher).
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        } while (!done() && System.currentTimeMillis() < end)
        assertTrue("not within 10 s: " + driver.texts(activity), done())
    }

    private fun shown(text: String) = text in driver.texts(activity)

    private fun nodes(view: View, out: MutableList<SemanticsNode> = ArrayList()): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
        return out
    }

    /** Types text into the first field, or one character per field (the code's boxes). */
    private fun type(text: String, perField: Boolean = false) {
        val fields = nodes(activity.window.decorView).filter { it.config.contains(SemanticsActions.SetText) }
        (if (perField) text.map { it.toString() } else listOf(text)).forEachIndexed { i, part ->
            fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(part))
            idleUntil { true }
        }
    }

    private fun node(tag: String) = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Focuses each field named by its test tag in turn and types into it, as a user does. */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (tag, text) ->
        node(tag).config[SemanticsActions.RequestFocus].action!!()
        node(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idleUntil { true }
    }

    /** Taps the enabled clickable that holds text. */
    private fun click(text: String) {
        Thread.sleep(2100) // the continue buttons let one tap through per 2 s
        fun button(): SemanticsNode? {
            var node: SemanticsNode? = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
            return node?.takeUnless { it.config.contains(SemanticsProperties.Disabled) }
        }
        idleUntil { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!()
    }

    /** The login screen as the revamp opens it, past the user name step of the seeded user. */
    private fun openPasswordStep() {
        activity = Robolectric.buildActivity(LoginActivityV2::class.java,
            driver.activityIntent(LoginActivityV2::class.java.name)).setup().get()
        type("amal@example.com")
        click("Continue")
        idleUntil { shown("Forgot password") && !shown("Get access to quality products") } // the screens' transition ended
    }

    @Test
    fun passwordSignsInAfterAWrongOne() {
        openPasswordStep()
        type("Wrong#2024")
        click("Continue")
        idleUntil { shown(activity.getString(R.string.password_incorrect)) }
        assertFalse(preferences.isLoggedIn())

        // The right password typed on the same screen after the error signs in.
        type("Secret#2024")
        click("Continue")
        idleUntil { preferences.isLoggedIn() }
        assertTrue(preferences.getAccessToken().isNotEmpty())
    }

    @Test
    fun oneTimeCodeSignsInAfterAWrongOne() {
        openPasswordStep()
        click(activity.getString(R.string.txt_tab_otp))
        idleUntil { LoginHandlers.lastOtp("amal@example.com") != null }
        val code = LoginHandlers.lastOtp("amal@example.com")!!
        type(if (code == "123456") "654321" else "123456", perField = true)
        click(activity.getString(R.string.btn_title_verify))
        idleUntil { shown(activity.getString(R.string.error_txt_entered_incorrect_otp)) }

        type(code, perField = true)
        click(activity.getString(R.string.btn_title_verify))
        idleUntil { preferences.isLoggedIn() }
    }

    @Test
    fun signUpFlagsARegisteredEmailAndPhoneThenSignsUpANewUser() {
        StartApp.serveFeature("identity.registration_revamp.enable")
        activity = Robolectric.buildActivity(LoginActivityV2::class.java,
            driver.activityIntent(LoginActivityV2::class.java.name)).setup().get()
        click(activity.getString(R.string.label_sign_up_for_a_new_customer))
        idleUntil { shown(activity.getString(R.string.create_new_account)) && !shown("Get access to quality products") }
        click("Miss / Ms")
        fill("firstNameEditText" to "Sara", "lastNameEditText" to "Haddad", "emailEditText" to "amal@example.com",
            "mobileEditText" to "501234567", "passwordEditText" to "Brand-New1")
        node("test_termsAndConditions_checkBox").config[SemanticsActions.OnClick].action!!()
        click(activity.getString(R.string.register))
        idleUntil { shown(activity.getString(R.string.error_txt_email_conflict)) && shown(activity.getString(R.string.error_phone_conflict)) }
        assertFalse(preferences.isLoggedIn())

        fill("emailEditText" to "sara@example.com", "mobileEditText" to "501112233")
        click(activity.getString(R.string.register))
        idleUntil { preferences.isLoggedIn() }
    }
}
