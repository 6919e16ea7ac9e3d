/*
 * A custom card view that inflates its binding layout when it is constructed. The static setCard
 * entry point forwards a CardInfo to bindCard. bindCard pushes the formatted number, the expiry
 * and the flags into the binding. It shows a brand logo only when the card number resolves to a
 * known type.
 */
package com.teldatec.features.payment.view.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.payment.option.CardTypeResolver
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import app.payment.databinding.CreditCardViewBinding
import java.util.Locale

class CreditCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        @JvmStatic
        fun setCard(view: CreditCardView, isAmex: Boolean?, cardInfo: CardInfo, hasBackground: Boolean?) {
            view.bindCard(isAmex, cardInfo, hasBackground)
        }
    }

    private val binding: CreditCardViewBinding = CreditCardViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun loadCardLogo(cardNumber: String?): Drawable? {
        // A null number gives type 0, which matches no branch below, so no logo is shown.
        val cardType: Int = if (cardNumber != null) CardTypeResolver.detectCardType(cardNumber) else 0
        var logoRes = 0
        when (cardType) {
            1 -> logoRes = com.cysanex.base.R.drawable.ic_visa_white_no_bg
            2 -> logoRes = R.drawable.ic_logo_master
        }

        // Only types 1 and 2 set a resource, and any other type returns null.
        return if (logoRes > 0)
            ContextCompat.getDrawable(context, logoRes)
        else
            null
    }

    private fun formatExpiry(month: Int?, year: Int?): String? {
        var expiry: String? = null
        if (month != null && year != null) {
            // Single-digit months are zero-padded, so month 3 becomes "03" and the result looks
            // like "03/25".
            val monthText = (if (month < 10) "0" else "") + month
            // Two-digit year
            expiry = String.format(Locale.ENGLISH, "%s/%d", monthText, year % 100)
        }
        // This stays null when either the month or the year is missing, and that null is passed on
        // to the binding.
        return expiry
    }

    private fun bindCard(isAmex: Boolean?, info: CardInfo, hasBackground: Boolean?) {
        binding.setAmex(isAmex)
        binding.setCardLabel(CardTypeResolver.TextFormatter.formatCardNumber(info.cardNumber))
        binding.setNickname(info.nickname)
        binding.setExpiry(formatExpiry(info.expiryMonth, info.expiryYear))
        binding.setCardType(info.cardType)
        binding.setDeletable(info.isDeletable)
        binding.setSelected(info.isSelected)
        binding.setHasBackground(hasBackground)
        val logo = loadCardLogo(info.cardNumber)
        if (logo != null) {
            binding.cardIcon.setImageDrawable(logo)
            binding.cardIcon.setVisibility(View.VISIBLE)
        } else {
            // GONE rather than INVISIBLE, so an unrecognised card type takes up no layout space.
            binding.cardIcon.setVisibility(View.GONE)
        }
    }

    fun setCardClickListener(listener: OnClickListener?) {
        // Only the title view gets the listener, and a null listener clears it.
        binding.titleView.setOnClickListener(listener)
    }

}
