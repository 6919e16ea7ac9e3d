@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Returns the plain value unless runtime overrides are enabled; the override state is looked up once and cached.
object DesignDefaults {
    private var defaultSize = 8
        private var defaultSizeCache: State<Int>? = null

        fun getDefaultSize(): Int {
            if (!isLiveLiteralsEnabled) return defaultSize

            // Created on the first enabled call with the current plain value as default, and never
            // cleared afterwards.
            if (defaultSizeCache == null) defaultSizeCache = liveLiteral("Int\$class-DesignConstants", defaultSize)

            return defaultSizeCache!!.value.toInt()
        }
}
