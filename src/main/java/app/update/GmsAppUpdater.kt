/*
 * Runs a flexible Google Play in-app update. checkForUpdate registers an install-state listener
 * and then asks Play Core for update info, so on success it either opens the update dialog or
 * reports a download that has already finished. Later progress reaches the caller's callbacks
 * through onInstallStateChanged, and completeUpdate is meant for after that download completes.
 */
package app.update

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.logging.Logger2

class GmsAppUpdater(private val context: Context) : AppUpdater {
    /**
     * Created once per updater; every register, query, unregister and complete call goes through
     * this one manager.
     */
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    private val tag = "AppUpdateGMS"
    private var listener: InstallStateUpdatedListener? = null

    override fun checkForUpdate(versionCodeVersion: Int, versionCodeRemoteConfig: Int, updateStateToDownloading: () -> Unit?, appUpdateDownloadCompleted: () -> Unit?, updateDialogShownSuccessfully: () -> Unit?, startUpdateErrorResult: () -> Unit?) {
        // Registered before querying so DOWNLOADING and DOWNLOADED states are reported. Each call
        // unregisters and replaces the stored listener, so only the latest one stays registered.
        listener?.let { appUpdateManager.unregisterListener(it) }
        listener = InstallStateUpdatedListener { state -> onInstallStateChanged(updateStateToDownloading,appUpdateDownloadCompleted,state) }
        listener?.let {  appUpdateManager.registerListener(it) }
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && versionCodeVersion > versionCodeRemoteConfig) {
                Logger2.log("$tag update started")
                startUpdateFlow(
                    appUpdateInfo,
                    updateDialogShownSuccessfully,
                    startUpdateErrorResult
                )
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateDownloadCompleted()
                listener?.let { appUpdateManager.unregisterListener(it) }
            }
        }

        // A failed query is only logged, and none of the callbacks is invoked.
        appUpdateInfoTask.addOnFailureListener { exception ->
            logUpdateFailure(exception)
        }

    }

    override fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     * The field stays set, so a later checkForUpdate unregisters this same listener again before
     * replacing it.
     */
    override fun unregisterUpdateListener() {
        listener?.let { appUpdateManager.unregisterListener(it) }
    }

    /**
     * Statuses with no branch here, such as PENDING or INSTALLING, fall through with no action.
     */
    private fun onInstallStateChanged(updateStateToDownloading: () -> Unit?, appUpdateDownloadCompleted: () -> Unit?, state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                appUpdateDownloadCompleted()
                listener?.let { appUpdateManager.unregisterListener(it) }
            }
            InstallStatus.DOWNLOADING -> {
                updateStateToDownloading()
            }
            InstallStatus.INSTALLED -> {
                Logger2.log("$tag Status ${state.installStatus()}")
            }
            InstallStatus.FAILED -> {
                Logger2.log("$tag Status ${state.installStatus()}")
            }
            InstallStatus.CANCELED -> {
                Logger2.log("$tag Status ${state.installStatus()}")
            }
        }
    }

    private fun logUpdateFailure(appUpdateInfo: Exception) {
        val message = "inApp Update Failed"
        Logger2.logError(message, Exception(appUpdateInfo))
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateDialogShownSuccessfully: () -> Unit?, startUpdateErrorResult: () -> Unit?) {
        try {
            // A context that is not an Activity throws ClassCastException here, and the catch
            // turns it into startUpdateErrorResult; the dialog's result returns to that Activity
            // under request code 300.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, context as Activity, 300)
            // Runs as soon as the dialog launches, before the user accepts or declines.
            updateDialogShownSuccessfully()
        } catch (e: Exception) {
            startUpdateErrorResult()
            Logger2.logThrowable(Throwable(e))
        }
    }
}
