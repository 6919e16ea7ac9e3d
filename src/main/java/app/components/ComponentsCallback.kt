/*
 * Declares one callback method that receives a WishlistComponentViewHolder.
 */
package app.components

import eldano.adapter.WishlistComponentViewHolder

interface ComponentsCallback {
    fun deliver(holder: WishlistComponentViewHolder)
}
