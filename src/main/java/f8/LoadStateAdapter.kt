/*
 * Shows one footer row for a paging list while the stored LoadState calls for it, and no rows
 * otherwise. setLoadState stores the state and sends RecyclerView the single insert, remove or
 * change that matches the footer's visibility before and after. Binding, holder creation and view
 * type all read that stored state rather than the position or viewType.
 */
package f8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var loadState: LoadState = LoadState.NotLoading(false)

    final override fun getItemCount(): Int = if (shouldShowFooter(loadState)) 1 else 0

    abstract fun onBindLoadState(holder: VH, loadState: LoadState)

    abstract fun onCreateLoadState(parent: ViewGroup, loadState: LoadState): VH

    final override fun onBindViewHolder(holder: VH, position: Int) =
        onBindLoadState(holder, loadState)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateLoadState(parent, loadState)

    open fun getItemViewTypeFor(loadState: LoadState): Int = 0

    final override fun getItemViewType(position: Int): Int = getItemViewTypeFor(loadState)

    fun setLoadState(loadState: LoadState) {
        // Equal states send nothing. For example, Loading then Error sends notifyItemChanged(0),
        // Error then NotLoading sends notifyItemRemoved(0), and NotLoading(false) then
        // NotLoading(true) only stores the state.
        if (this.loadState != loadState) {
            val oldFooter = shouldShowFooter(this.loadState)
            val newFooter = shouldShowFooter(loadState)
            if (oldFooter && !newFooter) {
                notifyItemRemoved(0)
            } else if (newFooter && !oldFooter) {
                notifyItemInserted(0)
            } else if (oldFooter && newFooter) {
                notifyItemChanged(0)
            }
            this.loadState = loadState
        }
    }

    open fun shouldShowFooter(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error
    }
}
