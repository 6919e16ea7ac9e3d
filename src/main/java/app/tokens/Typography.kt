package app.tokens

import themestate.TypographyState

/**
 * The express delivery service's state as the home screen last saw it: offline is the primary
 * "express unavailable" case, busy the secondary one. The scheduled tab stands in for the express
 * page in either case.
 */
class Typography(
    val state: TypographyState = TypographyState.UNKNOWN_STATE,
    /** The busy service's disclaimer, when the response gives one. */
    val message: String? = null
) {

    fun isPrimaryEnabled(): Boolean = state == TypographyState.SERVICE_OFFLINE

    fun isSecondaryEnabled(): Boolean = state == TypographyState.SERVICE_BUSY

    fun isEnabled(): Boolean = isPrimaryEnabled() || isSecondaryEnabled()

    companion object {
        fun default() = Typography()
    }
}
