package login

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import java.time.Duration

/**
 * The revamped login (LoginActivityV2, Compose, served with identity.login_revamp.enable): the user
 * name is looked up, then a wrong password or code is shown as incorrect, the right one signs in.
 */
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

    @After
    fun seedFeatures() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    /**
     * Runs the main looper and draws the window until done. Background writes to Compose state
     * are applied here, as Compose's own test rule does: the app's snapshot manager, a static,
     * may have lost its main-thread job to an earlier test's looper reset.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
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

    private fun type(text: String) {
        nodes(activity.window.decorView).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idleUntil { true }
    }

    private fun click(text: String) {
        Thread.sleep(2100) // the continue buttons let one tap through per 2 s
        var node: SemanticsNode? = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /** The login screen as the revamp opens it, past the user name step of the seeded user. */
    private fun openPasswordStep() {
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature("identity.login_revamp.enable")
        activity = Robolectric.buildActivity(LoginActivityV2::class.java,
            driver.activityIntent(LoginActivityV2::class.java.name)).setup().get()
        type("amal@example.com")
        click("Continue")
        idleUntil { shown("Forgot password") }
    }

    @Test
    fun passwordSignsInAfterAWrongOne() {
        openPasswordStep()
        type("Wrong#2024")
        click("Continue")
        idleUntil { shown(activity.getString(R.string.password_incorrect)) }
        assertFalse(preferences.isLoggedIn())

        type("Secret#2024")
        click("Continue")
        idleUntil { preferences.isLoggedIn() }
        assertTrue(preferences.getAccessToken().isNotEmpty())
    }
}
