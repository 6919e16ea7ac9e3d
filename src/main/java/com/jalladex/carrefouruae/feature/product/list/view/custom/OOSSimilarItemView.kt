/*
 * A FrameLayout that inflates its data-binding layout into itself at construction and fills it
 * from a SingleSourceContract through setProduct. setProduct sets the name, then the price
 * subtitle, then loads the thumbnail if there is one. Last, it flushes pending bindings.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding3.OosSimilarProductMainItemViewBinding
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.utils.ProductPriceHelper

class OOSSimilarItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    var binding: OosSimilarProductMainItemViewBinding

    init {
        binding =
            OosSimilarProductMainItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setProductImageView(imageUrl: String) {
        ImageLoader.loadImgWithGlide(context, imageUrl, binding.productImage, null)
    }

    private fun setProductName(name: String) {
        binding.setProductName(AndroidUtils.toSpanned(name).toString())
    }

    private fun setProductPrice(oOSSimilarData: SingleSourceContract) {
        oOSSimilarData.price.let {
            // When currencyName is null or empty, the subtitle is left as it was.
            if (!TextUtils.isEmpty(it.currencyName)) {
                val priceWithCurrencyCode = Product.formatPriceCurrencyForProduct(context, it.value, it.currencyName.orEmpty())
                val currency = ProductPriceHelper.getDisplayCurrency(context, it.currencyName.orEmpty())
                val pdpQuantityType = if (oOSSimilarData.soldByWeight)
                    context.getContextString(R.string.pdp_quantity_type_weight)
                else
                    context.getContextString(R.string.pdp_quantity_type_piece)
                // The format takes the display currency, then the formatted price, then the
                // quantity type: weight when soldByWeight is true, otherwise piece.
                val pricerString = String.format(resources.getString(R.string.product_price),currency, priceWithCurrencyCode, pdpQuantityType)
                binding.subtitleText.text = pricerString
            }
        }
    }

    fun setProduct(product: SingleSourceContract) {
        setProductName(product.name)
        setProductPrice(product)
        // A null thumbnail skips image loading, so the image view keeps whatever it showed before.
        product.thumbnailImage?.let {
            setProductImageView(it)
        }
        // This forces the bound product name to apply now, not on the next frame.
        binding.executePendingBindings()
    }
}
