package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerP : (List<View>) -> Unit {
    /**
     * Accepts any view list, including empty, and performs no action.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
