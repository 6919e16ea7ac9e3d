package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerO : (List<View>) -> Unit {
    /**
     * Has no state and no effect; the view list is ignored.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
