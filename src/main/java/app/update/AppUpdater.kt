/*
 * Contract shared by the platform updaters: checkForUpdate takes two version codes and four
 * callbacks, then completeUpdate and unregisterUpdateListener.
 */
package app.update

interface AppUpdater {
    fun checkForUpdate(versionCodeVersion: Int, versionCodeRemoteConfig: Int, updateStateToDownloading: () -> Unit?, appUpdateDownloadCompleted: () -> Unit?, updateDialogShownSuccessfully: () -> Unit?, startUpdateErrorResult: () -> Unit?)
    fun completeUpdate()
    fun unregisterUpdateListener()
}
