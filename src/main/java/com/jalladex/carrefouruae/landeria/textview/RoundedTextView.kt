/*
 * A text view on an orange background whose top two corners are rounded. It is aligned right when
 * the current language equals LocaleHelper.defaultLanguage() and left otherwise. The
 * GradientDrawable built in applyStyle is kept in drawableGradient so that setRoundBackgroundColor
 * can recolour it later.
 */
package com.jalladex.carrefouruae.landeria.textview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.cysanex.base.R
import app.locale.LocaleHelper

class RoundedTextView : AppCompatTextView {

    var drawableGradient: GradientDrawable = GradientDrawable()
    var defaultViewColor: Int = ResourcesCompat.getColor(
            resources,
            R.color.white,
            null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyStyle(context, attrs)
    }

    private fun applyStyle(context: Context, attrs: AttributeSet) {
        val language = LocaleHelper.currentLanguage(context)
        if (language == LocaleHelper.defaultLanguage()) {
            gravity = Gravity.RIGHT
        } else {
            gravity = Gravity.LEFT
        }
        // Replaces the drawable created at field initialisation. cornerRadii takes x,y pairs in
        // the order top-left, top-right, bottom-right, bottom-left, so only the top pairs get a
        // 15px radius.
        drawableGradient = GradientDrawable()
        drawableGradient.setColor(resources.getColor(R.color.orange))
        // round the top left and top right corners
        drawableGradient.cornerRadii = floatArrayOf(15f, 15f, 15f,
                15f, 0f, 0f,
                0f, 0f)
        background = drawableGradient

    }

    /**
     * Recolours the existing drawable in place, and invalidateSelf makes it redraw. The colour is
     * also recorded in defaultViewColor.
     */
    fun setRoundBackgroundColor(color: Int) {
        this.defaultViewColor = color
        drawableGradient.setColor(color)
        drawableGradient.invalidateSelf()
    }
}
