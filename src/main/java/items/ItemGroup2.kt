package items

import groups.ClickableItem

/**
 * A run of rows of a grouped list: one item, or a group of items and groups. The adapter (or the
 * enclosing group) listens for changes and shows the rows again.
 */
interface ItemGroup2 {

    /** The number of rows the group shows now. */
    fun getItemCount(): Int

    /** The row at [position] within this group. */
    fun getItem(position: Int): ClickableItem<*>

    /** Set by whatever shows the group: the enclosing group or the adapter. */
    var changeListener: (() -> Unit)?

    /** The group's rows changed: tells [changeListener]. */
    fun notifyChanged()
}
