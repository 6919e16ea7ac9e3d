/*
 * Supplies the default icon count. It returns the fixed seed 8 unless live literals are enabled;
 * in that case it returns the value of a Compose State from liveLiteral, seeded with 8 and cached
 * on the first read.
 */
@file:OptIn(InternalComposeApi::class)

package app.icons

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

object IconBuilderDefaults {

    private val defaultValue: Int = 8

    /**
     * 8 when isLiveLiteralsEnabled is false; otherwise a kept state seeded with 8.
     */
    val defaultIconCount: Int
        get() = if (!isLiveLiteralsEnabled) defaultValue else {
            (defaultIconCountCache ?: liveLiteral(
                "Int\$class-MafIcons",
                defaultValue
            ).also { defaultIconCountCache = it }).value
        }

    /**
     * Stays null until the first read with live literals enabled, and nothing here resets it.
     */
    private var defaultIconCountCache: State<Int>? = null
}
