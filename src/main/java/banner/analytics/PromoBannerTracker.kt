/*
 * Declares the three promo banner interactions that get reported, each keyed by a banner id.
 */
package banner.analytics

interface PromoBannerTracker {
    fun onBannerClicked(bannerId: String)
    fun onBannerLearnMoreClicked(bannerId: String)
    fun onBannerViewed(bannerId: String)
}
