/*
 * Supplies one integer default, 8, which live literals can override. The State holding the
 * override is created on the first call made while live literals are on and is read on every call
 * after that.
 */
@file:OptIn(InternalComposeApi::class)

package app.typography

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

object SpanStyleDefaults {

    private var spanStyleDefault8 = 8
    private var cachedSpanStyleDefault: State<Int>? = null

    fun getSpanStyleDefault(): Int {
        if (!isLiveLiteralsEnabled) {
            return spanStyleDefault8
        }
        if (cachedSpanStyleDefault == null) {
            cachedSpanStyleDefault = liveLiteral(
                "Int\$class-MafSpanStyleImpl",
                spanStyleDefault8
            )
        }
        return cachedSpanStyleDefault!!.value
    }

}
