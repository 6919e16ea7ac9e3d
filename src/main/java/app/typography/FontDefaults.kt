package app.typography

import androidx.compose.runtime.State
import flags.FeatureFlags

object FontDefaults {

    private var fontDefault8 = 8
    private var cachedFontDefault: State<Int>? = null

    /**
     * Returns 8 when flags are off; otherwise the flag State for this key, looked up once and
     * cached.
     */
    fun getFontDefault(): Int {
        if (!FeatureFlags.isEnabled) {
            return fontDefault8
        }
        if (cachedFontDefault == null) {
            cachedFontDefault = FeatureFlags.getIntState(
                "Int\$class-MafFonts",
                fontDefault8
            )
        }
        return cachedFontDefault!!.value
    }

}
