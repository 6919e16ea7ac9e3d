package app.di.components

import app.myclub.viewholder.SollaNexCartViewHolder

/**
 * Injects the express cart holder with its view model and the bindings it asks for.
 */
interface ComponentsLiteSubcomponent {
    fun injectSollaNexViewHolder(viewHolder: SollaNexCartViewHolder)
}
