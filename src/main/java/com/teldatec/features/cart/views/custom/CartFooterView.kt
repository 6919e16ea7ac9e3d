/*
 * Shows the cart footer: item count, subtotal, proceed-to-checkout button and an approximate
 * amount in another currency. At construction it inflates the binding and tints the button from
 * CartConfig.cartColorVariant. bindCartData then fills the views from CartData plus the caller's
 * flags and the preformatted subtotal.
 */
package com.teldatec.features.cart.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.cart.binding.CartFooterBinding
import app.config2.CartConfig
import app.impression.getContextString
import app.ui.binding.UiHelpers
import com.jalladex.persistence.data.checkout.cart.CartData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.cart.R
import java.util.Locale

class CartFooterView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    lateinit var binding: CartFooterBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CartFooterBinding.inflate(inflater, this, true)
        // The match ignores case, so "blue" and "BLUE" both work. Any other value keeps the
        // background from the layout.
        if (CartConfig.cartColorVariant.equals("Blue", ignoreCase = true)) {
            binding.buttonProceedCheckout.setBackgroundResource(com.jalladex.carrefouruae.landeria.R.drawable.blue_button_background)
        } else if (CartConfig.cartColorVariant.equals("Red", ignoreCase = true)) {
            binding.buttonProceedCheckout.setBackgroundResource(com.cysanex.base.R.drawable.red_button_background)
        }
    }

    /**
     * When data is null, nothing is updated and the views keep their earlier contents.
     */
    fun bindCartData(data: CartData?, isAllSelected: Boolean,isEnableProceedCheckoutBtn:Boolean,subtotal:String) {

        if (data != null) {
            // The count appears only for more than one item. For example, totalItems 3 fills the
            // items_count format with 3, while totalItems 1 gives an empty string.
            val countText =
                if (data.totalItems > 1) context.getString(R.string.items_count).format(data.totalItems) else ""
            binding.textViewNowCheckout.text = countText
            binding.tvDeliveryDisclaimer.text=subtotal
            binding.constraintLayout3.isVisible = isAllSelected
            // add drawable start
            binding.tvSubtotalLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    UiHelpers.getNowIcon(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()),
                    null
                ), null, null, null
            )
            binding.buttonProceedCheckout.isVisible=isEnableProceedCheckoutBtn
            // Visibility was set on the line above, so the button text is set only when checkout
            // is enabled.
            if (binding.buttonProceedCheckout.isVisible){
                // With all items selected, the checkout_all text is used as it is. Otherwise
                // checkout_button_text is uppercased.
                binding.buttonProceedCheckout.text= if (isAllSelected) getContextString(context,
                    R.string.checkout_all_button_text) else getContextString(context,R.string.checkout_button_text).uppercase()
            }
            // When subtotalUSD is null, tvCurrencyToggle is left untouched and keeps any earlier
            // text. Locale.ENGLISH fixes how the number is formatted, whatever the device locale.
            data.subtotalUSD?.let {
                binding.tvCurrencyToggle.text = String.format(
                    Locale.ENGLISH,
                    getContextString(context,R.string.currency_approx_text),
                    it.currencyIso, it.value
                )
            }
        }
    }
}
