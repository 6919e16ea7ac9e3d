package instore

import android.app.Activity
import android.os.Looper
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
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.StartDriver
import start.signIn
import java.time.Duration

/** Scan and go (FendeMexActivity): its instructions, then the onboarding. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanAndGoTest {

    private val scng = "com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity"
    private lateinit var driver: StartDriver

    private fun start(): StartDriver.Screen {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        return driver.run(driver.activityIntent(scng), maxScreens = 1).single()
    }

    @After
    fun reseed() = BackendServer.reset()

    private fun resumed(): FendeMexActivity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<FendeMexActivity>().single()

    /** The screen's texts once [done] holds for them (the clock moved on meanwhile), at most 20 s of wall time. */
    private fun settled(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 20_000
        var texts = driver.texts(activity)
        while (!done(texts) && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            texts = driver.texts(activity)
        }
        assertTrue(texts.toString(), done(texts))
        return texts
    }

    private fun tap(activity: Activity, text: String) {
        settled(activity) { text in it }
        val node = all(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun all(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(all(view.getChildAt(i)))
        return out
    }

    @Test
    fun theInstructionsLeadAUserWhoReadThemToTheOnboarding() {
        val screen = start()
        assertEquals(scng, screen.name)
        val activity = resumed()
        // a first visit: the instructions' three pages, the last one's "Continue" leads on
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Instruction start 1", "Next")))
        tap(activity, "Next")
        assertTrue(driver.texts(activity).toString(), "Instruction basket 1" in driver.texts(activity))
        tap(activity, "Next")
        tap(activity, "Continue")
        val texts = settled(activity) { "Start scanning" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Stores", "Discover")))
        // the next visit starts at the onboarding
        assertTrue(AppComponentHolder.getInstance().getBaseSharedPreferences().isFendeMexTutorialVisited())
    }
}
