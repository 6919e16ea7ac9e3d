/*
 * Renders the subscription price summary: item count, currency, subtotal, delivery fee and grand
 * total. updateFooter takes raw amounts, formats them with the currency name and flushes all
 * fields in one binding pass. The single-field setters take already formatted strings and flush
 * after each write. Because both paths write the same binding variables, whichever runs last wins.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefouruae.R
import app.databinding3.SevenTextBinding
import app.pricing.PriceFormatter
import com.cysanex.base.R as BaseR

class SubscriptionFooterView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private lateinit var binding: SevenTextBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.subscription_footer_view,
            this,
            true,
        )
    }

    fun updateFooter(
        itemCount: Int,
        currencyName: String,
        subTotalPrice: Double,
        deliveryPrice: Double,
        totalPrice: Double,
    ) {
        binding.columnCount = itemCount
        binding.title = currencyName
        binding.note = PriceFormatter.formatPriceDefault(context, subTotalPrice, currencyName)
        // Only a positive fee is formatted; 0.0 or a negative value shows the localized free label
        // instead.
        binding.subtitle = if (deliveryPrice > 0) {
            PriceFormatter.formatPriceDefault(
                context,
                deliveryPrice,
                currencyName,
            )
        } else {
            context.getString(BaseR.string.free)
        }
        binding.price = PriceFormatter.formatPriceDefault(context, totalPrice, currencyName)
        // One flush after all five writes, so the footer updates as a unit.
        binding.executePendingBindings()
    }

    fun setItemCount(value: Int) {
        binding.columnCount = value
        binding.executePendingBindings()
    }

    fun setCurrencyName(currency: String) {
        binding.title = currency
        binding.executePendingBindings()
    }

    fun setSubTotal(subTotal: String) {
        binding.note = subTotal
        binding.executePendingBindings()
    }

    fun setDeliveryFee(deliveryFee: String?) {
        // Unlike the other setters, this one accepts null and passes it straight to the binding.
        binding.subtitle = deliveryFee
        binding.executePendingBindings()
    }

    fun setGrandTotal(grandTotal: String) {
        binding.price = grandTotal
        binding.executePendingBindings()
    }

    fun setHideSubTotal(hideSubTotal: Boolean) {
        binding.visible = hideSubTotal
        binding.executePendingBindings()
    }
}
