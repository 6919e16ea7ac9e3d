package app.icons

import androidx.compose.runtime.v3_2
import k2.f_2

object IconBuilderDefaults {

    private val defaultValue: Int = 8

    /**
     * 8 when f_2.a() is false; otherwise a kept state seeded with 8.
     */
    val defaultIconCount: Int
        get() = if (!f_2.a()) defaultValue else {
            (defaultIconCountCache ?: f_2.b(
                "Int\$class-MafIcons",
                defaultValue
            ).also { defaultIconCountCache = it }).value
        }

    private var defaultIconCountCache: v3_2<Int>? = null
}
