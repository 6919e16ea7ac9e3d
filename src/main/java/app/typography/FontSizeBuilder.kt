/*
 * Turns a chosen FontSizes value into sp and keeps it in one shared field, so
 * getFontSize14().getSize() yields 14.sp while live literals are off. Because this is a singleton,
 * getSize returns the latest choice made by any caller, or 24.sp before any choice.
 */
package app.typography

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object FontSizeBuilder {

    private var size = 24.sp

    fun getFontSize10(): FontSizeBuilder {
        // FontSizes is read at this moment, so a later live-literal change shows up only after the
        // setter is called again.
        this.size = FontSizes.getFontSize10().sp
        return this
    }

    fun getFontSize12(): FontSizeBuilder {
        this.size = FontSizes.getFontSize12().sp
        return this
    }

    fun getFontSize14(): FontSizeBuilder {
        this.size = FontSizes.getFontSize14().sp
        return this
    }

    fun getFontSize16(): FontSizeBuilder {
        this.size = FontSizes.getFontSize16().sp
        return this
    }

    fun getFontSize20(): FontSizeBuilder {
        this.size = FontSizes.getFontSize20().sp
        return this
    }

    fun getFontSize24(): FontSizeBuilder {
        this.size = FontSizes.getFontSize24().sp
        return this
    }

    fun getFontSize32(): FontSizeBuilder {
        this.size = FontSizes.getFontSize32().sp
        return this
    }

    fun getSize(): TextUnit {
        return this.size
    }

}
