package di

import com.jalladex.cms.feature.categorycircle.viewholder.CategoryCircleComponentViewHolder

/**
 * Injects the category circle holder with its view model and the bindings it asks for.
 */
interface CategoryCircleSubcomponent {
    fun inject(viewHolder: CategoryCircleComponentViewHolder)
}
