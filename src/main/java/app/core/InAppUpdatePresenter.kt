/*
 * Shows a rate-limited in-app update prompt and reacts to its outcome. On construction it reads
 * the persisted popup count and version marker from CountryConfigManager, and resets the count
 * when the stored version is below 429. It then builds an AppUpdater and asks it to check for an
 * update. The updater's callbacks persist the incremented count, reset it when a download starts,
 * open a restart dialog and log analytics events through trackEvent.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics7.AnalyticsEvent
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.getContextString
import app.logging.Logger2
import analytics.AnalyticsTracker
import app.ui.showMessage
import app.update.AppUpdater
import app.update.AppUpdaterFactory
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.forceupdate.view.InAppUpdateDialogActivity

class InAppUpdatePresenter(activity: Activity?) {
    private var activity: Activity? = activity
    private var baseContext: Context = AppComponentHolder.getApplication().getBaseContext()
    private val appContext: Context? = activity
    fun getPopupCount(): Int {
        return popupCount
    }

    /**
     * Property initializers run in textual order before the init block, so popupCount starts at 0
     * and popupLimit is loaded before init reads them.
     */
    private var popupCount = 0
    private var popupLimit = CountryConfigManager.getInAppPopupFrequency()
    private var updateManager: AppUpdater? = null

    fun getUpdateManager(): AppUpdater? {
        return updateManager
    }

    init {
        // Without a context the count stays 0, as if no prompt had been shown.
        if (appContext != null) {
            popupCount = CountryConfigManager.getInAppUpdateFrequency(appContext)
        }
        var appVersion = 0
        if (appContext != null) {
            appVersion = CountryConfigManager.getInAppUpdateAppVersion(appContext)
        }
        // A stored version below 429, including the default 0 when there is no context, resets the
        // persisted count and stores 429.
        if (appVersion < 429) {
            onOutdatedVersion()
        }
        if (this.activity != null) {
            updateManager = AppUpdaterFactory.createUpdater(this.activity!!)
            // A zero or negative limit skips the update check, though the updater is still
            // created.
            if (popupLimit > 0) {
                showUpdatePrompt(this.activity!!)
            }
        }
    }

    private fun showUpdatePrompt(context: Context) {
        Logger2.d("AppUpdateHMS $popupLimit")
        // Callbacks: download accepted, restart requested, prompt shown, prompt failed
        updateManager?.checkForUpdate(popupLimit, popupCount,
            { showDownloadStarted() },
            { launchUpdateDialog() },
            {
                // Persists count plus one; the in-memory popupCount is not changed, so only a
                // later presenter reads the new value.
                CountryConfigManager.saveInAppUpdateFrequency(context, popupCount + 1)
                trackEvent("show_main_popup", "in_app_update")
            },
            { trackEvent("main_popup_crash", "in_app_update") }
        )
    }

    private fun launchUpdateDialog() {
        trackEvent("app_restart_popup", "in_app_update")
        val intent = Intent(baseContext, InAppUpdateDialogActivity::class.java)
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        baseContext.startActivity(intent)
    }

    private fun resetPopupCount() {
        if (appContext != null) {
            CountryConfigManager.saveInAppUpdateFrequency(appContext, 0)
        }
    }

    private fun onOutdatedVersion() {
        if (appContext != null) {
            CountryConfigManager.saveInAppUpdateAppVersion(
                appContext,
                429
            )
        }
        resetPopupCount()
    }

    private fun showDownloadStarted() {
        resetPopupCount()
        trackEvent("download_started", "in_app_update")
        showMessage(
            activity,
            if (appContext != null) getContextString(
                appContext,
                R.string.download_started_message
            ) else null,
            false
        )
    }

    fun trackEvent(action: String, label: String, map: Map<String, Any>? = null) {
        val attributes = HashMap<String, Any>()
        attributes.put("event_action", action)
        attributes.put("event_label", label)
        attributes.put("event_category", "user_engagement")
        attributes.put("screen_name", "homescreen")
        // putAll runs after the fixed keys, so a caller's map can override event_action,
        // event_label or the other defaults.
        if (map != null) {
            attributes.putAll(map)
        }
        // With no activity the attributes are built but no event is sent.
        activity?.let {
            AnalyticsTracker.getInstance(it).track(AnalyticsEvent("custom_event", attributes))
        }
    }
}
