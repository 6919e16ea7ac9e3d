package app.components2

import brandlogo.BrandLogoViewHolder

/**
 * Injects the brand logo holder with its view model and the bindings it asks for.
 */
interface ComponentDecoratorSubcomponent {
    fun inject(viewHolder: BrandLogoViewHolder)
}
