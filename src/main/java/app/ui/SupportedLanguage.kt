/*
 * Provides three integer ids through getters that share one pattern. When isLiveLiteralsEnabled is
 * off, each getter returns its private field. When it is on, the first call stores the State that
 * liveLiteral returns for that getter's key, and later calls read its current value. All three
 * fields start at 0, so the getters return the same value unless overrides are enabled.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.v3_2
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Returns the plain value unless runtime overrides are enabled; the override state is looked up once and cached.
object SupportedLanguage {
    private var arabicId = 0
        private var arabicIdCache: v3_2<Int>? = null

        fun getArabicId(): Int {
            if (!isLiveLiteralsEnabled) return arabicId

            if (arabicIdCache == null) arabicIdCache = liveLiteral("Int\$class-AR\$class-SupportedLanguage", arabicId)

            return arabicIdCache!!.value.toInt()
        }

    private var englishId = 0
        private var englishIdCache: v3_2<Int>? = null

        fun getEnglishId(): Int {
            if (!isLiveLiteralsEnabled) return englishId

            if (englishIdCache == null) englishIdCache = liveLiteral("Int\$class-EN\$class-SupportedLanguage", englishId)

            return englishIdCache!!.value.toInt()
        }

    private var defaultId = 0
        private var defaultIdCache: v3_2<Int>? = null

        /**
         * This key has no language part, unlike the two keys above.
         */
        fun getDefaultId(): Int {
            if (!isLiveLiteralsEnabled) return defaultId

            if (defaultIdCache == null) defaultIdCache = liveLiteral("Int\$class-SupportedLanguage", defaultId)

            return defaultIdCache!!.value.toInt()
        }
}
