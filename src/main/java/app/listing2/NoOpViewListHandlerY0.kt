package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerY0 : (List<View>) -> Unit {
    /**
     * Does nothing with the views it receives; safe to call repeatedly.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
