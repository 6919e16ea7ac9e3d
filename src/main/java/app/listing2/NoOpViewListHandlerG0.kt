package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerG0 : (List<View>) -> Unit {
    /**
     * Receives a view list and discards it; no views are touched.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
