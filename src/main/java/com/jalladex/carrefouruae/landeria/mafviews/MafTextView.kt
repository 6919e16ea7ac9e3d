/*
 * Open text view base that checks whether android:text is a string resource reference. When it is,
 * the text is replaced with the string getContextString returns for that id; literal text stays as
 * set.
 */
package com.jalladex.carrefouruae.landeria.mafviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.impression.LocalizedStrings.getContextString
import com.jalladex.carrefouruae.landeria.R

open class MafTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private val defaultResourceId = -1

    init {
        applyStyledText(context, attrs)
    }

    private fun applyStyledText(context: Context, attributeSet: AttributeSet) {
        val styledAttrs = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.MafTextView,
            0,
            0
        )
        kotlin.run style@{
            val resId =
                styledAttrs.getResourceId(R.styleable.MafTextView_android_text, defaultResourceId)

            // A value of -1 means the attribute was absent or not a resource reference, so the
            // text set by the constructor is kept.
            if (resId == defaultResourceId) {
                return@style
            }

            this.text = getContextString(context, resId)

        }

        styledAttrs.recycle()
    }


}
