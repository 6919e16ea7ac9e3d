/*
 * Wraps the fragment's triggerViewTrackingEvent as a function value, passing the Criteo argument,
 * even null, unchanged.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.persistence.data.criteo.Criteo

class CriteoAdViewTrackingReference(
    private val fragment: ProductDetailFragment
) : Function1<Criteo?, Unit> {
    override fun invoke(criteo: Criteo?) {
        forwardAdViewTrackingEvent(criteo)
    }

    private fun forwardAdViewTrackingEvent(criteo: Criteo?) {
        fragment.triggerViewTrackingEvent(criteo)
    }
}
