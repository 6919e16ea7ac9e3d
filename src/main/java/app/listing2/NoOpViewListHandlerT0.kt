package app.listing2

import android.view.View

/**
 * Stateless no-op handler for a list of views.
 */
internal object NoOpViewListHandlerT0 : (List<View>) -> Unit {
    /**
     * Ignores the given views; calling it changes nothing at all.
     */
    override fun invoke(it: List<View>) {
        // no-op
    }
}
