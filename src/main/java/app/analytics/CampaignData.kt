/*
 * Holds the type, info and campaign name of a sponsored ad; only the type is required.
 */
package app.analytics

data class CampaignData(
        val sponsoredAdType: String,
        val sponsoredAdInfo: String?,
        val sponsoredCampaignName: String?
)
