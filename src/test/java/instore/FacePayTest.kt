/*
 * Exercises the face pay onboarding activity in Robolectric, first as a guest and then as a
 * signed-in user, by tapping its Compose texts. Before each test, start brings up BackendServer,
 * sets backend.url and chooses the store. open launches the activity through StartDriver and
 * returns it with the texts its screen showed. tap finds a semantics node by exact text with all,
 * which walks every view and the unmerged semantics tree of each Compose root, and then fires the
 * click of the nearest clickable node. A page that was finished is skipped by resumed, so a test
 * can open the page a second time.
 */
package instore

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefour.instore.feature.facePay.FacePayOnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn
import java.time.Duration

/** Face pay's onboarding (FacePayOnBoardingActivity): its page, and what its start does for a guest and for a user. */
@RunWith(RobolectricTestRunner::class)
class FacePayTest {

    /**
     * Set in start; the tests read its app and call its texts and idleUntil.
     */
    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    private fun open(): Pair<FacePayOnBoardingActivity, List<String>> {
        val screen = driver.run(driver.activityIntent(FacePayOnBoardingActivity::class.java.name), maxScreens = 1).single()
        return Pair(resumed(), screen.texts)
    }

    /**
     * The isFinishing filter skips a page that was finished but is still reported as resumed, and
     * last takes the newest of the rest, so a second open returns the new page.
     */
    private fun resumed(): FacePayOnBoardingActivity =
        androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance<FacePayOnBoardingActivity>().last { !it.isFinishing }

    private fun tap(activity: FacePayOnBoardingActivity, text: String) {
        // Takes the first node whose Text property holds a string exactly equal to text; first
        // throws if no such node is on screen.
        val node = all(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // The text node itself may not be clickable, so its parent chain is searched, starting
        // with the node, for the first node that carries OnClick.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // 100 ms of main looper time let the click's effects and the recomposition they cause run
        // before the caller looks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun all(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        // The unmerged tree keeps each text on its own node instead of folding it into its
        // clickable parent, which is why tap climbs to the parent.
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        // Every child view is searched recursively, so a Compose host nested anywhere in the
        // window is reached.
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(all(view.getChildAt(i)))
        return out
    }

    @Test
    fun aGuestIsSentToSignInAndAUserRegistersThenStartsFacePay() {
        val (guestPage, texts) = open()
        assertTrue(texts.toString(), texts.containsAll(listOf("How it works", "Walk out with your items, no queue.", "Your payment is made with your saved card.", "Register")))
        tap(guestPage, "Register")
        // A guest's Register starts the login activity rather than registering.
        assertEquals("com.jalladex.carrefouruae.feature.login.view.LoginActivity", shadowOf(guestPage).nextStartedActivity?.component?.className)
        // The guest page is finished so that resumed returns the user's page after open.
        guestPage.finish()

        signIn(driver.app, "amal@example.com", "Secret#2024")
        val (page, _) = open()
        tap(page, "Register")
        // Registration completes asynchronously; the wait ends once the page shows its start
        // button.
        driver.idleUntil { "Start Face Pay" in driver.texts(page) }
        // The registration is kept as the face pay flag in BaseSharedPreferences.
        assertTrue(BaseSharedPreferences(driver.app).isFacePayEnabled)
        tap(page, "Start Face Pay")
        assertTrue(page.isFinishing)
    }

    @Test
    fun howItWorksShowsFacePaysStepsAndSkipLeadsBackToThePage() {
        val (page, _) = open()
        tap(page, "How it works")
        driver.idleUntil { "Register your face" in driver.texts(page) }
        assertTrue(driver.texts(page).toString(), driver.texts(page).containsAll(listOf("Sign up once with a photo of your face.", "Skip")))
        tap(page, "Skip")
        // Skip returns to the page, which shows again through its Register text.
        driver.idleUntil { "Register" in driver.texts(page) }
    }
}
