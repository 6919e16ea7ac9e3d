package app.di12

import androidx.lifecycle.LifecycleRegistry
import ui.cards.BaseViewHolder

class ViewHolderStore(private val viewHolder: BaseViewHolder<*, *>) {

    /**
     * Each call returns a new LifecycleRegistry built around the same view holder.
     */
    fun createViewModelStore(): LifecycleRegistry {
        return LifecycleRegistry(viewHolder)
    }

}
