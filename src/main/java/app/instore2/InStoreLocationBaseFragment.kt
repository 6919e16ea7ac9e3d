/*
 * Leads the in-store entry flow from location permission to a store choice. observeViewModels, run
 * from onViewReady, reacts to each PermissionState from permissionViewModel. A grant or a disabled
 * provider fetches a location, and denials and rationale requests end in settings prompts. A
 * revocation either re-requests location or prompts. A Data state keeps the location and starts
 * the store search. The store response then opens the basket for the first found store, shows the
 * full store list, or reports an error whose retry reruns the search. Closed-store status and its
 * opening-hours message live in Compose state for subclasses. Subclasses also supply
 * permissionViewModel and may override the navigation and permission hooks.
 */
package app.instore2

import android.Manifest
import android.content.Intent
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.belrenix.FtgBaseTrackingFragment
import app.ftg.cart.PermissionState
import app.ftg.cart.StoreHoursFormatter
import app.ftg.cart.observePermissions
import app.ftg.instructions.FtgInstructionsNavigation
import app.impression.getContextString
import network.NetworkUtils
import app.store.Stores
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import kotlinx.coroutines.launch
import wrapper.maps.DeviceType
import wrapper.maps.MobileServicesDetector

abstract class InStoreLocationBaseFragment<B : ViewDataBinding> : FtgBaseTrackingFragment<B>() {

    /**
     * Set from each PermissionState.Data event and used as the search point when no test user is
     * found. A null location is searched as 0.0, 0.0.
     */
    private var lastLocation: Location? = null

    /**
     * Written by handleStoreResults from the first store. Both values are exposed as MutableState,
     * so callers can read and also write them.
     */
    private val isStoreClosed = mutableStateOf(false)
    private val closedMessage = mutableStateOf<String?>(null)

    val storeClosedState: MutableState<Boolean>
        get() = isStoreClosed

    val closedMessageState: MutableState<String?>
        get() = closedMessage



    abstract val permissionViewModel: LocationPermissionViewModel


    private fun loadNearbyStores() {
        // A test user from filterTestUsers comes before the device location: the first entry's lat
        // and long are searched, with 0.0 for a missing coordinate. Offline, the cart count is
        // reset to 0 and a no-internet message is shown, or an empty string without a context.
        if (NetworkUtils.isConnected(context)) {
            val testUserDropDownModels = viewModel.filterTestUsers()
            if (!testUserDropDownModels.isNullOrEmpty()) {
                viewModel.fetchStores(
                    testUserDropDownModels[0].lat ?: 0.0,
                    testUserDropDownModels[0].long ?: 0.0,
                    viewLifecycleOwner.lifecycleScope
                )
            } else {
                viewModel.fetchStores(
                    lastLocation?.latitude ?: 0.0,
                    lastLocation?.longitude ?: 0.0,
                    viewLifecycleOwner.lifecycleScope
                )
            }
        } else {
            emitCartCount(0)
            showMessage(context?.getContextString(R.string.no_internet_msg) ?: "")
        }
    }



    /**
     * The stores and togoOnly are handed to viewModel before navigating away to the store list.
     */
    private fun showStoreListResults(storeList: List<Stores>, togoOnly: Boolean) {
        viewModel.updateStores(storeList, togoOnly)
        navigateToStoreList()
    }

    /**
     * Only the first store decides the outcome. With an empty list, nothing happens beyond
     * updateStores. A closed store sets the closed flag and its starting hours as a full-time
     * message, and stays on this screen. An open store clears the flag and opens the basket. Both
     * cases reset the cart-fetched flag and track a load event, using an empty key when storeKey
     * is null.
     */
    private fun handleStoreResults(storeList: List<Stores>, togoOnly: Boolean) {
        viewModel.updateStores(storeList, togoOnly)
        val store = storeList.firstOrNull()
        store?.let {
            viewModel.setCartFetched(false)
            trackCustomEvent(it.storeKey ?: "", "menu_loaded_from_instore")
            if(it.isClosed) {
                isStoreClosed.value = true
                closedMessage.value = StoreHoursFormatter.convertToFullTime(it.startingHours)
                trackCustomEvent(it.storeKey ?: "", "store_not_operational")
            }
            else {
                isStoreClosed.value = false
                navigateToBasket()
            }

        }
    }



    /**
     * Both prompts pass request code 1002, which onActivityResult checks.
     */
    private fun openLocationSettings() {
        showGoToSettingScreenAlert { permissionViewModel.openAppSettings(this,1002) }
    }

    /**
     * Shows the settings alert that opens location settings. It is used when a rationale is
     * required.
     */
    private fun requestLocationPermission() {
        showGoToSettingScreenAlert { permissionViewModel.openLocationSettings(this,1002) }

    }

    protected fun requestLocationPermissions() {
        permissionViewModel.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),this
        )

    }

    /**
     * Open so subclasses can add observers. An override that skips super loses both the permission
     * flow and the store flow.
     */
    protected open fun observeViewModels() {
        viewLifecycleOwner.observePermissions(permissionViewModel) {
            viewModel.printMessage("Event Received => $it")
            when (it) {
                PermissionState.RationaleRequired -> requestLocationPermission()
                // Both states start a location fetch, and the resulting Data state triggers
                // the store search. Without a context the fetch is skipped.
                PermissionState.PermissionGranted,
                PermissionState.ProviderDisabled -> {
                    if (it == PermissionState.PermissionGranted) onLocationPermissionGranted()
                    showLocationError()
                    // When context is null, this return leaves only the current event's handler.
                    permissionViewModel.fetchLocation(context ?: return@observePermissions)
                }
                PermissionState.LocationChecking -> {
                    openLocationSettings()
                }
                PermissionState.PermissionRevoked -> {
                    onDelegatePause()
                    // With a context and a detected device other than UnknownDevice, location is
                    // requested through this fragment. Otherwise the app settings prompt is shown.
                    context?.let { safeContext ->
                        if (MobileServicesDetector.detectDevice(safeContext) != DeviceType.UnknownDevice)
                            permissionViewModel.requestLocationFromFragment(this@InStoreLocationBaseFragment)
                        else
                        openLocationSettings()
                    } ?: openLocationSettings()
                }
                PermissionState.ProviderEnabled,
                PermissionState.PermissionDenied -> {
                    if (it == PermissionState.PermissionDenied) onLocationPermissionDenied()
                    openLocationSettings()
                }
                is PermissionState.Data -> {
                    lastLocation = it.location
                    loadNearbyStores()
                }
            }
        }

        viewModel.storeResponseSource.observe(viewLifecycleOwner) { event ->
            viewModel.printMessage("Store Api Event Received => $event")
            // Loading calls showLocationError, whose default only calls onDelegateStart. Success
            // and Error call onDelegatePause.
            when (event) {
                is Resource.Loading -> {
                    showLocationError()
                }
                is Resource.Success -> {
                    onDelegatePause()
                    val foundStores = event.data.data?.foundStores?.stores
                    val allStores = event.data.data?.allStores?.stores
                    // Availability is checked before the store lists. With neither pickup nor
                    // delivery, the response counts as an error even if stores came back.
                    val isPickupAvailable = viewModel.isPickupAvailable()
                    val isDeliveryAvailable = viewModel.isDeliveryAvailable()

                    // Example: pickup available, delivery not, two found stores and allStores
                    // null. handleStoreResults then gets the two found stores with togoOnly true.
                    when {
                        !isPickupAvailable && !isDeliveryAvailable -> {
                            emitCartCount(0)
                            helper.handleError {
                                loadNearbyStores()
                            }
                        }
                        // allStores is passed whenever it is non-null, and foundStores only when
                        // it is null. togoOnly is true when delivery is unavailable.
                        !foundStores.isNullOrEmpty() -> handleStoreResults(allStores?:foundStores, !isDeliveryAvailable)
                        // Reached only when foundStores is null or empty, so the full list goes to
                        // the list screen instead of a basket.
                        !allStores.isNullOrEmpty() -> showStoreListResults(allStores, !isDeliveryAvailable)
                        else -> {
                            emitCartCount(0)
                            helper.handleError {
                                loadNearbyStores()
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    emitCartCount(0)
                    onDelegatePause()
                    // The retry reruns loadNearbyStores with the last stored location, or with a
                    // test user's position when there is one.
                    helper.handleError(event.errorEntity) {
                        loadNearbyStores()
                    }
                }
            }
        }
    }


    /** The location permission was granted; the location is fetched next. */
    protected open fun onLocationPermissionGranted() {}

    /** The location permission was denied; the settings prompt follows. */
    protected open fun onLocationPermissionDenied() {}

    protected open fun navigateToBasket() {
        viewModel.navigateDirection(
            FtgInstructionsNavigation.globalActionCreateBasketApiFragment()
        )
    }

    protected open fun navigateToStoreList(){
         viewModel.navigateDirection(FtgInstructionsNavigation.globalActionStoreListFragmentClearBackstack(false))
    }
    /**
     * Default just calls onDelegateStart. It runs on a grant or a disabled provider, and while
     * stores load.
     */
    open fun showLocationError() {
        onDelegateStart()
    }

    protected fun emitCartCount(count: Int) {
        // Emitting in a coroutine lets callers reset the count from non-suspending code. The
        // coroutine is tied to the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            viewModel.cartCount.emit(count)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // permissionViewModel gets every activity result, not only those with code 1002.
        permissionViewModel.onActivityResult(requestCode, resultCode, data)
        // Back from the settings screen: ask for the location permissions again
        if (requestCode == 1002){
            requestLocationPermissions()

        }
    }

    override fun onViewReady() {
        // Observers are registered here because they use viewLifecycleOwner, which needs the view
        // to exist.
        observeViewModels()
    }



}
