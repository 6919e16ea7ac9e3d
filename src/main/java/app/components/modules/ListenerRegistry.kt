package app.components.modules

import appnavigation.AppNavigationComponentViewHolder
import eldano.viewholder.RichCategoryCardCarouselViewHolder

/**
 * Lets view holders register themselves; there is one method per holder type.
 */
internal interface ListenerRegistry {
    fun registerCmsListener(listener: RichCategoryCardCarouselViewHolder)
    fun registerPageListener(listener: AppNavigationComponentViewHolder)
}
