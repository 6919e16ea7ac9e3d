package app.typography

import androidx.compose.runtime.State
import flags.FeatureFlags

object SpanStyleDefaults {

    private var spanStyleDefault8 = 8
    private var cachedSpanStyleDefault: State<Int>? = null

    /**
     * Gives 8 while flags are off; otherwise reads the cached flag State, created on the first
     * call.
     */
    fun getSpanStyleDefault(): Int {
        if (!FeatureFlags.isEnabled) {
            return spanStyleDefault8
        }
        if (cachedSpanStyleDefault == null) {
            cachedSpanStyleDefault = FeatureFlags.getIntState(
                "Int\$class-MafSpanStyleImpl",
                spanStyleDefault8
            )
        }
        return cachedSpanStyleDefault!!.value
    }

}
