/*
 * Callback that hands over a SixInOneViewHolder through onComponentsReady.
 */
package app.components.legacy

import app.cms.sixinone.SixInOneViewHolder

interface ComponentsListener {
    fun onComponentsReady(viewHolder: SixInOneViewHolder)
}
