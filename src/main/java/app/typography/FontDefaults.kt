/*
 * Supplies one integer default, 8, which Compose live literals can override while they are
 * enabled; the State that carries the override is created on the first enabled call and reused
 * after that.
 */
@file:OptIn(InternalComposeApi::class)

package app.typography

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

object FontDefaults {

    private var fontDefault8 = 8
    private var cachedFontDefault: State<Int>? = null

    fun getFontDefault(): Int {
        // With the flag off, the field is returned and no State is ever created.
        if (!isLiveLiteralsEnabled) {
            return fontDefault8
        }
        if (cachedFontDefault == null) {
            cachedFontDefault = liveLiteral(
                "Int\$class-MafFonts",
                fontDefault8
            )
        }
        return cachedFontDefault!!.value
    }

}
