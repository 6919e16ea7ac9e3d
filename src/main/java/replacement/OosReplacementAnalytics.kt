package replacement

/**
 * Events of the cart's out-of-stock replacement flow: the offer, the choice and its outcome.
 */
interface OosReplacementAnalytics {
    fun trackSubstitutesShown()
    fun trackSubstituteSelected()
    fun trackSelection()
    fun trackDismiss()
    fun trackEligibleItems()
    fun trackNonEligibleItems()
    fun trackError()
}
