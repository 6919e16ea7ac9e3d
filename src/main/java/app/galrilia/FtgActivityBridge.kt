/*
 * Adapts the ScreenNavigator interface onto one FtgMainActivity by forwarding each callback to a
 * single activity call. Toolbar setup and progress display are therefore driven by whoever holds
 * the navigator. Deep-link calls only record an analytics screen event and do not touch the
 * activity's UI.
 */
package app.galrilia

import app.analytics.AnalyticsEventFactory
import app.store.ToolbarConfig
import analytics.AnalyticsTracker
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import instore.base.ScreenNavigator

internal class FtgActivityBridge(private val ftgMainActivity: FtgMainActivity) : ScreenNavigator {

    override fun navigateTo(toolbarConfig: ToolbarConfig) {
        ftgMainActivity.setToolbarConfig(toolbarConfig)
    }

    override fun navigateBack() {
        ftgMainActivity.showProgress()
    }

    override fun navigateUp() {
        ftgMainActivity.initToolbar()
    }

    override fun popToRoot() {
        ftgMainActivity.hideProgress()
    }

    override fun navigateToDeepLink(screenName: String?) {
        // Tracks a screen view with the food-to-go analytics properties
        val props = InStoreHelper.getAnalyticsParams("mftg")
        // A null screen name is tracked as an empty string rather than skipped.
        val event = AnalyticsEventFactory.buildMftgScreenEvent(screenName.orEmpty(), props)
        AnalyticsTracker.getInstance(ftgMainActivity).track(event)
    }
}
