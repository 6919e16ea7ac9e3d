package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerS0 : (List<View>) -> Unit {
    /**
     * The view list is ignored; no view is read or changed.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
