package app.ui

import androidx.compose.runtime.v3_2
import flags.FeatureFlags

// Returns the plain value unless runtime overrides are enabled; the override state is looked up once and cached.
object SupportedLanguage {
    /**
     * All three plain values are 0, so with overrides off every getter here returns 0 and the ids
     * are equal.
     */
    private var arabicId = 0
        private var arabicIdCache: v3_2<Int>? = null

        fun getArabicId(): Int {
            if (!FeatureFlags.isEnabled()) return arabicId

            // Each id has its own cache and key. The first enabled call seeds the state with the
            // plain value, 0.
            if (arabicIdCache == null) arabicIdCache = FeatureFlags.stateFor("Int\$class-AR\$class-SupportedLanguage", arabicId)

            return arabicIdCache!!.getValue_2().toInt()
        }

    private var englishId = 0
        private var englishIdCache: v3_2<Int>? = null

        fun getEnglishId(): Int {
            if (!FeatureFlags.isEnabled()) return englishId

            if (englishIdCache == null) englishIdCache = FeatureFlags.stateFor("Int\$class-EN\$class-SupportedLanguage", englishId)

            return englishIdCache!!.getValue_2().toInt()
        }

    private var defaultId = 0
        private var defaultIdCache: v3_2<Int>? = null

        fun getDefaultId(): Int {
            if (!FeatureFlags.isEnabled()) return defaultId

            if (defaultIdCache == null) defaultIdCache = FeatureFlags.stateFor("Int\$class-SupportedLanguage", defaultId)

            return defaultIdCache!!.getValue_2().toInt()
        }
}
