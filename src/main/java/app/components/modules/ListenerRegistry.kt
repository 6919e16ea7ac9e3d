/*
 * Declares how a carousel view holder and a navigation view holder are registered as listeners.
 */
package app.components.modules

import appnavigation.AppNavigationComponentViewHolder
import eldano.viewholder.RichCategoryCardCarouselViewHolder

interface ListenerRegistry {
    fun registerCmsListener(listener: RichCategoryCardCarouselViewHolder)
    fun registerPageListener(listener: AppNavigationComponentViewHolder)
}
