package injection

import cms.pagecomponent.PageComponentViewHolder

/**
 * Injects the page component holder with its view model and the bindings it asks for.
 */
interface PageComponentSubcomponent {
    fun inject(viewHolder: PageComponentViewHolder)
}
