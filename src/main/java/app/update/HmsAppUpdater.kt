/*
 * Fills the AppUpdater contract for the HmsDevice case chosen by AppUpdaterFactory; every method
 * returns at once, so none of the callbacks passed to checkForUpdate is invoked.
 */
package app.update

import android.content.Context
import java.lang.ref.WeakReference

class HmsAppUpdater(private val context: Context) : AppUpdater {
    private val tag = "AppUpdateHMS"
    private val contextRef = WeakReference(context)

    override fun checkForUpdate(
        versionCodeVersion: Int,
        versionCodeRemoteConfig: Int,
        updateStateToDownloading: () -> Unit?,
        appUpdateDownloadCompleted: () -> Unit?,
        updateDialogShownSuccessfully: () -> Unit?,
        startUpdateErrorResult: () -> Unit?
    ) {
    }

    override fun completeUpdate() {
    }

    override fun unregisterUpdateListener() {
    }
}
