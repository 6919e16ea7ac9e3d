package app.listing2

/**
 * A lambda that calls the fragment's search analytics action.
 */
internal class RefreshAction(private val fragment: SearchProductListingFragment) : () -> Unit {
    /**
     * Only openSearchAnalytics is called; the listing itself is not reloaded here.
     */
    override fun invoke() {
        fragment.openSearchAnalytics()
    }
}
