/*
 * Maps one child entry of a CMS page from JSON into a Kotlin model through Gson field names, and
 * also carries screen-side state (view holder type, impression and login flags, component id,
 * description, banner type) that has no JSON name. The explicit equals and hashCode replace the
 * data-class versions and look at a fixed subset of properties, so properties outside that subset
 * never make two instances differ. Several properties in the subset are mutable, so changing one
 * after an instance is placed in a hash-based set or map changes its hash. The companion factory
 * builds a sparse instance for a filter object, with most properties left null or at their
 * defaults.
 */
package com.jalladex.persistence.data.cms.basecms

import android.text.TextUtils
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.deliveryslots.DeliverySlot
import com.google.gson.annotations.SerializedName

/**
 * The media property accepts either "media_mobile" or "media" from JSON. Being a data class, it
 * cannot be subclassed, and copy and componentN are still generated from every constructor
 * property.
 */
data class PageChildComponent
(

        @SerializedName("alt_text")
        val altText: String?,
        @SerializedName("placementId_mobile")
        val placementIdMobile: String?,
        @SerializedName("placementIdApp")
        val placementIdApp: String?,
        @SerializedName("background_color")
        val backgroundColor: String? = null,
        @SerializedName("background_image_mobile")
        val backgroundImage: String?,
        @SerializedName("product_ids")
        val productIds: List<String>?,
        @SerializedName("cta_url_mobile")
        val ctaUrlMobile: String?,
        @SerializedName("ctaUrlApp")
        val ctaUrlApp : String? = null,
        @SerializedName("cta_url")
        val ctaUrl: String?,
        @SerializedName("url_mobile")
        val urlMobile: String?,

        @SerializedName("url")
        val url: String?,
        @SerializedName("font_color")
        val fontColor: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName(value = "media_mobile", alternate = ["media"])
        val media: String?,
        @SerializedName("sub_media")
        val subMedia: String?,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("overlay_text")
        val overlayText: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("titleLoggedIn")
        var titleLoggedIn: String?,

        @SerializedName("type")
        val type: String?,
        @SerializedName("title")

        var title: String?,
        @SerializedName("content")

        var content: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("path")

        var path: String?,
        @SerializedName("reference_id")

        var referenceId: String?,
        @SerializedName("timer_background_color")

        var timerBackgroundColor: String? = null,
        @SerializedName("timer_font_color")

        var timerFontColor: String? = null,
        @SerializedName("timer_text_color")
        val timerTextColor: String? = null,
        @SerializedName("timer_digits_color")
        val timerDigitsColor: String? = null,
        @SerializedName("timer_position")

        var timerPosition: String? = null,
        @SerializedName("timer_start_at")

        var timeStartAt: String? = null,
        @SerializedName("timer_end_at")

        var timerEndAt: String? = null,

        @SerializedName("view_type")

        var viewType: String? = null,

        @SerializedName("gam")

        var gam: GamConfiguration? = null,

        @SerializedName("external_link")
        val externalLink: ExternalLink? = null,

        @SerializedName("filters")
        val filters: Map<String, Any>? = null,

        @SerializedName("media_video")
        val mediaVideo: String? = null,

        @SerializedName("linkText")
        val linkText: String? = null,

        @SerializedName("category_id")
        val categoryId: String? = null,

        var viewHolderType: Int = -1,

        var isImpressionTracked: Boolean = false,

        var isLoggedIn: Boolean = false,

        var componentId: String? = null,

        var description: String? = null,

        @SerializedName("nextAvailableSlot")
        var nextAvailableSlot: DeliverySlot? = null,

        @SerializedName("categories")
        var categories: CategoriesParent? = null,

        @SerializedName("mediaMobile")
        val mediaMobile: String? = null,

        @SerializedName("row_count")
        val rowCount: Int? = null,

        @SerializedName("ad_platform")
        val adPlatform: String? = null,

        @SerializedName("criteo")
        var criteo: Criteo? = null,

        var bannerType: Int? = null,

        @SerializedName("placement_id")
        val placementId: String? = null,

        @SerializedName("fontColor")
        val fontColorComp: String? = null,

        @SerializedName("code")
        val couponCode: String? = null,

        @SerializedName("font_color_subtitle")
        val subTitleFontColor: String? = null,

        @SerializedName("font_color_title")
        val titleFontColor: String? = null,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("font_color_text")
        val textFontColor: String? = null,

        @SerializedName("render_background_color")
        val renderBackgroundColor: Boolean? = null,

        @SerializedName("background_image")
        val backgroundImageForItem: String? = null,

        @SerializedName("products")
        val productsWithFilter: List<ManualCarouselSearchPayload>? = null,


) : CmsFeed() {
    // Equality checks 31 properties one by one. It ignores name, type, titleLoggedIn, productIds,
    // url, referenceId, gam, filters, categories and the other properties not listed below.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because a data class is final, this check passes only for another PageChildComponent.
        if (other !is PageChildComponent) return false

        // Two nulls compare equal here, because Kotlin's != on nullable values is null-safe.
        if (altText != other.altText) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundImage != other.backgroundImage) return false
        if (ctaUrlMobile != other.ctaUrlMobile) return false
        if (ctaUrl != other.ctaUrl) return false
        if (urlMobile != other.urlMobile) return false
        if (fontColor != other.fontColor) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (media != other.media) return false
        if (subMedia != other.subMedia) return false
        if (overlayText != other.overlayText) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (updatedAt != other.updatedAt) return false
        if (path != other.path) return false
        // viewHolderType and isImpressionTracked are screen-side state. After isImpressionTracked
        // is set to true, an instance no longer equals a copy parsed from the same JSON.
        if (viewHolderType != other.viewHolderType) return false
        if (isImpressionTracked != other.isImpressionTracked) return false
        if (timerBackgroundColor != other.timerBackgroundColor) return false
        if (timerFontColor != other.timerFontColor) return false
        if (timerPosition != other.timerPosition) return false
        if (timeStartAt != other.timeStartAt) return false
        if (timerEndAt != other.timerEndAt) return false
        if (viewType != other.viewType) return false
        if (description != other.description) return false
        if (criteo != other.criteo) return false
        if (bannerType != other.bannerType) return false
        if (placementId != other.placementId) return false
        if (fontColorComp != other.fontColorComp) return false
        if (couponCode != other.couponCode) return false

        // Reached only when all 31 compared properties match.
        return true
    }

    // Folds each hashed property into the running value as 31 * result + hash, with null adding 0.
    // Int overflow wraps silently. For example, if altText is null and backgroundColor hashes to
    // 5, result becomes 0 and then 5.
    override fun hashCode(): Int {
        var result = altText?.hashCode() ?: 0
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (ctaUrlMobile?.hashCode() ?: 0)
        result = 31 * result + (ctaUrl?.hashCode() ?: 0)
        result = 31 * result + (urlMobile?.hashCode() ?: 0)
        result = 31 * result + (fontColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        // subMedia is compared by equals but not hashed here. Equal instances still hash alike,
        // because every hashed property is one that equals compares.
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (overlayText?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        // The Int is added as is, so the default -1 contributes -1 at this step.
        result = 31 * result + viewHolderType
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flipping the
        // impression flag changes the hash.
        result = 31 * result + isImpressionTracked.hashCode()
        result = 31 * result + (timerBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (timerFontColor?.hashCode() ?: 0)
        result = 31 * result + (timerPosition?.hashCode() ?: 0)
        result = 31 * result + (timeStartAt?.hashCode() ?: 0)
        result = 31 * result + (timerEndAt?.hashCode() ?: 0)
        result = 31 * result + (viewType?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (criteo?.hashCode() ?: 0)
        result = 31 * result + (bannerType?.hashCode() ?: 0)
        result = 31 * result + (placementId?.hashCode() ?: 0)
        result = 31 * result + (fontColorComp?.hashCode() ?: 0)
        result = 31 * result + (couponCode?.hashCode() ?: 0)
        return result
    }

    companion object {
            /**
             * Builds an instance from positional and named arguments that line up with the
             * constructor order. titleLoggedIn lands in the twenty-first slot, and every property
             * after referenceId keeps its default, such as viewHolderType at -1. media uses
             * mediaFallback when media is null or "", so media "" with fallback "b.png" stores
             * "b.png", while media " " is kept as is. Since titleLoggedIn is not in equals, two
             * results that differ only in titleLoggedIn compare equal.
             */
            fun getComponentForFilterObject(
                    titleLoggedIn: String?,
                    media: String?,
                    mediaFallback: String?,
                    backgroundColor: String?,
                    ctaUrlMobile: String?
            ) = PageChildComponent(
                    null,
                    null,
                    null,
                    backgroundColor = backgroundColor,
                    null,
                    null,
                    ctaUrlMobile = ctaUrlMobile,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    media = if (TextUtils.isEmpty(media)) mediaFallback else media,
                    null,
                    null,
                    null,
                    null,
                    titleLoggedIn,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            )
    }
}
