/*
 * Holds one product's catalogue, pricing, stock, promotion, loyalty and campaign details as an
 * immutable value, with nested types for the structured parts. Callers construct it once and read
 * its properties; changes go through the generated copy, and equality compares every property.
 */
package com.cysanex.base.model.data.flagshipmodels

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Brand
import com.jalladex.persistence.data.product.model.Dietary
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.Variants

/**
 * Nine parameters have no default and must be passed on every construction, even if only as null:
 * adId and the eight list properties, from amendableOrders to categoriesHierarchy. The other
 * properties may be omitted. isBulk, isExpress, numberOfPoints and extraLoyaltyPointsEarned
 * default to false or 0 but are nullable, so readers must handle an explicit null separately from
 * the default.
 */
data class CarrefourProductData(

    val adId: String,

    val amendableOrders: List<ProductAmendableOrder>?,

    val availability: Availability? = null,

    val availableVariants: List<AvailableProductVariants>?,

    val brand: Brand? = null,

    val bulkMessage: String? = null,

    val category: List<Category>?,

    val categories: List<Category>?,

    val deliveryFees: DeliveryFees? = null,

    val dietary: Dietary? = null,

    val ean: String? = null,

    val foodType: String? = null,

    val id: String? = null,

    val isBulk: Boolean? = false,

    val isExpress: Boolean? = false,

    val isFBC: Boolean = false,

    val isMarketPlace: Boolean = false,

    val isRecommendable: Boolean = false,

    val isScalable: Boolean = false,

    val isWarranty: Boolean = false,

    val isSponsored: Boolean = false,

    val links: Links? = null,

    val name: String? = null,

    val warrantyMessage: String? = null,

    val offers: List<Offer>?,

    val preorder: Boolean = false,

    val isLoved: Boolean = false,

    val price: Price? = null,

    val productCategoriesHearchi: String? = null,

    val productOrigin: String? = null,

    val productTypeDM51: String? = null,

    val nature: String? = null,

    val averageRating: Float? = null,

    val promoBadges: List<PrinoNix>?,

    val promoVoucher: PromoVoucher? = null,

    val size: String? = null,

    val soldByWeight: Boolean = false,

    val genuineStock: Boolean = false,

    val ageDisclaimer: Boolean = false,

    val cashbackStickerVisible: Boolean = false,

    val numberOfPoints: Int? = 0,

    val extraLoyaltyPointsEarned: Int? = 0,

    val sponsorId: String? = null,

    val stock: Stock? = null,

    val supplier: String? = null,

    val type: String? = null,

    val unit: Unit? = null,

    val variants: List<Variants>?,

    val categoriesHierarchy: List<CategoriesHierarchy>?,

    val campaignId: String? = null,

    val campaignName: String? = null
)
