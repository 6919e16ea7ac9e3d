/*
 * Shows one subscription product row. bindItem fills the name, image, size and price fields
 * through data binding in a single flush, and the single-field setters update them afterwards. All
 * quantity handling goes to the embedded quantityPicker: setupQuantityPicker configures it,
 * getQuantity reads it back, and its listeners are passed straight through. Binding-variable
 * setters call executePendingBindings so changes appear at once, while picker calls rely on the
 * picker itself.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.NumberPickerBinding
import app.pricing.PriceFormatter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.Price
import com.cysanex.base.utils.AndroidUtils

class SubscriptionItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: NumberPickerBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.subscription_item_view, this, true)
    }

    fun bindItem(productName: String?, imageUrl: String?, size: String?, currency: String?, price: Price?, oldPrice: String?) {
        binding.setMaxLabel(productName)
        binding.setTitle(imageUrl)
        binding.setUnit(size)
        // When price is null, the discounted, original, discount and old-price fields keep
        // whatever they showed before, and only name, image and size change.
        if (price != null) {
            binding.setSubtitle(PriceFormatter.formatPriceDefault(getContext(), price.discountedPrice, currency))

            binding.setMinLabel(PriceFormatter.formatPriceDefault(getContext(), price.originalPrice, currency))

            binding.setQuantity(price.discount)

            // Only a null oldPrice hides the line, so an empty string leaves it visible but blank.
            binding.titleView.visibility = if (oldPrice == null) GONE else VISIBLE
            // The text is set from toSpanned so that markup in oldPrice is rendered, and the empty
            // fallback applies only when the line is already hidden.
            binding.titleView.text = AndroidUtils.toSpanned(oldPrice ?: "")
        }
        binding.executePendingBindings()
    }

    fun setupQuantityPicker(minNumber: Double, maxNumber: Double, step: Double, unit: String?) {
        // These bounds and the step are forwarded unchanged, and a later setMaxQuantity replaces
        // only the upper bound.
        binding.quantityPicker.configure(minNumber, maxNumber, step, unit)
    }

    fun getQuantity(): Double {
        return binding.quantityPicker.quantity
    }

    fun setImageUrl(imageUrl: String) {
        binding.setTitle(imageUrl)
        binding.executePendingBindings()
    }

    fun setLoading(loading: Boolean) {
        binding.quantityPicker.setLoading(loading)
    }

    fun setMaxQuantity(maxQuantity: Double) {
        binding.quantityPicker.setMaxNumber(maxQuantity)
    }

    fun setOnQuantityChangeListener(function: ((Double) -> Unit)?) {
        binding.quantityPicker.setOnNumberChangeListener(function)
    }

    fun setOnRemoveClickListener(onRemoveClickListener: (() -> Unit)?) {
        binding.quantityPicker.setOnRemoveClickListener(onRemoveClickListener)
    }

    fun setPrice(price: String) {
        binding.setSubtitle(price)
        binding.executePendingBindings()
    }

    fun setQuantity(quantity: Double) {
        binding.quantityPicker.setQuantity(quantity)
    }

    fun setSavedAmount(savedAmount: Double) {
        // This writes the same binding variable that bindItem fills from price.discount, so
        // whichever call runs last wins.
        binding.setQuantity(savedAmount)
        binding.executePendingBindings()
    }

    fun setSize(size: String) {
        binding.setUnit(size)
        binding.executePendingBindings()
    }

    fun setTitle(title: String) {
        binding.setMaxLabel(title)
        binding.executePendingBindings()
    }
}
