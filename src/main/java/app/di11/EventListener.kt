package app.di11

import app.productcarousel.PersonalizationCarouselHolder
import caldavel.CaldaVelViewHolder

/**
 * Callbacks for the frequently-bought and personalization carousel holders.
 */
interface EventListener {

    fun onCaldaVel(holder: CaldaVelViewHolder)

    fun onPersonalizationCarousel(holder: PersonalizationCarouselHolder)
}
