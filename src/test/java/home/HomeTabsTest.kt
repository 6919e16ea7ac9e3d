package home

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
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
    fun theCategoriesTabOfTheHomeScreenOpensTheCategoryScreen() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()

        home.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.new_home_action_item

        assertEquals(CategoryActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component?.className)
    }
}
