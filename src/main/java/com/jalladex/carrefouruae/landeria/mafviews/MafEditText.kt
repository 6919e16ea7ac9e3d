/*
 * Edit field that swaps its android:text and android:hint resource references for the strings
 * getContextString returns. Literal or absent values stay as AppCompat set them.
 */
package com.jalladex.carrefouruae.landeria.mafviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.impression.getContextString
import com.jalladex.carrefouruae.landeria.R

class MafEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    private val defaultResourceId = -1

    init {
        applyStyledText(context, attrs)
    }

    private fun applyStyledText(context: Context, attributeSet: AttributeSet) {
        val styledAttrs = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.MafEditText,
            0,
            0
        )
        kotlin.run text@{
            val textId =
                styledAttrs.getResourceId(R.styleable.MafEditText_android_text, defaultResourceId)

            if (textId == defaultResourceId) {
                return@text
            }

            this.setText(getContextString(context, textId))

        }
        // This is a separate labeled block, so a missing text resource does not skip the hint
        // lookup.
        kotlin.run hint@{
            val resId =
                styledAttrs.getResourceId(R.styleable.MafEditText_android_hint, defaultResourceId)

            if (resId == defaultResourceId) {
                return@hint
            }

            this.hint = getContextString(context, resId)
        }

        // Recycling after both lookups returns the shared TypedArray, which must not be read from
        // afterwards.
        styledAttrs.recycle()
    }
}
