package app.typography

import androidx.compose.runtime.State
import flags.FeatureFlags

object TextStyleDefaults {

    private var textStyleDefault8 = 8
    private var cachedTextStyleDefault: State<Int>? = null

    /**
     * With flags off this is always 8; with them on, the State is fetched on the first call and
     * reused.
     */
    fun getTextStyleDefault(): Int {
        if (!FeatureFlags.isEnabled) {
            return textStyleDefault8
        }
        if (cachedTextStyleDefault == null) {
            cachedTextStyleDefault = FeatureFlags.getIntState(
                "Int\$class-MafTextStyleImpl",
                textStyleDefault8
            )
        }
        return cachedTextStyleDefault!!.value
    }

}
