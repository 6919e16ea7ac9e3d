package module

import cms.criteo.viewholder.GoogleAdsMonetizationViewHolder

/**
 * Injects the Google ads monetization holder with its view model and the bindings it asks for.
 */
interface GoogleAdsMonetizationSubcomponent {
    fun inject(viewHolder: GoogleAdsMonetizationViewHolder)
}
