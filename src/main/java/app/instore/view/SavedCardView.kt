/*
 * Shows one saved payment card row: the card-type icon, the formatted number, default-card styling
 * and then selected or unselected colours. Callers use setSelectedCard, which records the card id,
 * runs bindCardDetails for the card-specific parts and then applies the selection look, so
 * selection styling always comes last. selectedCardId and defaultCard can be read from outside but
 * are set only along this path.
 */
package app.instore.view

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getDrawableCompat
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.content.Context
import androidx.core.content.ContextCompat
import app.instore.databinding.SavedCardBase
import app.locale.LocaleHelper
import app.payment.option.CardTypeResolver
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.ui.customview.BaseBindingView
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.payment.cards.data.model.CardInfo

class SavedCardView : BaseBindingView<SavedCardBase> {
    /**
     * Holds the id of the last card bound, or an empty string when that card has no id.
     */
    var selectedCardId: String = ""
        private set
    var defaultCard = false
        private set

    override fun getLayout(): Int {
        return R.layout.view_saved_dc_card
    }

    constructor(context: Context) : super(context, null, false)
    /**
     * Sets the title background by locale, picks the icon from the resolved card type and
     * isSelected, and shows expiry and subtitle only for a default card.
     */
    private fun bindCardDetails(cardModel: CardInfo, isSelected: Boolean) {
        val arabic = LocaleHelper.isArabic(context)
        if (arabic) binding?.titleText?.background = ContextCompat.getDrawable(context, R.drawable.ar_detete_btn_bg) else binding?.titleText?.background = ContextCompat.getDrawable(context, R.drawable.detete_btn_bg)
        // The amex feature toggle is passed to the resolver, which returns the number matched
        // below. Any number other than 1, 2 or 3 falls through to the mastercard icon.
        val cardType: Int = CardTypeResolver.getCardType(
            cardModel.cardType,
            FeatureToggleHelperImp.isFeatureSupported("scng.amex_support.enabled")
        )
        // 1 = Visa, 2 = Mastercard, 3 = American Express
        when (cardType) {
            3 -> if (isSelected) binding?.typeIcon?.setImageResource(R.drawable.ic_amex_selected) else binding?.typeIcon?.setImageResource(com.cysanex.base.R.drawable.ic_amex)
            2 -> if (isSelected) binding?.typeIcon?.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard) else binding?.typeIcon?.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard)
            1 -> if (isSelected) binding?.typeIcon?.setImageResource(R.drawable.ic_visa_card_white_background) else binding?.typeIcon?.setImageResource(R.drawable.ic_visa_card_blue_background)
            else -> binding?.typeIcon?.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard)
        }
        // A null isDefault counts as not default, the same as in the check below.
        defaultCard = cardModel.isDefault ?: false
        binding?.numberText?.setText(CardTypeResolver.TextFormatter.formatCardNumber(cardModel.cardNumber.toString()))
        if (cardModel.isDefault == true) {
            binding?.expiryText?.let { it.showView() }
            binding?.subtitleText?.let { it.showView() }
            binding?.swipeLayout?.background = ContextCompat.getDrawable(context, R.drawable.saved_card_edit_delete_bg)
        } else {
            binding?.expiryText?.let { it.hideView() }
            binding?.subtitleText?.let { it.hideView() }
            binding?.swipeLayout?.background = ContextCompat.getDrawable(context, R.drawable.saved_card_edit_delete__red_bg)
        }
    }

    fun setSelectedCard(isSelected: Boolean, cardModel: CardInfo) {
        selectedCardId = cardModel.id ?: ""
        bindCardDetails(cardModel, isSelected)
        // Only the selected branch touches swipeLayout, so the unselected branch leaves its
        // visibility as an earlier call set it.
        if (isSelected) {
            binding?.swipeLayout?.let { it.showView() }
            binding?.infoLayout?.background = context?.let { it.getDrawableCompat(R.drawable.selected_payment_method_bg) }
            // Number and name text colours are set as ARGB ints, one pair for each selection
            // state.
            setViewTextColor(binding?.numberText, -0x1)
            setViewTextColor(binding?.nameText, -0x1)
        } else {
            binding?.infoLayout?.background = context?.let { it.getDrawableCompat(R.drawable.unselected_payment_method_bg) }
            setViewTextColor(binding?.numberText, -0x1000000)
            setViewTextColor(binding?.nameText, -0x1000000)
        }
    }
}
