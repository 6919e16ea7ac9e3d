/*
 * Displays one substitute product through an inflated data-binding layout. setProduct passes a
 * SubstituteProduct to the name, price and image setters and skips any field that is null. Each
 * setter writes one binding variable or view and then calls executePendingBindings, so the change
 * is applied at once instead of on the next frame.
 */
package com.jalladex.carrefouruae.landeria.substitution.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ImageLoader
import app.databinding.SubstitutionProductItemBinding
import app.locale.LocaleHelper
import scng.substitute.LocalizedName
import scng.substitute.SubstituteProduct

class SubstituteProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout root becomes this FrameLayout's child.
     */
    var binding: SubstitutionProductItemBinding =
        SubstitutionProductItemBinding
            .inflate(LayoutInflater.from(context), this, true)

    fun bindProductName(name: LocalizedName?, quantity: String?) {
        // An Arabic locale picks ar(), any other picks en(). A null name gives a null localized
        // name.
        val localizedName = when (LocaleHelper.isArabic(context)) {
            true -> name?.ar()
            else -> name?.en()
        }

        // The resource format receives quantity first and localizedName second. String.format
        // renders a null argument as the text "null".
        val formatter = context.getString(R.string.sb_product_name_formatter)
        val formattedName = String.format(formatter,
            quantity,
            localizedName)

        // The formatted text goes through AndroidUtils.toSpanned and back to a String before it is
        // stored in the brand variable.
        binding.setBrand(AndroidUtils.toSpanned(formattedName).toString())
        binding.executePendingBindings()
    }

    /**
     * Stores the argument in the binding's productName variable.
     */
    fun setCurrency(currency: String) {
        binding.setProductName(currency)
        binding.executePendingBindings()
    }

    fun setDoNotReplaceDescription(description: String) {
        binding.subtitleText.text = description
        binding.executePendingBindings()
    }

    fun setIsOutOfStock(isViewDontReplace: Boolean) {
        binding.setFavorite(isViewDontReplace)
        binding.executePendingBindings()
    }

    fun setIsSelected(isSelected: Boolean) {
        binding.setSponsored(isSelected)
        binding.executePendingBindings()
    }

    fun setIsViewDontReplace(isViewDontReplace: Boolean) {
        binding.setInStock(isViewDontReplace)
        binding.executePendingBindings()
    }

    fun setProduct(product: SubstituteProduct) {
        bindProductName(product.name(), product.quantity())
        product.unitPrice()?.let { setProductUnitPrice(it.toDouble()) }
        product.totalPrice()?.let { setProductTotalPrice(it.toDouble()) }
        product.imgUrl()?.let { setProductImageView(it) }
    }

    fun setProductImageView(url: String) {
        ImageLoader.loadImgWithGlide(context, url, binding.badgeImage, null )
        binding.executePendingBindings()
    }

    fun setProductTotalPrice(price: Double) {
        binding.setPrice(price)
        binding.executePendingBindings()
    }

    fun setProductUnitPrice(price: Double) {
        binding.setDiscount(price)
        binding.executePendingBindings()
    }
}
