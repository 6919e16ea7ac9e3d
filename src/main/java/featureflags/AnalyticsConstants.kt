package featureflags

object AnalyticsConstants {
    // Sent as text, as the other event builders send "ga4".
    const val GA4 = "true"

    // The cart's ad-tech placement ids start with this (cart_page.app_rank1, ...).
    const val ADTECH_CART_PLACEMENTID = "cart_page"
    const val SPONSORED_AD_TYPE = "rail"

    // FirebaseEvents.sponsoredListingLabel builds list categories with this prefix.
    const val LISTING_PREFIX = "sponsored_listing"
}
