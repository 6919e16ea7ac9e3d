/*
 * Funnels several LiveData streams from a location permission view model into one PermissionState
 * callback. Every observer is bound to the receiver's lifecycle and writes into one shared
 * SingleLiveEvent2. The observer on that event passes each value on to block.
 */
package app.ftg.cart

import androidx.lifecycle.LifecycleOwner
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import permissions.PermissionResult

fun LifecycleOwner.observePermissions(
    permissionVM: LocationPermissionViewModel,
    block: (PermissionState) -> Unit
) {
    // A new event channel is made per call, so calling this twice registers a second full set of
    // observers.
    val events = SingleLiveEvent2<PermissionState>()
    // The !! throws if a null state reaches this observer.
    events.observe(this) { block(it!!) }

    // True emits PermissionGranted and false emits PermissionDenied; a null value throws at !!.
    permissionVM.rationaleVisible.observe(this) {
        when (it!!) {
            true -> events.value = PermissionState.PermissionGranted
            else -> events.value = PermissionState.PermissionDenied
        }
    }
    
    permissionVM.settingsRequested.observe(this) {
        // Only true emits here; false leaves the event unchanged, and null throws.
        when (it!!) {
            true -> events.value = PermissionState.RationaleRequired
            false -> {}
        }
    }

    permissionVM.locationDisabled.observe(this) {
        // Only false emits PermissionRevoked; true and null are ignored.
        when (it) {
            false -> events.value = PermissionState.PermissionRevoked
            else -> {}
        }
    }

    // Any result other than the three listed emits nothing.
    permissionVM.results.observe(this) { result ->
        when (result) {
            PermissionResult.Checking -> events.value = PermissionState.LocationChecking
            PermissionResult.PermissionGranted -> events.value = PermissionState.ProviderDisabled
            PermissionResult.PermissionDenied -> events.value = PermissionState.ProviderEnabled
            else -> {
            }
        }
    }

    // Each location update is wrapped in Data, including a null location.
    permissionVM.locationLiveData.observe(this) {
        events.value = PermissionState.Data(it)
    }
}
