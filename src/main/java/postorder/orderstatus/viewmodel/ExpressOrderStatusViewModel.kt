/*
 * Polls the signed-in user's express orders in a loop on the view-model scope and turns each order
 * into a display state. Each round fetches the orders, maps them with the current language and
 * posts the list; any failure is logged and posts null. The first non-empty result, while the
 * orders are not marked seen, marks them and fires the banner event. startPolling must be called
 * to begin; cancelParentJob, or the scope's end, stops it.
 */
package postorder.orderstatus.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.country.CountryConfigManager
import app.logging.Logger2
import app.orders.repository.ExpressOrdersRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.BaseViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrder
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderLocalizedMessages
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderMessage
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Polls the signed-in user's express orders while started (every expressOrderWidgetTick seconds of
 * the country config, 10 when unset) and posts them as display states in the user's language.
 */
class ExpressOrderStatusViewModel(
    application: Application,
    private val repository: ExpressOrdersRepository,
    private val sharedPreferences: BaseSharedPreferences
) : BaseViewModel(application) {

    /**
     * Holds null after a failed call or unsuccessful response, and an empty list when the service
     * returns no orders.
     */
    private val _orderStates = MutableLiveData<List<ExpressOrderState>?>()
    val orderStates: LiveData<List<ExpressOrderState>?> get() = _orderStates

    /** Fires once, the first time orders are shown (the orders are then marked as seen). */
    private val _bannerVisible = SingleLiveEvent2<Boolean>()
    val bannerVisible: LiveData<Boolean> get() = _bannerVisible

    /**
     * The one running polling loop, or null when none runs.
     */
    private var parentJob: Job? = null

    /**
     * Without a stored session nothing starts, and a loop already running is left as it is.
     */
    fun startPolling() {
        if (!repository.hasStoredSession()) return
        // Stops an earlier loop, so repeated calls never run two loops side by side.
        parentJob?.cancel()
        parentJob = viewModelScope.launch {
            // Fetches first, then waits, so the first states arrive without delay; both isActive
            // and delay end the loop once the job is cancelled.
            while (isActive) {
                fetchOrderStates()
                // The interval is read each round, so a config change applies from the next wait:
                // a tick of 30 waits 30000 ms.
                delay(pollingIntervalSeconds() * 1000L)
            }
        }
    }

    fun cancelParentJob() {
        parentJob?.cancel()
        parentJob = null
    }

    /**
     * Runs on the view-model scope, so the states are posted straight to value.
     */
    private suspend fun fetchOrderStates() {
        try {
            val response = repository.getExpressOrderStatus()
            // An unsuccessful response is treated like no orders and posts null, not an empty
            // list.
            val orders = if (response.isSuccessful) response.body()?.expressOrders else null
            val language = repository.getCurrentLanguage()
            val states = orders?.map { toState(it, language) }
            _orderStates.value = states
            // Orders are marked seen before the event fires.
            if (!states.isNullOrEmpty() && !sharedPreferences.isOrdersSeen()) {
                repository.markOrdersSeen()
                _bannerVisible.value = true
            }
        } catch (e: Exception) {
            // Any exception, from the call or the mapping, ends this round only; the loop goes on
            // after the wait.
            Logger2.d(e)
            _orderStates.value = null
        }
    }

    /**
     * A missing, zero or negative tick falls back to 10 seconds.
     */
    private fun pollingIntervalSeconds(): Long =
        CountryConfigManager.getCountryConfig()?.expressOrderWidgetTick?.toLong()?.takeIf { it > 0 } ?: 10L

    /**
     * With an expected time 1,200,000 ms ahead, the remaining time is 1,200,000; a past time gives
     * 0, and an unreadable one gives 0 for both times.
     */
    private fun toState(order: ExpressOrder, language: String): ExpressOrderState {
        val expectedTime = parseTime(order.expectedDeliveryDate)
        val messages = order.messagesExpress
        return ExpressOrderState(
            orderCode = order.orderCode,
            consignmentCode = order.consignmentCode,
            orderStatus = order.status,
            orderPlacedDate = order.orderDate,
            actualDeliveryDate = order.actualDeliveryDate ?: order.expectedDeliveryDate,
            carrierTrackingUrl = order.carrierTrackingUrl,
            orderRemainingTime = if (expectedTime > 0) maxOf(0L, expectedTime - System.currentTimeMillis()) else 0L,
            orderExpectedTime = expectedTime,
            inProgressState = order.status !in FINISHED_STATUSES,
            orderLocalizedMessages = messages?.let {
                // Each of the four texts is picked from its message in the user's language, or
                // null when that message is absent.
                ExpressOrderLocalizedMessages(
                    status = it.status.inLanguage(language),
                    delay = it.delay.inLanguage(language),
                    noApiUpdate = it.noApiUpdate.inLanguage(language),
                    error = it.error.inLanguage(language)
                )
            },
            paymentMethod = order.paymentMethod,
            deliveryProposition = order.deliveryProposition
        )
    }

    /**
     * Only "ar" selects the Arabic text; any other language gets English.
     */
    private fun ExpressOrderMessage?.inLanguage(language: String): String? =
        if (language == "ar") this?.ar else this?.en

    /** The order's times come as yyyy-MM-dd'T'HH:mm in the country's time zone; 0 when unreadable. */
    private fun parseTime(date: String?): Long {
        // Null or empty input returns 0 without trying to parse.
        if (date.isNullOrEmpty()) return 0L
        return try {
            // A new formatter on each call, since SimpleDateFormat keeps parsing state.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).apply {
                timeZone = CountryConfigManager.getTimeZone()
            }.parse(date)?.time ?: 0L
        } catch (e: Exception) {
            // A parse failure is not logged; the time simply reads as 0.
            0L
        }
    }

    companion object {
        /**
         * Any status outside this set, null included, counts as still in progress.
         */
        private val FINISHED_STATUSES = setOf("DELIVRED", "DELIVERY_FAILED", "CANCELLED", "CANCELLATION_IN_PROGRESS")
    }
}
