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

    fun requestFromFragment(callbacks: StateCallbacks, fragment: Fragment, permissions: Array<String>?) {
        if (allGranted(permissions)) return callbacks.onSuccess()
        fragment.requestPermissions(permissions.orEmpty(), REQUEST_CODE)
        callbacks.onComplete()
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
            // Held permissions end the request: onComplete (the screens' "ask in the settings") is not heard.
            allGranted(arrayOf(*permissions)) -> return callbacks.onSuccess()
            activity == null -> callbacks.onError()
            else -> ActivityCompat.requestPermissions(activity, arrayOf(*permissions), REQUEST_CODE)
        }
        callbacks.onComplete()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
