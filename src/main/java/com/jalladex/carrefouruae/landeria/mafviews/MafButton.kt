/*
 * Button that checks whether its android:text attribute names a string resource. When it does, the
 * text AppCompat set is replaced with the string getContextString returns for that id.
 */
package com.jalladex.carrefouruae.landeria.mafviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.impression.LocalizedStrings.getContextString
import com.jalladex.carrefouruae.landeria.R

class MafButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    private val defaultResourceId = -1

    init {
        applyStyledText(context, attrs)
    }

    private fun applyStyledText(context: Context, attributeSet: AttributeSet) {
        val styledAttrs = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.MafButton,
            0,
            0
        )
        // The labeled run lets a missing resource exit early while still reaching recycle below.
        // getResourceId returns -1 for literal text or a missing attribute.
        kotlin.run style@{
            val resId =
                styledAttrs.getResourceId(R.styleable.MafButton_android_text, defaultResourceId)

            if (resId == defaultResourceId) {
                return@style
            }

            this.text = getContextString(context, resId)

        }

        styledAttrs.recycle()
    }
}
