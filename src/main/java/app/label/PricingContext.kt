package app.label

/**
 * The key MafLabelImpl keeps as labelKey. No pricing context sets another one, so it is 0.
 */
object PricingContext {
    fun key(): Int = 0
}
