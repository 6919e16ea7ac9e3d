package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerH0 : (List<View>) -> Unit {
    /**
     * Empty or non-empty, the given views are ignored entirely here.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
