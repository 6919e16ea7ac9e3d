/*
 * Keeps one shared line height, set by chainable methods that read a LineSpacings value and
 * convert it to sp, and returned by getLineHeight. For example, lineHeight28().getLineHeight()
 * gives 28.sp with live literals off. The stored value is whatever the last caller chose, or 20.sp
 * before any call.
 */
package app.typography

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object LineHeightBuilder {
    private var lineHeight = 20.sp

    fun getLineHeight(): TextUnit {
        return this.lineHeight
    }

    fun lineHeight10(): LineHeightBuilder {
        // The spacing is read when this method runs, so a later live-literal change needs another
        // call to take effect.
        lineHeight = LineSpacings.getLineHeight10().sp
        return this
    }

    fun lineHeight16(): LineHeightBuilder {
        lineHeight = LineSpacings.getLineHeight16().sp
        return this
    }

    fun lineHeight20(): LineHeightBuilder {
        lineHeight = LineSpacings.getLineHeight20().sp
        return this
    }

    fun lineHeight28(): LineHeightBuilder {
        lineHeight = LineSpacings.getLineHeight28().sp
        return this
    }

    fun lineHeight32(): LineHeightBuilder {
        lineHeight = LineSpacings.getLineHeight32().sp
        return this
    }

    fun lineHeight40(): LineHeightBuilder {
        lineHeight = LineSpacings.getLineHeight40().sp
        return this
    }
}
