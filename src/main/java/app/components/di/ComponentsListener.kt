/*
 * Declares a single callback, onComponentsChanged, that receives an ObriTraViewHolder.
 */
package app.components.di

import obritra.ObriTraViewHolder

interface ComponentsListener {
    fun onComponentsChanged(viewHolder: ObriTraViewHolder)
}
