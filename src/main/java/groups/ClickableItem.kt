package groups

import android.view.View
import app.ui.viewholder.ClickableViewHolder
import items.ItemGroup2

/**
 * One row of a grouped list: its layout, its holder and how it binds. The row is its own group of
 * one; [group] (the group the row heads) and the group holding it show it again on [notifyChanged].
 */
abstract class ClickableItem<VH : ClickableViewHolder> : ItemGroup2 {

    var group: ItemGroup2? = null

    override var changeListener: (() -> Unit)? = null

    abstract fun layoutId(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun isClickable(): Boolean = true

    /** The grid spans the row takes; the whole width by default. */
    open fun spanSize(gridSpanCount: Int, maxSpanSize: Int): Int = gridSpanCount

    /** Whether [other] is this same row. */
    fun matches(other: ClickableItem<*>): Boolean = this === other

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): ClickableItem<*> {
        if (position != 0) throw IndexOutOfBoundsException("Wanted item at $position but an item is one row")
        return this
    }

    override fun notifyChanged() {
        group?.notifyChanged()
        changeListener?.invoke()
    }
}
