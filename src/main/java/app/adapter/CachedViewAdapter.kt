package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows can name a cache id (getCachedItemId) for the item they show, so a
 * row of a cacheable view type can be matched with the same item again.
 */
abstract class CachedViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The cache id of the row at position, "NO_CACHED_ITEM_ID" where it has none. */
    abstract fun getCachedItemId(position: Int): String

    /** Every real view type can be cached; RecyclerView's invalid type cannot. */
    protected fun isCacheableViewType(viewType: Int): Boolean = viewType != RecyclerView.INVALID_TYPE
}
