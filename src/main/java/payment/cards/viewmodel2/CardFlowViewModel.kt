/*
 * Acts as a shared signal hub for a card flow: callers invoke one of the publish or fire methods,
 * and each method pushes a Bundle into its own private event source. Observers read each source
 * through the matching read-only LiveData view. Only publishCardInfo carries data, a Bundle
 * holding the card under a single key. The four fire methods pass null as the payload, so their
 * observers get a signal without content.
 */
package payment.cards.viewmodel2

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.payment.cards.data.model.CardInfo

class CardFlowViewModel(application: Application) : DataViewModel(application, null) {

    // Source live events
    private val addCardLiveEvent = SingleLiveEvent2<Bundle>()
    private val deleteCardLiveEvent = SingleLiveEvent2<Bundle>()
    private val cardsLoadedLiveEvent = SingleLiveEvent2<Bundle>()
    private val clearLiveEvent = SingleLiveEvent2<Bundle>()
    private val cardInfoLiveEvent = SingleLiveEvent2<Bundle>()


    // Observable live events
    val addCardEvents: LiveData<Bundle> = addCardLiveEvent
    val cardsLoadedEvents: LiveData<Bundle> = cardsLoadedLiveEvent
    val deleteEvents: LiveData<Bundle> = deleteCardLiveEvent
    val clearEvents: LiveData<Bundle> = clearLiveEvent
    val cardInfoEvents: LiveData<Bundle> = cardInfoLiveEvent

    fun publishCardInfo(cardInfo: CardInfo) {
        notifyLiveDataValue(
            cardInfoLiveEvent,
            bundleOf(
                Pair(KEY_CARD_INFO, cardInfo)
            )
        )
    }

    fun fireAddCard() {
        notifyLiveDataValue(addCardLiveEvent, null)
    }

    fun fireCardsLoaded() {
        notifyLiveDataValue(cardsLoadedLiveEvent, null)
    }


    fun fireDelete() {
        notifyLiveDataValue(deleteCardLiveEvent, null)
    }

    fun fireClear() {
        notifyLiveDataValue(clearLiveEvent, null)
    }

    companion object {
        /**
         * Observers must read the CardInfo back from the cardInfoEvents Bundle with this same key;
         * because the constant is private, the key is only known inside this class.
         */
        private const val KEY_CARD_INFO = "card_info"
    }
}
