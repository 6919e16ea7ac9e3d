package app.analytics4

import app.theme.ThemeProvider

/**
 * Provides default analytics parameters used across event tracking.
 */
public object AnalyticsParams {
    /**
     * Values are read from ThemeProvider on each call.
     */
    public fun getAnalyticsParams(): Map<String, String> {
        return mapOf("posInfo" to ThemeProvider.spacing.posInfo,
            "country" to ThemeProvider.spacing.country,
            "screen_type" to ThemeProvider.colors.screenType)
    }
}
