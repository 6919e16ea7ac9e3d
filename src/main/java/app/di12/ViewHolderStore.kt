package app.di12

import androidx.lifecycle.e0_2
import ui.cards.BaseViewHolder

class ViewHolderStore(private val viewHolder: BaseViewHolder<*, *>) {

    /**
     * Each call returns a new e0_2 built around the same view holder.
     */
    fun createViewModelStore(): e0_2 {
        return e0_2(viewHolder)
    }

}
