package landing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.deeplink.IntentRouter
import backend.BackendServer
import com.cysanex.base.helper.core.AppNavigatorController
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.deeplink.view.BannerExternalLinkWebActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

@RunWith(RobolectricTestRunner::class)
class BannerOutsideLinkTest {

    @Test
    fun theHomeBannerWithAnOutsideLinkOpensItsPageInTheWebView() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivityV2>().single()
        val published = ArrayList<AppNavigatorController.AppNavigatorObject>()
        AppNavigatorController.appNavigatorPublishSubject.subscribe { published.add(it) }

        // the hero banner's third banner, "Partner offer", links outside the app
        val banners = views(home.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.contentDescription == home.getString(R.string.banners_recycler_content_description) }
        banners.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        banners.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertEquals(listOf<Int?>(10), published.map { it.flag })
        IntentRouter.launchDeepLink(10, driver.app, true, published[0].bundle)
        val web = driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
        assertEquals(BannerExternalLinkWebActivity::class.java.name, web.name)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<BannerExternalLinkWebActivity>().single()
        assertEquals(BackendServer.url() + "pages/partner-offer",
            shadowOf(activity.findViewById<WebView>(R.id.external_link_web_view)).lastLoadedUrl)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
