package app.components.di4

import disclaimer.ui.DisclaimerViewHolder

/**
 * Injects the disclaimer holder with its view model and the bindings it asks for.
 */
interface ComponentsSubcomponent {
    fun inject(viewHolder: DisclaimerViewHolder)
}
