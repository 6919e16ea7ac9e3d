/*
 * Runnable that, when run, clears the given fragment's download-requested flag by passing false.
 */
package app.listing2

class DeferredRefreshRunnable(
    private val fragment: ProductListFragment
) : Runnable {
    override fun run() {
        fragment.setDownloadRequested(false)
    }
}
