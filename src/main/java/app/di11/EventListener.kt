package app.di11

import app.productcarousel.PersonalizationCarouselHolder
import caldavel.CaldaVelViewHolder

/**
 * Injects the frequently-bought and personalization carousel holders (the form ServiceComponentFactory
 * implements and the holders call).
 */
interface EventListener {

    fun inject(holder: CaldaVelViewHolder)

    fun inject(holder: PersonalizationCarouselHolder)
}
