/*
 * Provides swipe-toward-start handling for content-card rows in a RecyclerView, where only each
 * holder's viewForeground view moves and the rest of the row stays in place. ItemTouchHelper calls
 * getMovementFlags to decide which rows may be swiped. During the gesture it calls onChildDraw and
 * onChildDrawOver to offset the foreground, and it calls clearView when the gesture ends to reset
 * that view. onSwiped is not implemented here, so subclasses decide what a finished swipe does.
 */
package app.messaging

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cards.ui.CardViewHolder

/**
 * Zero drag directions and START swipe direction: rows can only be swiped toward the start edge
 * and never dragged.
 */
abstract class CardSwipeCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    /**
     * Returning 0 gives text rows no drag or swipe directions. All other holders get the START
     * swipe from the constructor.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Disable swipe action
        return if (viewHolder is CardViewHolder.TextViewHolder) {
            (0 or 0)
        } else {
            super.getMovementFlags(recyclerView, viewHolder)

        }
    }

    /**
     * Reordering is never accepted, since no drag directions are enabled.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        return false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Only the four card holder types expose a foreground view. Other holders, such as
        // headers, are left untouched.
        val foreground = when (viewHolder) {
            is CardViewHolder.ShortNewsViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.BannerImageViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.TextAnnouncementViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.CaptionedImageViewHolder -> viewHolder.binding.viewForeground

            else -> null
        }
        if (foreground != null) {
            // Resets only the foreground's translation, which returns it over the row after a
            // cancelled or finished swipe.
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foreground)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Passing the foreground instead of the whole item view moves just that layer by dX, which
        // exposes whatever sits behind it.
        val foreground = when (viewHolder) {
            is CardViewHolder.ShortNewsViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.BannerImageViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.TextAnnouncementViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.CaptionedImageViewHolder -> viewHolder.binding.viewForeground
            else -> null
        }
        if (foreground != null) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                canvas,
                recyclerView,
                foreground,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // The holder may be null here, and a null holder falls to the else branch, so nothing is
        // drawn.
        val foreground = when (viewHolder) {
            is CardViewHolder.ShortNewsViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.BannerImageViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.TextAnnouncementViewHolder -> viewHolder.binding.viewForeground
            is CardViewHolder.CaptionedImageViewHolder -> viewHolder.binding.viewForeground
            else -> null
        }
        if (foreground != null) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                canvas,
                recyclerView,
                foreground,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}
