/*
 * ScreenNavigator for FendeMexActivity in which going back shows the activity's loader and
 * popToRoot hides it, while the other navigation calls do nothing.
 */
package fendemex.basket

import app.store.ToolbarConfig
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import instore.base.ScreenNavigator

class FendeMexToolbarCallbacks(private val mFendeMexActivity: FendeMexActivity) : ScreenNavigator {
        override fun navigateBack() {
            mFendeMexActivity.showLoader()
        }

        override fun navigateUp() {
            // do nothing
        }

        override fun navigateToDeepLink(screenName: String?) {

        }

        override fun navigateTo(toolbarConfig: ToolbarConfig) {

        }

        override fun popToRoot() {
            mFendeMexActivity.hideLoader()
        }

}
