/*
 * Wraps the promotion banners as one value.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

data class PromoBannerData(
    val promotionBanners: List<PromotionBanner>
)
