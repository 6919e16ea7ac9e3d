/*
 * Copies one flagship product record into a SingleSourceProduct. Variants and dietary data go to
 * the constructor, and every other field is set on the new instance inside apply. Each nested
 * source block is rebuilt as the matching target type, field by field. A missing section is
 * handled in one of two ways: some wrappers are always created and just carry null fields, while
 * lists and optional blocks stay null. The class holds no state, so one instance can map any
 * number of products.
 */
package app.product.mapping

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Image
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Links
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.OfferPurchaseIndicators
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.ProductUrl
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Properties
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.product.model.Availability
import com.jalladex.persistence.data.product.model.AvailableProductVariants
import com.jalladex.persistence.data.product.model.CategoriesHierarchy
import com.jalladex.persistence.data.product.model.DeliveryFees
import com.jalladex.persistence.data.product.model.PromoVoucher
import com.jalladex.persistence.data.product.model.Stock
import app.picker.toBooleanOrFalse
import app.picker.toDoubleOrZero
import app.picker.toIntOrZero
import com.cysanex.base.model.data.flagshipmodels.CarrefourProductData
import javax.inject.Inject

class ProductDataMapper @Inject constructor() {
    /**
     * Reads only from srcObject and returns a new instance on each call.
     */
    fun map(srcObject: CarrefourProductData): SingleSourceProduct = SingleSourceProduct(
        productVariants = srcObject.productTypeDM51,
        mDietary = srcObject.dietary
    ).apply {
        id = srcObject.id
        // Availability, Brand and DeliveryFees are created even when their source block is null;
        // in that case both of their arguments are null, but the field itself is not.
        availability = Availability(
            srcObject.availability?.isAvailable,
            srcObject.availability?.max
        )
        brand = com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Brand(
            srcObject.brand?.id,
            srcObject.brand?.name
        )
        deliveryFees = DeliveryFees(
            srcObject.deliveryFees?.freeDeliveryThreshold,
            srcObject.deliveryFees?.amount
        )

        bulkMessageFromSingleSourceProductV1 = srcObject.bulkMessage

        // A null category list leaves categoryList null. Otherwise each entry becomes a new
        // Category with the same six fields, in the same order.
        categoryList = srcObject.category?.map {
            com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Category(
                id = it.id,
                name = it.name,
                name_ar = it.name_ar,
                productId = it.productId,
                url = it.url,
                level = it.level
            )
        }

        ean = srcObject.ean
        // isLoved is applied through setInMyList, not by property assignment, and the point count
        // and price below also go through setters.
        setInMyList(srcObject.isLoved)
        foodType = srcObject.foodType
        isBulk = srcObject.isBulk
        isExpress = srcObject.isExpress
        isMarketPlace = srcObject.isMarketPlace
        isRecommendable = srcObject.isRecommendable
        isScalable = srcObject.isScalable
        isWarranty = srcObject.isWarranty
        mWarrantMessage = srcObject.warrantyMessage

        nameFromSingleSourceProductV1 = srcObject.name
        preorder = srcObject.preorder
        productOrigin = srcObject.productOrigin
        supplierFromSingleSourceProductV1 = srcObject.supplier
        type = srcObject.type
        averageRating = srcObject.averageRating
        mGenuineStock = srcObject.genuineStock
        isFBC = srcObject.isFBC

        mCashbackStickerVisible = srcObject.cashbackStickerVisible
        setNumberOfPoints(srcObject.numberOfPoints)
        mExtraLoyaltyPointsEarned = srcObject.extraLoyaltyPointsEarned
        mproductCategoriesHierarchy = srcObject.productCategoriesHearchi

        mNature = srcObject.nature
        mSize = srcObject.size
        isSponsoredProduct = srcObject.isSponsored
        adID = srcObject.sponsorId

        mAgeDisclaimer = srcObject.ageDisclaimer
        sponsoredCampaignId = srcObject.campaignId
        campaignNames = srcObject.campaignName

        // CategoriesHierarchy takes its arguments by position in the order mName, mNameAr, mId,
        // mLevel, mUrl, so reordering them would silently swap values. The result is copied into a
        // new mutable list.
        mCategoriesHierarchy =
            srcObject.categoriesHierarchy?.map {
                CategoriesHierarchy(
                    it.mName, it.mNameAr, it.mId, it.mLevel, it.mUrl
                )
            }?.toMutableList()

        setPrice(srcObject.price.let { srcPrice ->
            com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Price(
                currencyFromSingleSourceProduct = srcPrice?.currency,
                formattedValue = srcPrice?.formattedValue,
                price = srcPrice?.price.toDoubleOrZero(),
                discount = srcPrice?.discount?.run {
                    com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Discount(
                        endDate = endDate,
                        price = price,
                        startDate = startDate,
                        type = type,
                        value = value,
                        minBuyingValue = minBuyingValue
                    )
                },
                loyaltyDiscountData = srcPrice?.loyaltyDiscount?.run {
                    com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Discount(
                        endDate = endDate,
                        price = price,
                        startDate = startDate,
                        type = type,
                        value = value,
                        minBuyingValue = minBuyingValue
                    )
                },
                isMarketPlace = srcPrice?.isMarketPlace.toBooleanOrFalse(),
                minBuyingValue = srcPrice?.minBuyingValue
            )
        })

        // A null source unit gives a null unit. When the unit exists but its incrementBy is null,
        // the step falls back to 1.0. For example, a source unit with incrementBy null and max 10
        // maps to incrementBy 1.0 and max 10.
        unit = srcObject.unit?.run {
            com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Unit(
                incrementBy = srcObject.unit?.incrementBy ?: 1.0,
                itemsPerUnit = itemsPerUnit,
                max = max,
                unitItem = unitItem,
                min = min,
                size = size,
                unitOfMeasure = unitOfMeasure
            )
        }
        // Stock is built by position. stockLevel and value go through toIntOrZero, while
        // stockLevelStatus and pos pass through unchanged.
        mStock = srcObject.stock?.run {
            Stock(
                stockLevelStatus,
                stockLevel.toIntOrZero(),
                pos,
                value.toIntOrZero()
            )
        }
        // hasPromoVoucher goes through toBooleanOrFalse, and the two messages are copied as they
        // are.
        promoVoucherV1 = srcObject.promoVoucher?.run {
            PromoVoucher(
                hasPromoVoucher.toBooleanOrFalse(), messageEN, messageAR
            )
        }

        // Source entries may be null. A null entry is not dropped but becomes an
        // AvailableProductVariants with every field null, so three source entries always give
        // three results. value and hexCode are copied into new mutable lists.
        availableVariants = srcObject.availableVariants?.map {
            AvailableProductVariants(
                qualifier = it?.qualifier,
                name = it?.name,
                value = it?.value?.toMutableList(),
                hexCode = it?.hexCode?.toMutableList()
            )
        }
        // Uses the same per-entry mapping as categoryList but reads srcObject.categories, so the
        // two target lists can differ.
        mCategories = srcObject.categories?.map {
            com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Category(
                id = it.id,
                name = it.name,
                name_ar = it.name_ar,
                productId = it.productId,
                url = it.url,
                level = it.level
            )
        }
        mPromoBadges = srcObject.promoBadges
        // Copying into a new mutable list means later edits to mAmendableOrders do not reach the
        // source list.
        mAmendableOrders = srcObject.amendableOrders?.toMutableList()
        variants = srcObject.variants

        // Each offer gets a fresh OfferPurchaseIndicators. purchaseIndicators is read without a
        // null check, so every source offer must carry it.
        offers = srcObject.offers?.map {
            com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Offer(
                id = it.id,
                name = it.name,
                shopId = it.shopId,
                sellerName = it.sellerName,
                type = it.type,
                mShippingIndicator = it.shippingIndicator,
                loyaltyPoints = it.loyaltyPoints,
                purchaseIndicators = OfferPurchaseIndicators(
                    buying = it.purchaseIndicators.buying,
                    shipping = it.purchaseIndicators.shipping,
                    delivery = it.purchaseIndicators.delivery
                )
            )
        }

        // Links is always created. When srcObject.links is null, images, tracking, productUrl and
        // defaultImages are all null. Otherwise each image gets new Properties holding format,
        // imageType and url.
        links =
            Links(images = srcObject.links?.images?.map {
                Image(
                    href = it.href, kind = it.kind, properties = Properties(
                        format = it.properties.format,
                        imageType = it.properties.imageType,
                        url = it.properties.url
                    ), rel = it.rel, type = it.type
                )
            }, tracking = srcObject.links?.tracking,
                productUrl = srcObject.links?.productUrl?.run {
                    ProductUrl(
                        href = href, kind = kind, rel = rel, type = type
                    )
                }, defaultImages = srcObject.links?.defaultImages
            )
    }

}
