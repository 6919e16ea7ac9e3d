/*
 * Exposes a screen's permission, settings and location outcomes as SingleLiveEvent streams.
 * Permission requests go through permissionHelper with this object passed along, and its
 * StateCallbacks methods post to rationaleVisible and settingsRequested. Results from
 * permissionRequester callbacks and from the settings screen go to resultEvents. fetchLocation
 * posts a location only when location services are on.
 */
package com.cysanex.base.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.cysanex.base.presentation.StateCallbacks
import com.cysanex.base.utils.LocationUtils
import app.analytics4.ConfigRepository
import permissions.PermissionRequester
import permissions.PermissionResult
import java.lang.ref.WeakReference

class LocationPermissionViewModel(
    application: Application,
    private val permissionHelper: ConfigRepository,
    private val permissionRequester: PermissionRequester?
) :
    DataViewModel(application, null), StateCallbacks {
    val resultEvents = SingleLiveEvent<PermissionResult>()
    /**
     * results is the same object as resultEvents, typed as LiveData so observers cannot set
     * values.
     */
    public val results: LiveData<PermissionResult> = resultEvents
    var rationaleVisible = SingleLiveEvent<Boolean>()
        private set
    var locationLiveData = SingleLiveEvent<Location>()
        private set
    var settingsRequested = SingleLiveEvent<Boolean>()
        private set
    var locationDisabled = SingleLiveEvent<Boolean>()
        private set
    // true once the permissions are held: every observer of rationaleVisible starts its location
    // or camera work on true and shows its denied state on false.
    public override fun onSuccess() {
        rationaleVisible.postValue(true)
    }

    public override fun onError() {
        rationaleVisible.postValue(false)
    }

    public override fun onComplete() {
        settingsRequested.postValue(true)
    }

    public fun requestLocationFromActivity(activity: Activity) {
        // The activity is held only through a WeakReference. The callback assigns
        // resultEvents.value, which LiveData allows only on the main thread. Nothing happens when
        // permissionRequester is null.
        permissionRequester?.attachActivity(WeakReference(activity)) { permissionResult ->
            resultEvents.value = permissionResult
        }
    }

    fun requestLocationFromFragment(fragment: Fragment) {
        permissionRequester?.attachFragment(WeakReference(fragment)) { permissionResult ->
            resultEvents.value = permissionResult
        }
    }

    public fun fetchLocation(context: Context) {
        if (LocationUtils.isLocationEnabled(context)) {
            // postValue lets the last-location callback deliver from any thread.
            LocationUtils.requestLastLocation(context) { newLocation -> locationLiveData.postValue(newLocation) }
        } else {
            locationDisabled.postValue(false)
        }
    }

    public fun openAppSettings(sourceFragment: Fragment, requestCode: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package:<package name> URI points the details screen at this app.
        intent.data = Uri.fromParts("package", sourceFragment.activity?.packageName, null)
        sourceFragment.startActivityForResult(intent, requestCode)
    }

    public fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only request code 2021 is handled: RESULT_OK gives PermissionGranted, and any other
        // result code, such as a cancel, gives PermissionDenied.
        if (2021 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                resultEvents.value = PermissionResult.PermissionGranted
            } else {
                resultEvents.value = PermissionResult.PermissionDenied
            }
        }
    }

    public fun openLocationSettings(sourceFragment: Fragment, requestCode: Int) {
        sourceFragment.startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            requestCode
        )
    }

    public fun requestPermissions(permissions: Array<String>?, fragment: Fragment) {
        // Nothing is requested unless the fragment is attached and visible.
        if (fragment.isAdded && fragment.isVisible) {
            permissionHelper.requestFromFragment(this, fragment, permissions)
        }
    }

    public fun requestPermissionsFromActivity(permissions: Array<String>?, activity: FragmentActivity?) {
        // There is no state check here; a null activity is passed to permissionHelper unchanged.
        permissionHelper.requestFromActivity(this, activity, permissions)
    }
}
