/*
 * Checks, without asking the user, whether the app already holds location permission, and answers
 * through a callback. Both attach methods resolve their weak reference and, if the screen is still
 * there, call the callback once, at once, with Granted or Denied.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Reports to an attached screen whether the app holds the location permission.
 */
class PermissionRequester(private val context: Context) {

    fun attachActivity(activity: WeakReference<Activity>, onResult: (PermissionResult) -> Unit) {
        // When the activity has already been collected, the callback is never called.
        activity.get()?.let { onResult(locationResult(it)) }
    }

    fun attachFragment(fragment: WeakReference<Fragment>, onResult: (PermissionResult) -> Unit) {
        // A fragment that is no longer attached has no context, so here too no answer is given.
        fragment.get()?.context?.let { onResult(locationResult(it)) }
    }

    /**
     * Either fine or coarse location is enough to count as granted; this check never yields
     * Checking.
     */
    private fun locationResult(context: Context): PermissionResult =
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) PermissionResult.PermissionGranted else PermissionResult.PermissionDenied
}
