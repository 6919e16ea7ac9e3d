/*
 * Supplies one integer default, 8, which Compose live literals can override. The backing State is
 * created on the first call made with live literals on and is read on every later call.
 */
@file:OptIn(InternalComposeApi::class)

package app.typography

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

object TextStyleDefaults {

    private var textStyleDefault8 = 8
    private var cachedTextStyleDefault: State<Int>? = null

    fun getTextStyleDefault(): Int {
        if (!isLiveLiteralsEnabled) {
            return textStyleDefault8
        }
        if (cachedTextStyleDefault == null) {
            cachedTextStyleDefault = liveLiteral(
                "Int\$class-MafTextStyleImpl",
                textStyleDefault8
            )
        }
        return cachedTextStyleDefault!!.value
    }

}
