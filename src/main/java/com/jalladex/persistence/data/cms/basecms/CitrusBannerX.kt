/*
 * Describes one ad banner from a Citrus reply as Gson reads it: IDs for the ad, campaign, content
 * standard and slot, an expiry, then display text, colours, images, a call-to-action and tracking
 * entries. Every field is nullable, so callers must handle absent values.
 */
package com.jalladex.persistence.data.cms.basecms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CitrusBannerX(
    @SerializedName("citrusAdId") val  citrusAdId: String?,
    @SerializedName("citrusCampaignName") val citrusCampaignName: String?,
    @SerializedName("citrusContentStandardId") val citrusContentStandardId: String?,
    @SerializedName("citrusSlotId") val citrusSlotId: String?,
    @SerializedName("citrusExpiry") val citrusExpiry: String?,
    @SerializedName("headingText") val headingText: String?,
    @SerializedName("bannerText") val bannerText: String?,
    @SerializedName("bannerTextColour") val bannerTextColour: String?,
    @SerializedName("ctaFlag") val ctaFlag: String?,
    @SerializedName("ctaText") val ctaText: String?,
    @SerializedName("ctaTextAccessibility") val ctaTextAccessibility: String?,
    @SerializedName("ctaLink") val ctaLink: String?,
    @SerializedName("backgroundColour") val backgroundColour: String?,
    @SerializedName("backgroundImage") val backgroundImage: String?,
    @SerializedName("heroImage") val heroImage: String?,
    @SerializedName("heroImageAltText") val heroImageAltText: String?,
    @SerializedName("tracking") val tracking: List<Tracking>?
)
