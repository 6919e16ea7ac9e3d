package app.environment

/**
 * Feature toggle flag; always disabled.
 */
internal object FeatureToggle {
    /**
     * The getter returns false on every read, and nothing can change it.
     */
    val isEnabled: Boolean
        get() = false
}
