package home

import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.persistence.AppDatabase
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @Test
    fun theCategoriesTabOfTheHomeScreenShowsTheCategories() {
        // what reaches the main thread's handler (on a device it ends the app)
        val uncaught = ArrayList<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        // an empty database, as at the tab's first opening (the app's database outlives a test in this JVM)
        thread { AppDatabase.getDatabase(driver.app).clearAllTables() }.join()
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()

        // a tap, as on a phone: the screen it opens stays in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        home.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.new_home_action_item

        val categories = driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
        assertEquals(CategoryActivity::class.java.name, categories.name)
        // the first top category's (Fresh food's) children: the top categories and then the first one's
        // children come from the stand-in, each in turn, and may come after the screen seemed settled
        val tab = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<CategoryActivity>().single()
        driver.idleUntil { driver.texts(tab).containsAll(listOf("Fruits", "Vegetables")) }
        // its first opening reads the categories from an empty database
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
