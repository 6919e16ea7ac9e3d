package com.jalladex.carrefouruae.landeria.tips

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.carrefouruae.landeria.edittext.fadeIn
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView

/**
 * Wrapping the context applies the tip_error style before MafTextView reads its attributes.
 */
class TipError(context: Context, attrs: AttributeSet) : MafTextView(ContextThemeWrapper(context, R.style.tip_error), attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun applyErrorStyle() {
        fadeIn()
    }
}
