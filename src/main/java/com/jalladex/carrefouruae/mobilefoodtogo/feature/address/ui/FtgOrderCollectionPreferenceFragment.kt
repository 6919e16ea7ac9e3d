/*
 * A fragment that shows a Compose screen for choosing between pickup and delivery, built from the
 * shared view model's selected store and order preference. If no store is selected, it ends the
 * user journey instead of drawing anything. The screen's handlers either write the choice to the
 * view model and go back, open the address flow for the selected mode, or navigate to the store
 * list. The activity-result launcher is registered in onCreate because registerForActivityResult
 * must be called before the fragment is started.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.address.ui

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showToastWithDefault
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.belrenix.FtgBaseFragment
import com.jalladex.carrefour.instore.util.AddressUtils2
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import app.elbelia.databinding.AbstractComposeBinding
import di2.AppComponent
import app.impression.getFragmentString
import orderpreference.FtgOrderPreferenceDirections
import feature.address.ui.FtgOrderCollectionPreferenceView

internal class FtgOrderCollectionPreferenceFragment :
    FtgBaseFragment<AbstractComposeBinding>() {


    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override val layout = R.layout.ftg_fragment_more

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher = registerForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
    }

    override fun onViewReady() {
        // This guard is what makes the later requireSelectedStore call reachable only when a store
        // exists.
        val isChoiceMade = viewModel.hasSelectedStore()
        if (!isChoiceMade) {
            InStoreHelper.finishUserJourney(
                requireActivity(),
                FtgOrderCollectionPreferenceFragment::class.java.simpleName + " called this because shared-vm don't have any selected store"
            )
            return
        }
        val orderAndStore = viewModel.getOrderPreference(requireActivity())
        val store = viewModel.requireSelectedStore()

        binding.composeView.setContent {
            FtgOrderCollectionPreferenceView(
                store = store,
                preference = orderAndStore,
                showPickupBelow = viewModel.isPickupAvailable(),
                showDeliveryBelow = viewModel.isDeliveryAvailable(),
                onCancel = ::goToPreviousScreen,
                onAddressChange = ::openAddressScreen,
                onStoreChange = ::openStoreScreen,
                onPreferenceUpdate = ::onPreferenceUpdate
            )
        }
    }

    override fun inject(component: AppComponent) = component.inject(this)

    private fun onActivityResult(result: ActivityResult) {
        // The result is not used.
    }

    /**
     * The value goes straight to setPickupFlag, and then the screen closes with a back press.
     */
    private fun onPreferenceUpdate(preference: Boolean) {
        viewModel.setPickupFlag(preference)
        goToPreviousScreen()
    }


    /**
     * Both branches need location to be enabled. Any case that does not return early ends in the
     * error toast at the bottom.
     */
    private fun openAddressScreen(isDelivery: Boolean) {
        val context = requireContext()
        val parentFragmentManager = parentFragment
        val isLocationEnabled = AddressUtils2.isLocationEnabled(context)
        if(isLocationEnabled) {
            if (isDelivery) {
                // With no saved address there is none to select: the address screen creates one.
                val createAddress = AddressUtils2.getAddress() == null
                // The second argument is true when a saved address exists.
                val intent = helper.buildAddressIntent(requireContext(), !createAddress)
                val safeLauncher = resultLauncher
                if (safeLauncher != null && intent != null ) {
                    // This records delivery by setting the pickup flag to false. Because
                    // onPreferenceUpdate also presses back, this screen closes as the address
                    // screen launches.
                    onPreferenceUpdate(false)
                    safeLauncher.launch(intent)
                    return
                }
            }else{
                if (parentFragmentManager != null) {
                    // The back press closes this screen first, then the selection sheet opens
                    // through the parent fragment.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    helper.showSelectionSheet(parentFragmentManager)
                    return
                }

            }
        }
        // Reached when location is off, the intent or launcher is null, or there is no parent
        // fragment. The same text serves as both toast arguments.
        val defaultText = getFragmentString(R.string.ftg_something_went_wrong)
        context.showToastWithDefault(
            defaultText,
            defaultText
        )
    }


    private fun openStoreScreen() {

        val options = FtgOrderPreferenceDirections.globalActionStoreListFragment(true)
        viewModel.navigateDirection(options)
    }

    private fun goToPreviousScreen() {
        // The dispatcher is optional-chained, so nothing happens when the fragment is detached
        // from its activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
