package app.icons

import androidx.compose.runtime.v3_2
import k2.f_2

/**
 * Holds the icon-type value. When runtime overriding is enabled the value is read
 * from a lazily created state keyed by "Int\$class-IconTypeImpl".
 */
object IconTypeDefaults {

    private const val defaultIconType: Int = 8

    /**
     * With f_2.a() false this is 8. Otherwise the first read creates a state seeded with 8, and
     * later reads return that state's current value.
     */
    val iconType: Int
        get() = if (!f_2.a()) {
            defaultIconType
        } else {
            (iconTypeCache
                ?: f_2.b("Int\$class-IconTypeImpl", defaultIconType).also {
                    iconTypeCache = it
                })
                .value
        }

    private var iconTypeCache: v3_2<Int>? = null
}
