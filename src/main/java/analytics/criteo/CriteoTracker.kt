package analytics.criteo

import com.jalladex.carrefouruae.app.CarrefourApplication
import com.cysanex.base.feature.criteo.data.ICriteoRepository
import com.cysanex.base.feature.criteo.domain.CriteoTrackingEvent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

/**
 * Entry point for Criteo tracking.
 *
 * Events are sent only while the Criteo feature toggle is enabled.
 */
object CriteoTracker {

    /**
     * Resolved on first tracked event, so the application component must exist by then; while the
     * toggle is off it is never touched.
     */
    private val repository: ICriteoRepository by lazy {
        (CarrefourApplication.getInstance()).appComponent.criteoRepository()
    }

    private fun isCriteoEnabled(): Boolean =
        FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")

    fun track(event: CriteoTrackingEvent) {
        // The toggle is read on every call, so changes apply to the next event.
        if (!isCriteoEnabled()) return
        repository.trackEvent(event)
    }
}
