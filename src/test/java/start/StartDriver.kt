package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.deeplink.IntentRouter
import com.cysanex.base.helper.core.AppNavigatorController
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app until done() holds, and says whether it does: the main looper with the clock moved on
 * 50 ms at a time, Compose's apply notifications (its snapshot manager posts them once per JVM, on a
 * looper an earlier test left) and the layout of [activity]'s Compose windows (a lazy list composes its
 * rows as it is measured, and Robolectric draws no frame that would measure it), as Compose's own test
 * rule does. The clock moves on only once the app's background work rests, so a busy machine slows the
 * wait but does not end it: it gives up after 30 s of the app's clock, not of the machine's (and no
 * sooner than 30 s of the machine's, for work on threads it does not know).
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun settle(activity: Activity?, done: () -> Boolean): Boolean {
    val end = SystemClock.uptimeMillis() + 30_000
    val least = System.currentTimeMillis() + 30_000
    while (!done() && (SystemClock.uptimeMillis() < end || System.currentTimeMillis() < least)) {
        awaitBackground()
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fun measure(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
        }
        activity?.let { measure(it.window.decorView) }
    }
    return done()
}

/**
 * Waits until none of the app's worker threads runs: its calls to the stand-in answered (OkHttp names
 * a calling thread after the call's URL), its coroutine, Rx and Room threads waiting for work. At most
 * 2 s of wall time a round, for a thread that never rests (a socket that stays open).
 */
private fun awaitBackground() {
    val workers = Regex("^(OkHttp ${Regex.escape(System.getProperty("backend.url", "-"))}|DefaultDispatcher-worker|Rx(Cached|Computation|NewThread|Single)|arch_disk_io)")
    val end = System.currentTimeMillis() + 2_000
    while (System.currentTimeMillis() < end &&
        Thread.getAllStackTraces().keys.any { it.state == Thread.State.RUNNABLE && workers.containsMatchIn(it.name) }) Thread.sleep(5)
}

/**
 * Starts screens of the app under Robolectric the way Android would and follows them: runs the
 * main thread one task at a time (background work runs on its own threads), keeps what the screen
 * shows, and when a screen opens another, goes on with that one.
 */
class StartDriver(private val screenshotDir: File?) {

    /**
     * What one screen showed last before it finished or settled; shown is false for a screen
     * whose class is not in the build, or for an intent no activity of the manifest handles (name
     * says which).
     */
    class Screen(val name: String, val texts: List<String>, val screenshot: File?, val next: Intent?, val shown: Boolean = true)

    val app: android.app.Application = RuntimeEnvironment.getApplication()

    /** The deep link types (IntentRouter's) that DeepLinkNavigator published while screens ran. */
    val deepLinkTypes = ArrayList<Int?>()

    /** What DeepLinkNavigator published, on either of its channels (the home revamp toggle picks one). */
    private val deepLinks = ArrayList<AppNavigatorController.AppNavigatorObject>()

    init {
        val published: (AppNavigatorController.AppNavigatorObject) -> Unit = { link ->
            deepLinks.add(link)
            deepLinkTypes.add(link.flag)
        }
        AppNavigatorController.appNavigatorPublishSubject.subscribe { published(it) }
        AppNavigatorController.setObserver(published)
        restartComposeDispatcher()
    }

    /**
     * Compose's main-thread dispatcher is one per thread, and this JVM's tests share the thread: a
     * dispatch it posted when an earlier test's looper was reset is lost, and it waits for it for
     * ever with the earlier screens' work queued. That work is dropped and nothing is posted.
     */
    private fun restartComposeDispatcher() {
        val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.CurrentThread[kotlinx.coroutines.CoroutineDispatcher]!!
        fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(name).setBoolean(dispatcher, false)
        for (name in listOf("toRunTrampolined", "toRunOnFrame")) (field(name).get(dispatcher) as MutableCollection<*>).clear()
    }

    /** Runs the app until done() holds (see [settle]). */
    fun idleUntil(done: () -> Boolean) = assertTrue("not within 30 s of the app's clock", settle(null, done))

    /** The screen's texts once [done] holds for them, the app run meanwhile (see [settle]). */
    fun settled(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        settle(activity) { done(texts(activity)) }
        return texts(activity).also { assertTrue(it.toString(), done(it)) }
    }

    /** The launcher's intent: ACTION_MAIN in CATEGORY_LAUNCHER of this package. */
    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    fun linkIntent(link: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)

    fun activityIntent(className: String): Intent = Intent().setClassName(app, className)

    /**
     * Hands the push [data] to the app's Firebase messaging service as a push arrives, and returns
     * the notifications it shows: their titles and texts, and the intent that tapping each starts.
     */
    fun push(data: Map<String, String>): List<Pair<String, Intent?>> {
        val manager = app.getSystemService(android.app.NotificationManager::class.java)
        val before = shadowOf(manager).allNotifications.size
        Robolectric.buildService(com.jalladex.carrefouruae.feature.notifications.services.AppFirebaseMessagingService::class.java)
            .create().get().onMessageReceived(com.google.firebase.messaging.RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(manager).allNotifications.drop(before).map { n ->
            val extras = n.extras
            "${extras.getCharSequence(android.app.Notification.EXTRA_TITLE)}: ${extras.getCharSequence(android.app.Notification.EXTRA_TEXT)}" to
                n.contentIntent?.let { shadowOf(it).savedIntent }
        }
    }

    /** The activity class the intent opens, as the package manager resolves it, or null. */
    fun resolve(intent: Intent): String? {
        intent.component?.let { return it.className }
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo ?: return null
        return info.targetActivity ?: info.name
    }

    /**
     * Opens the intent's screen and every screen it leads to (at most maxScreens). A screen whose
     * class is not in the build ends the run with a Screen that has no texts.
     */
    fun run(first: Intent, maxScreens: Int = 4, settleMillis: Long = 1500, timeoutMillis: Long = 20000): List<Screen> {
        val screens = ArrayList<Screen>()
        deepLinkTypes.clear()
        deepLinks.clear()
        var intent: Intent? = first
        while (intent != null && screens.size < maxScreens) {
            val className = resolve(intent)
            if (className == null) {
                screens.add(Screen("No activity of the manifest handles $intent.", emptyList(), null, null, false)); break
            }
            val type = try {
                Class.forName(className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                screens.add(Screen("Would open $className: its part is not in the build yet.", emptyList(), null, null, false)); break
            }
            val published = deepLinks.size
            // The food-to-go screens loop their Lottie animations forever: a choreographer that moves
            // the clock on at each frame would never let the looper idle, so there frames wait for the clock.
            ShadowChoreographer.setPaused(className.contains(".mobilefoodtogo.") || loopsLottie(className))
            val screen = follow(Robolectric.buildActivity(type, Intent(intent).setClassName(app, className)), settleMillis, timeoutMillis)
            screens.add(screen)
            intent = screen.next
            if (intent == null && deepLinks.size > published) {
                intent = route(deepLinks.last(), screens)
            }
        }
        return screens
    }

    /** Scan and go's instructions and onboarding, and face pay's onboarding, loop their Lottie animations too. */
    private fun loopsLottie(className: String) = className.contains(".fendemex.") || className.contains(".facePay.")

    /** The screen followed last. */
    private var lastShown: Activity? = null

    /** The screen IntentRouter opens for the deep link DeepLinkNavigator published last (as a tap publishes it), or null. */
    fun routePublished(): Intent? = deepLinks.lastOrNull()?.let { route(it, ArrayList()) }

    /**
     * The screen IntentRouter opens for a published deep link, with the navigator's bundle as its
     * extras and its uri as data.
     */
    private fun route(link: AppNavigatorController.AppNavigatorObject, screens: MutableList<Screen>): Intent? {
        val type = link.flag
        if (type == null) {
            screens.add(Screen("DeepLinkNavigator published no deep link type (the link's feature is off): nothing opens.", emptyList(), null, null, false))
            return null
        }
        // as the screen that published it routes it (an activity: a screen started from it needs no new task)
        IntentRouter.launchDeepLink(type, lastShown ?: app, true, link.bundle, link.data, link.bringToFront ?: false)
        return shadowOf(app).nextStartedActivity
    }

    private fun follow(controller: ActivityController<out Activity>, settleMillis: Long, timeoutMillis: Long): Screen {
        val activity = controller.setup().get()
        lastShown = activity
        val looper = shadowOf(Looper.getMainLooper())
        // A paused choreographer draws (and attaches the window's views) only as the clock moves on.
        if (ShadowChoreographer.isPaused()) looper.idleFor(Duration.ofMillis(100))
        val name = activity.javaClass.name
        var texts = texts(activity)
        var shot = screenshot(activity)
        val deadline = System.currentTimeMillis() + timeoutMillis
        var idleSince = System.currentTimeMillis()
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) {
                if (System.currentTimeMillis() - idleSince > settleMillis) break
                if (ShadowChoreographer.isPaused()) looper.idleFor(Duration.ofMillis(16)) else Thread.sleep(10)
                continue
            }
            looper.runOneTask()
            idleSince = System.currentTimeMillis()
            if (!activity.isFinishing) {
                val now = texts(activity)
                if (now != texts) {
                    texts = now
                    shot = screenshot(activity)
                }
            }
        }
        if (!activity.isFinishing) {
            // The clock stands still while the looper idles: the frames still due (list item
            // animations) run before the screen's last texts and screenshot.
            looper.idleFor(Duration.ofMillis(500))
            texts = texts(activity)
            shot = screenshot(activity)
        }
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        return Screen(name, texts, shot, next)
    }

    /** Texts and content descriptions of the window: views, and Compose through its semantics. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) {
            collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is TextView && !view.text.isNullOrEmpty()) out.add(view.text.toString())
        view.contentDescription?.takeIf { it.isNotEmpty() }?.let { out.add(it.toString()) }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { if (it.isNotEmpty()) out.add(it) }
        node.children.forEach { collect(it, out) }
    }

    /** Draws the decor view into a PNG named after the activity (null without a folder). */
    fun screenshot(activity: Activity): File? {
        val dir = screenshotDir ?: return null
        val decor = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        dir.mkdirs()
        val file = File(dir, activity.javaClass.simpleName + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
