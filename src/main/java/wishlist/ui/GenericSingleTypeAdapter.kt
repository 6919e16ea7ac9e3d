package wishlist.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

private class GenericSingleTypeAdapter<T, V : View>(
    private val items: List<T>,
    private val keyFor: (Int) -> String,
    private val createView: (Int) -> V,
    private val bindView: (V, Int) -> Unit,
    private val onNewItem: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keys are never cleared, so scrolling back to an item already reported does not call
     * onNewItem again.
     */
    private val seenKeys = mutableSetOf<String>()
    override fun getItemCount(): Int = items.size

    // Every position is its own view type, so createView receives the position.
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only wraps views built by createView.
        bindView(holder.itemView as V, position)
        // onNewItem is reported only the first time a key is bound.
        if (!seenKeys.contains(keyFor(position))) {
            seenKeys.add(keyFor(position))
            onNewItem?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(createView(viewType))

    inner class ItemViewHolder<V : View>(view: V) : RecyclerView.ViewHolder(view)
}
