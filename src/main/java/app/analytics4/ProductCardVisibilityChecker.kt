package app.analytics4

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger2

/**
 * Determines which product cards in a [RecyclerView] are fully and partially
 * visible, returning the relevant boundary positions.
 */
public object ProductCardVisibilityChecker {
    /**
     * Scans the items of the given [recyclerView] and returns a
     * [VisibilityPositions] containing the first/last partially visible and
     * first/last fully visible product card positions.
     *
     * Stops at the first partially visible product card found after two to
     * four fully visible product cards.
     *
     * @param recyclerView The [RecyclerView] to inspect.
     * @return A [VisibilityPositions] populated with the bounding positions,
     *         or defaults (-1) if no such items are found.
     */
    public fun findVisiblePositions(recyclerView: RecyclerView): VisibilityPositions {
        val rect = Rect()
        val positions = VisibilityPositions()
        // Throws if the RecyclerView has no adapter.
        val itemCount = recyclerView.adapter?.itemCount!!
        var fullVisibleCount = 0

        for (i in 0 until itemCount) {
            // Positions without a bound view holder, such as ones not laid out, are skipped.
            val view = recyclerView.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (view.getLocalVisibleRect(rect)) {
                // A visible rect shorter than the view means the card is clipped, so only partly
                // visible.
                if (rect.height() < view.height) {
                    // The first hit fills the First field and later hits overwrite Last; with one
                    // hit Last stays -1.
                    if (positions.partialFirst == -1) {
                        positions.partialFirst = i
                    } else {
                        positions.partialLast = i
                    }
                    Logger2.debug("Product Card APPEAR PARCIALY")
                    // Stops at a partial card once 2 to 4 full cards are seen, e.g. full at 3,4,5
                    // then partial at 6 ends at 6.
                    if (fullVisibleCount in 2..4) {
                        break
                    }
                } else {
                    if (positions.fullFirst == -1) {
                        positions.fullFirst = i
                    } else {
                        positions.fullLast = i
                    }
                    fullVisibleCount++
                    Logger2.debug("Product Card  APPEAR FULLY!!!")
                }
            } else {
                Logger2.debug("Product Card Not visible")
            }
        }
        return positions
    }
}
