/*
 * Callback for card selection and deletion, each reporting the card and its position.
 */
package app.payment.cardstack

import com.teldatec.features.payment.cards.data.model.CardInfo

interface CardActionListener {
    fun onCardSelected(cardInfo: CardInfo, position: Int)
    fun onCardDeleted(cardInfo: CardInfo, position: Int)
}
