/*
 * Holds a card list and a list of card names that callers set, plus a helper that reads the first
 * card's number.
 */
package payment.cards.viewmodel

import android.app.Application
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.teldatec.features.payment.cards.data.model.CardInfo

class CardSelectionViewModel(application: Application) : ApplicationViewModel(application) {

    var cards: List<CardInfo>? = null

    var cardNames: List<String>? = null

    /**
     * Returns an empty string when cards is null or empty, or when the first card has no number,
     * so callers never get null.
     */
    fun getFirstCardNumber(): String =
        cards?.firstOrNull()?.cardNumber.orEmpty()
}
