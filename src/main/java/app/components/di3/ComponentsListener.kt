/*
 * Callback that hands over a LeafletPageViewHolder through onComponentsReady.
 */
package app.components.di3

import app.cms.leaflet.LeafletPageViewHolder

interface ComponentsListener {
    fun onComponentsReady(viewHolder: LeafletPageViewHolder)
}
