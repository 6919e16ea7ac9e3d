package start

import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the backend stand-in, then the app the way the launcher
 * does, or the screen of -Dstart.activity=CLASS or -Dstart.link=URL, and prints each screen shown,
 * its texts and its screenshot (target/start/NAME.png). -Dstart.store=STORE starts as a user who
 * chose that store before (a first launch otherwise).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun start() {
        val driver = StartDriver(File("target/start"))
        System.getProperty("start.store")?.takeIf { it.isNotBlank() }?.let { BaseSharedPreferences(driver.app).setStoreId(it) }
        val activity = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val intent = when {
            activity != null -> driver.activityIntent(activity)
            link != null -> driver.linkIntent(link)
            else -> driver.launcherIntent()
        }
        println("Backend stand-in: " + BackendServer.url())
        println("Starting: $intent")
        for (screen in driver.run(intent)) {
            if (!screen.shown) {
                println(screen.name)
                continue
            }
            println("Screen: ${screen.name}")
            screen.texts.forEach { println("  text: $it") }
            screen.screenshot?.let { println("  screenshot: ${it.path}") }
            screen.next?.let { println("  opens: ${it.component?.className ?: it}") }
        }
    }
}
