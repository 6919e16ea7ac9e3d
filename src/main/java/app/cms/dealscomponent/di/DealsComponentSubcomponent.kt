package app.cms.dealscomponent.di

import app.cms.dealscomponent.DealsComponentViewHolder

/**
 * Injects the deals holder with its view model and the bindings it asks for.
 */
interface DealsComponentSubcomponent {
    fun inject(viewHolder: DealsComponentViewHolder)
}
