/*
 * Shows a Compose list of "more" options and turns a tapped option into a navigation action. The
 * options come from MoreOptionsViewModel, which is asked to refresh only after the list content is
 * set. Each tapped item id is mapped to a NavDirections value, and that value is handed to the
 * shared view model to navigate. Whenever the fragment becomes visible again, it hides the host
 * activity's toolbar.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.more.ui

import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.belrenix.FtgBaseTrackingFragment
import app.elbelia.databinding.AbstractComposeBinding
import di2.AppComponent
import directions.MoreFragmentDirections
import dashboard.moreoptions.MoreOptionsViewModel
import instore.more.ui.InstoreMoreList
import app.store.ToolbarConfig
import app.store.BackButtonType

class FtgMoreFragment : FtgBaseTrackingFragment<AbstractComposeBinding>(){

    /**
     * Scoped to this fragment and created on first access with the base class's viewModelFactory.
     */
    private val moreViewModel : MoreOptionsViewModel by viewModels { viewModelFactory }

    override fun screenName(): String = "more"

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayout(): Int = R.layout.ftg_fragment_more

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs only when the fragment is shown again after being hidden. The cast assumes the
        // host is FtgMainActivity and throws ClassCastException under any other activity.
        if(!hidden){
            (activity as FtgMainActivity).hideToolbar()
        }
    }

    override fun onViewReady() {
        setToolbarConfig(
            ToolbarConfig(
                BackButtonType.BACK,
                com.jalladex.carrefour.instore.style.R.string.instore_more,
                0,
                false,
                com.cysanex.base.R.dimen.dimen_0,
                true,
                rightIcon = null
            )
        )
        binding.composeView.setContent {
            // The item list is whatever options.value holds when this composes.
            InstoreMoreList(itemList = moreViewModel.options.value) {
                // Any id not listed below leaves this null, so the tap does nothing.
                var navDirection : NavDirections? = null
                when(it.id) {
                    "order_history" -> {navDirection = MoreFragmentDirections.actionMoreToMyOrders()}
                    "payment_methods" -> { navDirection = MoreFragmentDirections.actionMoreToPaymentMethods()}
                    "discover" -> {
                        // The feature toggle decides the target: the discover screen when it is
                        // enabled, otherwise the dine-in-and-reserve screen.
                        navDirection = if(FeatureToggleHelperImp.isFeatureSupported("mftg.flutter_discover_page.enabled")){
                        MoreFragmentDirections.actionMoreToDiscover()
                        } else {
                            MoreFragmentDirections.actionMoreToDineInAndReserve()
                        }
                    }
                }
                if (navDirection != null) viewModel.navigateDirection(navDirection)
            }
        }
        moreViewModel.refreshOptions(requireActivity())
    }
    
}
