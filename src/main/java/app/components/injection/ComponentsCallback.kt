package app.components.injection

import daldanor.viewholder.DaldaNorViewHolder

/**
 * Hands a DaldaNorViewHolder back to whoever implements this.
 */
interface ComponentsCallback {

    fun onResult(viewHolder: DaldaNorViewHolder)
}
