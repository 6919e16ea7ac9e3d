/*
 * Feeds a card stack with one PaymentCardView per CardInfo, built on demand at a given position.
 * Each view's action callback routes the more and delete operations to the listener, together with
 * the current number of cards.
 */
package app.payment.cards2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.payment.cardstack.CardActionListener
import app.payment.cardstack.PaymentCardView
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.view.cardstack.BaseCardStack

class CardStackAdapter(
    private val context: Context,
    private val cardInfos: List<CardInfo>,
    private val cardClickListener: CardActionListener
) : BaseCardStack(context) {

    /**
     * Operation strings that createCardView compares with the ops value from the card view; any
     * other value is ignored.
     */
    companion object OPS {
        val MORE_CLICK_OP = "MORE_CLICK"
        val DELETE_CLICK_OP = "DELETE_CLICK"
    }

    override fun createCardView(cardPosition: Int, container: ViewGroup?): View {
        return PaymentCardView(context) { card, ops ->
            if (card == null) return@PaymentCardView
            if (ops == MORE_CLICK_OP) {
                cardClickListener.onCardSelected(card, cardInfos.size)
            } else if(ops == DELETE_CLICK_OP) {
                cardClickListener.onCardDeleted(card, cardInfos.size)
            }
        }.apply {
            // cardPosition must be in 0 until itemCount, or the list lookup throws.
            setCardInfo(cardInfos[cardPosition])
        }
    }

    override val itemCount: Int
        get() = cardInfos.count()
}
