/*
 * Gives a constraint layout a rounded outline. At construction, a GradientDrawable with a stroke
 * and a corner radius becomes the background. Each of the three setters changes the stroke color,
 * the radius or the stroke width on that same drawable, then invalidates it so it redraws. The
 * default fields hold the current values, so each setter can reapply the stroke without changing
 * the other part.
 */
package com.jalladex.carrefouruae.landeria.constraintlayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.cysanex.base.R

class RoundedConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var drawableGradient = GradientDrawable()
    var defaultViewColor: Int = ResourcesCompat.getColor(resources, R.color.white, null)
    var defaultCornerRadius = 15f
    var defaultViewWidth = 5

    init {
        applyRoundedBackground(attrs)
    }

    private fun applyRoundedBackground(set: AttributeSet?) {
        drawableGradient = GradientDrawable()
        // With the defaults, the stroke is 5 pixels wide and white, with a corner radius of 15.
        drawableGradient.setStroke(defaultViewWidth, defaultViewColor)
        drawableGradient.cornerRadius = defaultCornerRadius
        background = drawableGradient
    }

    fun setRoundBackgroundColor(color: Int) {
        defaultViewColor = color
        // setStroke always takes a width and a color together, so the stored width is passed again
        // to keep it unchanged.
        drawableGradient.setStroke(defaultViewWidth, defaultViewColor)
        drawableGradient.invalidateSelf()
    }

    fun setRoundCorner(radius: Float) {
        defaultCornerRadius = radius
        drawableGradient.cornerRadius = radius
        drawableGradient.invalidateSelf()
    }

    fun setViewWidth(width: Int) {
        defaultViewWidth = width
        drawableGradient.setStroke(defaultViewWidth, defaultViewColor)
        drawableGradient.invalidateSelf()
    }

}
