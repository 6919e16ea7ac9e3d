/*
 * A sticker view whose natural width can be queried before layout; subclasses may replace the
 * measurement with a fixed width.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview.promoBanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

open class BasePromoSticker(context: Context, val attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {
    open fun measureWidth(screenWidth: Int): Int {
        // UNSPECIFIED lets the content take its natural size, so screenWidth is only a hint and
        // height is unconstrained.
        measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return measuredWidth
    }
}
