/*
 * Decides whether the home page should suggest adding a payment card, and reports the outcome as
 * one-shot events read through getEvents. fetchCardsIfEligible checks, in order, a feature toggle,
 * then the whole calendar days since a saved timestamp, and only then hands cardsObserver to the
 * caller's getCards lambda. The observer turns the card list result into an event. It detaches
 * itself from the stored cardsSource on error or success, and is also detached when the view model
 * is cleared. cardsSource must therefore be stored before getCards runs.
 */
package homecards

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo
import payment.cards.viewmodel2.CardsViewModel
import javax.inject.Inject

class AddCardViewModel @Inject constructor(
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    private val baseSharedPreferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    private var cardsSource: CardsViewModel? = null
    private val events = SingleLiveEvent2<AddCardEvent>()

    /**
     * Loading is ignored so the observer stays attached until the load ends. An error detaches it
     * without posting anything. On success it detaches, then posts CardsEmptyEvent for an empty
     * list or PaymentModeAvailable for a non-empty one. Null data posts nothing.
     */
    private val cardsObserver = Observer<UiResult<List<CardInfo>>> {
        when (it) {
            is UiResult.MessageLoading -> {
                // No-op while loading
            }
            is UiResult.MessageError -> {
                removeCardsObserver()
            }
            is UiResult.MessageSuccess -> {
                removeCardsObserver()
                it.data?.let { cards ->
                    if (cards.isEmpty()) {
                        postEvent(AddCardEvent.CardsEmptyEvent)
                    } else {
                        postEvent(
                            AddCardEvent.PaymentModeAvailable("card already available")
                        )
                    }
                }
            }
        }
    }

    private fun postEvent(event: AddCardEvent) {
        notifyLiveData(events, event)
    }

    /**
     * Does nothing until fetchCardsIfEligible has stored a source.
     */
    private fun removeCardsObserver() {
        cardsSource?.cardsListEvents?.removeObserver(cardsObserver)
    }

    fun fetchCardsIfEligible(
        cardsViewModel: CardsViewModel,
        daysConfigured: Int,
        getCards: (Observer<UiResult<List<CardInfo>>>) -> Unit
    ) {
        if (FeatureToggleHelperImp.isFeatureNotSupported("scng.add_card_on_homepage.enabled")) {
            postEvent(AddCardEvent.FeatureNotSupportedEvent)
            return
        }

        // A value of zero or less means no timestamp is saved, so the day check is skipped and
        // cards are fetched.
        val lastWhen = baseSharedPreferences.getSavedTimeMillis()
        if (lastWhen > 0) {
            // Both instants are formatted to a day-only pattern and parsed back, which drops the
            // time of day. The difference therefore counts calendar days. For example, saved at
            // 23:00 three days ago and now 08:00 gives 3, not 2.
            val lastInstallDate =
                com.cysanex.base.utils.DateUtils.formatDate(
                    "dd/MM/yyyy",
                    java.util.Date(lastWhen)
                )
            val today = com.cysanex.base.utils.DateUtils.formatDate("dd/MM/yyyy", java.util.Date(System.currentTimeMillis()))
            val first = com.cysanex.base.utils.DateUtils.parseDateSafe(lastInstallDate, "dd/MM/yyyy")
            val second = com.cysanex.base.utils.DateUtils.parseDateSafe(today, "dd/MM/yyyy")
            // Rounding absorbs an hour gained or lost between the two midnights, so a 23 hour span
            // still counts as 1 day.
            val daysDiff =
                Math.round((second.time - first.time).toDouble() /
                    java.util.concurrent.TimeUnit.DAYS.toMillis(1)
                )
            // The check is inclusive. With daysConfigured 7, a gap of 7 days still blocks with
            // CriteriaNotMatchedEvent(7, 7), and only 8 or more lets the fetch proceed.
            if (daysDiff <= daysConfigured) {
                postEvent(AddCardEvent.CriteriaNotMatchedEvent(daysConfigured, daysDiff.toInt()))
                return
            }
        }

        // Stored before getCards, so that an observer called back at once can still detach itself.
        cardsSource = cardsViewModel
        getCards(cardsObserver)
    }

    fun getEvents(): LiveData<AddCardEvent> = events

    sealed class AddCardEvent {

        data class PaymentModeAvailable
            (val message: String) : AddCardEvent()

        object CardsEmptyEvent : AddCardEvent()
        object FeatureNotSupportedEvent : AddCardEvent()

        data class CriteriaNotMatchedEvent(val daysConfigured: Int, val daysElapsed: Int) :
            AddCardEvent()

        /**
         * Can only be created inside this class. Equality and hash use only message, and reading
         * message before it is set throws.
         */
        class ErrorEvent private constructor() : AddCardEvent() {

            lateinit var message: String

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorEvent) return false
                return message == other.message
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String = "ErrorEvent(message=$message)"

        }

    }

    /**
     * Detaches the observer so the card source no longer holds a reference to this cleared view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        removeCardsObserver()
    }
}
