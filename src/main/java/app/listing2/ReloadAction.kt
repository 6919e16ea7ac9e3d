package app.listing2

/**
 * A lambda to reload the fragment.
 */
internal class ReloadAction(private val fragment: SearchProductListingFragment) : () -> Unit {
    /**
     * Each invocation calls reload; repeated calls are not merged or skipped.
     */
    override fun invoke() {
        fragment.reload()
    }
}
