/*
 * Sends product interaction events to a reporting endpoint on a background coroutine scope, and
 * before each one logs a stored experiment event through the shared analytics tracker. trackEvent
 * calls sendPendingEvent on the caller's thread first, then launches the network call on IO. That
 * call formats the product and position as bracketed list strings and turns empty query IDs and
 * sort values into null. The supervisor job keeps one failed report from cancelling later ones,
 * and the handler logs exceptions instead of letting them crash.
 */
package analytics2

import app.analytics.FirebaseEvents
import app.base.AppComponentHolder
import app.logging.Logger
import analytics.AnalyticsTracker
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AlgoliaAnalyticsTracker @Inject constructor(private val featureToggleViewModel: FeatureToggleViewModel,
                                                  val baseSharedPreferences: BaseSharedPreferences,
                                                  val reportingApi: ReportingApi) : EventTracker {

    private val scope = CoroutineScope(SupervisorJob() + IO +
            AnalyticsExceptionHandler())

    override fun trackEvent(eventType: String, pageType: String, product: String,
                            searchQueryId: String?, position: Int?, sortBy: String?) {
        // Runs before the launch, so the experiment event is logged on every tracked event while
        // both stored experiment values are non-blank.
        sendPendingEvent()
        scope.launch {
            // Products and positions are sent as list strings without spaces, e.g. "[123]"
            val products = listOf(product).toString().replace(" ", "")
            // For example, position 4 gives "[4]", and a null position leaves productPositions
            // null.
            val productPositions = position?.let { listOf(it).toString().replace(" ", "")}
            // Empty strings become null so Retrofit leaves the parameter out of the URL instead of
            // sending it empty.
            val queryId = searchQueryId?.let { if(it.isNotEmpty()) it else null }
            val sort = sortBy?.let { if(it.isNotEmpty()) it else null }
            val lang = baseSharedPreferences.currentLanguage
            reportingApi.reportEvent(eventType = eventType, pageType = pageType,
                products = products, productPositions = productPositions, searchQueryId = queryId, sortBy = sort, lang = lang)
        }
    }

    override fun sendPendingEvent() {
        val revision = baseSharedPreferences.experimentRevision
        val experimentId = baseSharedPreferences.experimentId

        // A missing or blank revision or experiment ID means there is nothing to log.
        if (revision.isNullOrBlank() || experimentId.isNullOrBlank()) return

        AnalyticsTracker.getInstance(AppComponentHolder.getInstance()).logEvent(
            FirebaseEvents.experimentEvent(
            experimentId,
            revision,
            "",
            baseSharedPreferences.customerCard,
            baseSharedPreferences.isLoggedIn,
            baseSharedPreferences.currentLanguage
        ))
    }

    /**
     * Acts as the scope's CoroutineExceptionHandler element, so uncaught exceptions from launched
     * reports end up here.
     */
    private class AnalyticsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log("Algolia Analytics error tracking ${exception.localizedMessage}")
        }
    }
}
