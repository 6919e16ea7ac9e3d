package app.di.components

import app.myclub.viewholder.MyClubPointsViewHolder

/**
 * Injects the club points holder with its view model and the bindings it asks for.
 */
interface ComponentsSubcomponent {
    fun injectPointsViewHolder(viewHolder: MyClubPointsViewHolder)
}
