/*
 * Holds the card the user picked and a flag beside it, both private. selectCard sets both,
 * clearSelection resets both, and setCardSelected overrides only the flag.
 */
package app.instore.payment

import android.app.Application
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.payment.cards.data.model.CardInfo

class CardSelectionViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider
): DataViewModel(
    application,
    schedulerProvider
) {
    private val selectedCard = SingleLiveEvent2<CardInfo>()
    private var cardSelected = false

    fun clearSelection() {
        cardSelected = false
        selectedCard.value = null
    }
    fun setCardSelected(value: Boolean) {
        cardSelected = value
    }
    fun selectCard(card: CardInfo) {
        // The flag is true unless isSaved() returns true, so a null result counts as unsaved.
        cardSelected = card.isSaved() != true
        selectedCard.value = card
    }
}
