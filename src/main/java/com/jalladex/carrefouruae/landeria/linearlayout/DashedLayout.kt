/*
 * Gives a LinearLayout a dashed outline by setting a GradientDrawable with a dashed stroke as its
 * background. The four stroke values live in public fields. Each setter updates one of them and
 * reapplies all four, since setStroke takes them together, then invalidates the drawable so it
 * redraws.
 */
package com.jalladex.carrefouruae.landeria.linearlayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.cysanex.base.R

class DashedLayout @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    var drawableGradient: GradientDrawable = GradientDrawable()

    var defaultViewColor: Int = ResourcesCompat.getColor(resources, R.color.primary_color, null)
    /**
     * Defaults are in pixels: a 5 px line with 15 px dashes and 20 px gaps, so the pattern repeats
     * every 35 px.
     */
    var defaultViewWidth = 5
    var defaultViewDashGap = 20F
    var defaultViewDashWidth = 15F

    private fun applyStroke(attrs: AttributeSet?) {
        // A fresh drawable is created and made the background, so later setters mutate the
        // instance that is actually drawn.
        drawableGradient = GradientDrawable()
        drawableGradient.setStroke(
            defaultViewWidth,
            defaultViewColor,
            defaultViewDashWidth,
            defaultViewDashGap
        )
        background = drawableGradient
    }

    init {
        applyStroke(attributeSet)
    }

    /**
     * Sets the stroke color only; no fill color is set on the drawable here.
     */
    fun setRoundBackgroundColor(color: Int) {
        defaultViewColor = color
        drawableGradient.setStroke(
            defaultViewWidth,
            defaultViewColor,
            defaultViewDashWidth,
            defaultViewDashGap
        )
        drawableGradient.invalidateSelf()
    }

    fun setViewDashGap(gap: Float) {
        defaultViewDashGap = gap
        drawableGradient.setStroke(
            defaultViewWidth,
            defaultViewColor,
            defaultViewDashWidth,
            defaultViewDashGap
        )
        drawableGradient.invalidateSelf()
    }

    fun setViewDashWidth(width: Float) {
        defaultViewDashWidth = width
        drawableGradient.setStroke(
            defaultViewWidth,
            defaultViewColor,
            defaultViewDashWidth,
            defaultViewDashGap
        )
        drawableGradient.invalidateSelf()
    }

    fun setViewWidth(width: Int) {
        defaultViewWidth = width
        drawableGradient.setStroke(
            defaultViewWidth,
            defaultViewColor,
            defaultViewDashWidth,
            defaultViewDashGap
        )
        drawableGradient.invalidateSelf()
    }

}
