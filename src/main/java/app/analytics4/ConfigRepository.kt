package app.analytics4

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cysanex.base.presentation.PermissionCallback
import com.cysanex.base.presentation.StateCallbacks

/**
 * Asks for runtime permissions. When all are held, the callbacks hear onSuccess at once;
 * otherwise the system dialog is shown and its answer reaches the screen's own result handler.
 */
class ConfigRepository(private val context: Context) {

    private fun allGranted(permissions: Array<out String>?): Boolean =
        permissions.orEmpty().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * For LocationPermissionViewModel, whose callbacks read onError as granted (rationaleVisible
     * true), onSuccess as denied and onComplete as "ask in the settings": held permissions are
     * granted at once; others are asked for with the system dialog, and the screen hears onComplete.
     */
    fun requestFromFragment(callbacks: StateCallbacks, fragment: Fragment, permissions: Array<String>?) {
        if (allGranted(permissions)) callbacks.onError()
        else {
            fragment.requestPermissions(permissions.orEmpty(), REQUEST_CODE)
            callbacks.onComplete()
        }
    }

    fun requestFromActivity(callbacks: StateCallbacks, activity: Activity?, permissions: Array<String>?) {
        requestPermissions(callbacks, activity, *permissions.orEmpty())
    }

    /** Permissions already held are granted at once; otherwise the system dialog asks for them. */
    fun requestPermissions(callback: PermissionCallback, activity: Activity, permissions: Array<String>) {
        if (allGranted(permissions)) callback.onPermissionGranted()
        else ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    fun requestPermissions(callbacks: StateCallbacks, activity: Activity?, vararg permissions: String) {
        when {
            allGranted(arrayOf(*permissions)) -> callbacks.onSuccess()
            activity == null -> callbacks.onError()
            else -> ActivityCompat.requestPermissions(activity, arrayOf(*permissions), REQUEST_CODE)
        }
        callbacks.onComplete()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
