/*
 * Renders a more-options screen as Compose content: a toolbar whose back icon leads to onboarding,
 * above a list of menu items supplied by ScngDashboardViewModel. Tapping an item runs
 * openSettings(), then routes on the item's id string. Most ids send an analytics event, and each
 * matched id then makes one notify call on FendeMexViewModel, which carries navigation out of the
 * fragment. Both view models come from field injection in initDagger(), so they must be set before
 * ComposeContent() or any click handler reads them.
 */
package com.jalladex.carrefouruae.fendemex.ui.more.view.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.ScanGoEvents
import app.color.Color2
import app.impression.composeStringResource
import app.fendemex.base.FendeMexBaseActivity
import app.fendemex.viewmodel.FendeMexViewModel
import com.jalladex.carrefouruae.fendemex.R
import app.fendemex.di.FendeMexInjector
import instore.base.ComponentFragment
import instore.more.ui.InstoreMoreList
import instore.ui.AddInStoreToolBar
import javax.inject.Inject
import scng.dashboard.viewmodel.ScngDashboardViewModel
import analytics.AnalyticsTracker
class SCNGMoreFragment : ComponentFragment() {

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var scngDashboardOptionsViewModel: ScngDashboardViewModel

    override fun setupViews() {
        //Nothing to do
    }

    override fun initDagger() {
        // Injection happens only when component is non-null, and it is cast to FendeMexInjector
        // without a check. When component is null, both lateinit fields stay unset.
        component?.let {
            (it as FendeMexInjector).injectMore(this@SCNGMoreFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context as? FendeMexBaseActivity)?.window?.navigationBarColor =
            Color.BLACK
        // Sent on each onCreate, so a recreated fragment reports the screen view again. The
        // navigation bar colour above is left unchanged when the context is not a
        // FendeMexBaseActivity.
        sendScreenViewEvent("scan_and_go_settings")
    }

    /**
     * Toolbar back action: the back-navigation event, then the notification, in that order.
     */
    private fun openOnboarding() {
        sendBackNavigationEvent("scan_and_go_onboard", "scan_and_go_more")
        navigationViewModel.notifyMoreToOnboarding()
    }

    private fun trackMobimartClick() {
        context?.let {
            // No event is sent when the fragment has no context; otherwise the context is cast to
            // Activity to obtain the tracker instance.
            AnalyticsTracker.getInstance(it as Activity)
                .trackEvent(
                    ScanGoEvents.moreScreenClick("mobimart"),
                )
        }
    }


    private fun trackOrderHistoryViewed() {
        context?.let {
            AnalyticsTracker.getInstance(it as Activity)
                .trackEvent(
                    ScanGoEvents.shoppingHistoryViewed(
                        "scan&go_more"
                    )
                )
        }
    }

    private fun handleMenuSelection(menuItemType: String) {
        // Runs before the id is matched, so it happens on every tap. For an id that matches no
        // branch below, this is the only effect.
        openSettings()
        // Ids are matched as exact strings. payment_methods and settings send their event inline,
        // while discover sends no analytics event, only the notification.
        when (menuItemType) {
            "order_history" -> {
                trackOrderHistoryViewed()
                navigationViewModel.notifyOrderHistorySelected()
            }

            "payment_methods" -> {
                context?.let {
                    AnalyticsTracker.getInstance(it as Activity)
                        .trackEvent(
                            ScanGoEvents.paymentMethodClick()
                        )
                }
                navigationViewModel.notifyPaymentMethodsSelected()
            }

            "discover" -> {
                navigationViewModel.notifyDiscoverSelected()
            }

            "mobimart" -> {
                trackMobimartClick()
                navigationViewModel.notifyMobimartSelected()
            }

            "settings" -> {
                context?.let {
                    AnalyticsTracker.getInstance(it as Activity)
                        .trackEvent(
                            ScanGoEvents.settingClick()
                        )
                }
                navigationViewModel.notifySettingsSelected()
            }
        }
    }


    @Composable
    override fun ComposeContent() {

        Column(
            modifier = Modifier
                .background(Color2.palette.value)
                .fillMaxWidth()
        ) {
            AddInStoreToolBar(
                title = composeStringResource(R.string.scng_more_title),
                icon = com.jalladex.carrefour.instore.style.R.drawable.back_blue,
                leftIconClick = { openOnboarding() }
            )
            // The item list is fetched with requireContext() each time this composable runs, and
            // each tapped item's id is passed to handleMenuSelection.
            InstoreMoreList(
                itemList = scngDashboardOptionsViewModel.getMenuItems(requireContext()),
                onItemClick = {
                    handleMenuSelection(it.id)
                }
            )
        }
    }
}
