/*
 * ItemTouchHelper callback for basket rows that moves and draws only each row's basketView instead
 * of the whole item view, and reports start-edge swipes to a listener by adapter position.
 * ItemTouchHelper calls onSelectedChanged when a gesture starts, onChildDraw and onChildDrawOver
 * while the row moves, onSwiped when the swipe completes and clearView to reset the row. The
 * selection, drawing and reset hooks all pass the same basketView to the default UI util. They
 * also cast the holder, so every holder must be a BasketItemViewHolder.
 */
package fendemex.basket

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jalladex.carrefour.instore.util.InStoreHelper
import fendemex.basket.viewholder.BasketItemViewHolder

class BasketSwipeCallback(
    dragDirs: Int,
    swipeDirs: Int,
    private val onSwipeLeftListener: SwipeLeftListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface SwipeLeftListener {// notified with the adapter position of a swiped item
        fun onItemSwipedLeft(adapterPosition: Int)
    }

    /**
     * Resets the translation applied to basketView so that a recycled row does not keep its swiped
     * offset.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        //To get viewHolder view
        (viewHolder as BasketItemViewHolder).binding.apply {
            getDefaultUIUtil().clearView(basketView)
        }
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {

        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        (viewHolder as BasketItemViewHolder).binding.apply {
            getDefaultUIUtil().onDraw(
                c, recyclerView, basketView,
                dX, dY, actionState, isCurrentlyActive
            )
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        (viewHolder as BasketItemViewHolder).binding.apply {
            getDefaultUIUtil().onDrawOver(
                c, recyclerView, basketView,
                dX, dY, actionState, isCurrentlyActive
            )
        }
    }

    /**
     * Accepts every move request without changing adapter data.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean = true

    /**
     * viewHolder is null when the selection ends, so the call is skipped in that case.
     */
    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        viewHolder?.apply {
            (viewHolder as BasketItemViewHolder).binding.apply {
                getDefaultUIUtil().onSelected(basketView)
            }
        }
    }

    // Only a swipe towards the start edge (left in LTR, right in RTL) notifies the listener
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // Example: in an LTR locale a RIGHT swipe passes both branches and notifies nothing.
        if (!InStoreHelper.isDefaultLocaleRtl() && direction == ItemTouchHelper.LEFT) {
            onSwipeLeftListener.onItemSwipedLeft(viewHolder.adapterPosition)
        } else if (InStoreHelper.isDefaultLocaleRtl() && direction == ItemTouchHelper.RIGHT) {
            onSwipeLeftListener.onItemSwipedLeft(viewHolder.adapterPosition)
        }
    }
}
