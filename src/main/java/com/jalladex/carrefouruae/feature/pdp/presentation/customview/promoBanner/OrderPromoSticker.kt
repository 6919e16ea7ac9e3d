/*
 * An order-amend badge sticker that inflates a fixed layout into itself and reports a constant
 * width instead of measuring its content, unlike the base class.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview.promoBanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalladex.carrefouruae.feature.pdp.R
import yy.DimensionUtils

class OrderPromoSticker(context: Context, attrs: AttributeSet?) :
    BasePromoSticker(context, attrs) {
    /**
     * The binding is not kept, since nothing is bound to this layout.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).let { inflater ->
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.pdp_promo_order_amend_badge_item,
                this,
                true
            )
        }
    }

    override fun measureWidth(screenWidth: Int): Int {
        // The width does not depend on screenWidth: it is the 24 dp value from
        // DimensionUtils.dpToPx, truncated to Int.
        return DimensionUtils.dpToPx(context, 24).toInt()
    }
}
