package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerZ0 : (List<View>) -> Unit {
    /**
     * The list is never inspected, so empty lists need no handling.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
