package club

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver
import start.signIn

/** The partner card screen from the start: its members injected, it shows its landing page, and its subscribe moves on. */
@RunWith(RobolectricTestRunner::class)
class FendetraCardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /** The stand-in's seed back (the subscribe gives the user a card). */
    @After
    fun reseed() = BackendServer.reset()

    @Test
    fun thePartnerCardScreenShowsItsLandingPageAndItsSubscribeEndsOnTheSuccessScreen() {
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val screen = driver.run(driver.activityIntent(FendetraCardActivity::class.java.name), maxScreens = 1).single()

        assertEquals(FendetraCardActivity::class.java.name, screen.name)
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Link your Essad card", "Link card")))

        // Link card opens the sheet; its Subscribe creates the membership on the stand-in
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<FendetraCardActivity>().single()
        tap(activity, "Link card")
        tap(activity, "Subscribe")
        driver.idleUntil { activity.navHostController.currentDestination?.route == "fendetra_subscribe_to_share_success" }
    }

    /** A tap on the Compose node that shows the text, through the nearest node that takes clicks. */
    private fun tap(activity: FendetraCardActivity, text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        val node = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
