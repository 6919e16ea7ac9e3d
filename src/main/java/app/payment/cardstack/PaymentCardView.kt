/*
 * Shows one saved payment card: the layout is inflated through data binding at construction, then
 * filled from a CardInfo by bindCard or setCardInfo. Binding works out a card type from the number
 * with spaces removed, sets the icon and background, and wires a delete control for expired cards
 * or a more icon for other cards. Taps on those controls go to clickListener with an operation
 * string from CardStackAdapter. The visibility of the two controls can be switched separately
 * afterwards.
 */
package app.payment.cardstack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.payment.cards2.CardStackAdapter
import app.payment.databinding.SavedCardBinding
import app.payment.option.CardTypeResolver
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import java.util.Locale

class PaymentCardView @JvmOverloads constructor(
    context: Context,
    val clickListener: (CardInfo?, String?) -> Unit
) :
    FrameLayout(context) {
    /**
     * Assigned in init; every access to it is null-safe.
     */
    var binding: SavedCardBinding? = null
    /**
     * Set from CardInfo.isExpired on each bind, or set directly through setExpiredCard.
     */
    private var expiredCard = false

    /**
     * Returns null unless both parts exist. The month is zero-padded to two digits and the year
     * cut to its last two, so month 7 with a year ending in 30 gives 07/30.
     */
    private fun formatExpiry(month: Int?, year: Int?): String? {
        if (month == null || year == null) return null

        val monthFormatted =
            (if (month < 10) "0$month" else month.toString())
        val yearFormatted: Int = year % 100
        return String.format(Locale.ENGLISH, "%s/%d", monthFormatted, yearFormatted)
    }

    /**
     * Reports a delete operation; bindCard wires this only for expired cards.
     */
    private fun onPrimaryClick(cardView: PaymentCardView, cardData: CardInfo, view: View) {
        cardView.clickListener(cardData, CardStackAdapter.DELETE_CLICK_OP)
    }

    /**
     * Reports a more operation; bindCard wires this only for cards that are not expired.
     */
    private fun onSecondaryClick(cardView: PaymentCardView, cardData: CardInfo, view: View) {
        cardView.clickListener(cardData, CardStackAdapter.MORE_CLICK_OP)
    }

    fun isExpiredCard(): Boolean {
        return expiredCard
    }

    fun setExpiredCard(expiredCard: Boolean) {
        this.expiredCard = expiredCard
    }

    fun bindCard(cardData: CardInfo) {
        // 1 = visa, 2 = mastercard, -1 = unrecognised; amex is checked separately and mapped to 3
        var cardType: Int =
            CardTypeResolver.getCardType(cardData.cardNumber?.replace(" ", ""))

        // Amex is tested only when the resolver returns -1, so a number it already classes as visa
        // or mastercard never becomes type 3.
        if (cardType == -1 && CardTypeResolver.isAmexCard(
                cardData.cardNumber?.replace(" ", "")
            )
        ) {
            binding?.setAmex(true)
            cardType = 3
        } else {
            binding?.setAmex(false)
        }
        binding?.expiryView?.text = CardTypeResolver.TextFormatter.formatCardNumber(cardData.cardNumber)


        binding?.amountView?.text = formatExpiry(cardData.expiryMonth, cardData.expiryYear)


        // A literal "null" string is treated like a missing nickname; in both cases the text
        // already in the view is left unchanged.
        if (cardData.nickname != null && cardData.nickname != ("null")) {
            binding?.nicknameView?.text = cardData.nickname
        }
        expiredCard = cardData.isExpired == true
        // Types -1 and 3 get no icon here.
        if (cardType == 1) {
            binding?.cardTypeIcon?.setImageResource(R.drawable.ic_payment_list_visa)
        } else if (cardType == 2) {
            binding?.cardTypeIcon?.setImageResource(R.drawable.ic_payment_list_mastercard)
        }

        // Expired cards get the expired background, the selected state and no default flag, and
        // only their delete control gets a listener.
        if (cardData.isExpired == true) {
            binding?.bgView?.setImageResource(R.drawable.expired_card_bg)
            binding?.setSelected(true)
            binding?.setDefaultCard(false)
            binding?.titleView?.visibility = GONE
            binding?.cardDeleteView?.setOnClickListener{view1 -> onPrimaryClick(this, cardData, view1)}
        } else {
            binding?.moreIcon?.setOnClickListener{view1 -> onSecondaryClick(this, cardData, view1)}

            when (cardType) {
                1 -> {
                    binding?.bgView?.setImageResource(R.drawable.bg_visa_card)
                }

                2 -> {
                    binding?.bgView?.setImageResource(R.drawable.bg_master_card)
                }

                // Amex cards reuse the visa background.
                3 -> {
                    binding?.bgView?.setImageResource(R.drawable.bg_visa_card)
                }
            }
            binding?.setDefaultCard(cardData.isDefault)
        }
    }

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToParent set to true, so the layout becomes this frame's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_payment_card, this, true)
    }

    fun setCardInfo(cardInfo: CardInfo) {
        bindCard(cardInfo)
    }

    fun setPrimaryVisible(visible: Boolean) {
        binding?.cardDeleteView?.visibility = if (visible) VISIBLE else GONE
    }

    fun setSecondaryVisible(visible: Boolean) {
        binding?.moreIcon?.visibility = if (visible) VISIBLE else GONE
    }
}
