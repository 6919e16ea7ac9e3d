@file:OptIn(InternalComposeApi::class)

package app.icons

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Holds the icon-type value. When runtime overriding is enabled the value is read
 * from a lazily created state keyed by "Int\$class-IconTypeImpl".
 */
object IconTypeDefaults {

    private const val defaultIconType: Int = 8

    /**
     * With isLiveLiteralsEnabled false this is 8. Otherwise the first read creates a state seeded with 8, and
     * later reads return that state's current value.
     */
    val iconType: Int
        get() = if (!isLiveLiteralsEnabled) {
            defaultIconType
        } else {
            (iconTypeCache
                ?: liveLiteral("Int\$class-IconTypeImpl", defaultIconType).also {
                    iconTypeCache = it
                })
                .value
        }

    private var iconTypeCache: State<Int>? = null
}
