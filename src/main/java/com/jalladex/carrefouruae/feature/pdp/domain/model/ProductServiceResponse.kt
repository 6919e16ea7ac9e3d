/*
 * Wraps a product-details response whose `products` list is deserialized by Gson and presents it
 * through the product contract. Nearly every getter reads only the first product, and usually its
 * first offer and that offer's first store. Defaults such as "", 0, 1.0 or 10 stand in when those
 * parts are absent. A few answers are cached on first use (the offer lists) or set from outside
 * (tracking data, list and recommendation flags, pay-later icon, express flag) and live only in
 * this object. Parcelling writes and reads just the product list, so that outside state is not
 * carried across a parcel.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.StickerContract
import com.jalladex.carrefouruae.feature.pdp.domain.mapper.PdpPrinoNixToGeneralPrinoNixMapper
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Freshcuts
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.product.contract.CategoryContract
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import com.jalladex.persistence.data.product.contract.UnitContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.PromoVoucher
import com.jalladex.persistence.data.product.model.SnsData
import com.jalladex.persistence.data.product.model.Unit
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import com.google.gson.annotations.SerializedName
import app.picker.toBooleanOrFalse
import app.picker.toDoubleOrZero
import app.picker.toIntOrZero
import app.logging.Logger2
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The only constructor value is the product list, which is also the only thing writeToParcel and
 * CREATOR move; every private var below starts at its default after unparcelling.
 */
data class ProductServiceResponse(
    @SerializedName("products")
    val products: List<Product>?
) : ProductContract, IAcceptableResponse {

    /**
     * Holds the value from setIsCarrfourExpress, but isCarrfourExpress overwrites it whenever the
     * main offer carries a non-empty shipping indicator list.
     */
    private var isExpressProduct: Boolean = false

    private var rcs: String? = null

    private var trackingUrlData: TrackingUrlsContract? = null

    private var mUpSellProductId: String? = null

    private var mIsUpSellCarousel: Boolean = false

    private var mIsInMyList: Boolean = false

    private var mIsRecommendedProduct: Boolean = false

    private var mGonePayWithBnpl: Boolean = false

    /**
     * Holds whatever value setPayWithBnplIcon was given; it stays 0 until that setter is called.
     */
    private var bnpIconResourceId = 0

    private var addToCartParams: String? = null

    /**
     * Copy of the first product's offers, filled only as a side effect of the first getMainOffer
     * call that finds offers; allOffers returns null before that.
     */
    private var getAllOffer: ArrayList<Offer>? = null

    /**
     * Cache for getOtherOffers, rebuilt each time it is null or empty.
     */
    private var moreOffers: ArrayList<Offer>? = null

    val allOffers: List<Offer>?
        get() = getAllOffer

    override fun getProductId(): String {
        return products?.get(0)?.id ?: ""
    }

    fun getAgeDisclaimer(): Boolean = products?.firstOrNull()?.ageDisclaimer == true

    override fun getName(): String {
        // Falls back from the title to the SEO meta title, then to "".
        var name = products?.get(0)?.title
        if (name != null) {
            return name
        }
        name = products?.get(0)?.seoAttributes?.metaTitle
        return if (name == null) "" else name
    }

    override fun getCategory(): List<CategoryContract>? {
        return products?.get(0)?.categories
    }

    override fun getDescription(): String {
        return products?.get(0)?.attributes?.description ?: ""
    }

    override fun getSize(): String {
        return products?.get(0)?.attributes?.size ?: ""
    }

    override fun getOneQuantitySize(): String {
        return products?.get(0)?.attributes?.size ?: ""
    }

    /**
     * Keeps media entries in their response order, but only those whose format is "pdp" and whose
     * image type is "gallery", both compared ignoring case.
     */
    override fun getGalleryList(): List<Image> {
        val imageList = ArrayList<Image>()
        val media = products?.get(0)?.media

        if (media != null) {
            for (imagePoJo in media) {

                if (imagePoJo.format.equals(
                        "pdp",
                        ignoreCase = true
                    ) && imagePoJo.imageType.equals("gallery", ignoreCase = true)
                ) {
                    imageList.add(imagePoJo)
                }
            }
        }
        return imageList
    }

    override fun getThumbnailImage(): String? {
        // Starts from the first media URL and replaces it only if some entry has the
        // "plpThumbnail" format (ignoring case); with no media at all the result is null.
        var url: String? = products?.get(0)?.media?.firstOrNull()?.url

        val media = products?.get(0)?.media

        if (media != null) {
            val format = media.find {
                it.format.equals("plpThumbnail", true)
            }
            if (format != null) {
                url = format.url
            }
        }
        return url
    }

    override fun getCompetitiveAttributes(): CompetitiveAttribute? {
        return products?.firstOrNull()?.competitiveAttributes
    }

    override fun getMainOffer(): MainOfferContract? {
        // Side effect: the first call that finds offers stores a new list holding them for
        // allOffers, so allOffers depends on this method having run. The returned offer is always
        // read live from the products, not from that copy.
        if (getAllOffer == null) {
            products?.get(0)?.offers?.let { offerList ->
                getAllOffer = ArrayList<Offer>(offerList)
            }
        }
        return products?.get(0)?.offers?.firstOrNull()
    }

    // All offers of the product except the first (main) one
    override fun getOtherOffers(): List<Offer> {
        // An empty cache counts as not built, so a product with zero or one offer rebuilds the
        // list on every call. Example: offers [A, B, C] give [B, C]; offers [A] give an empty
        // list.
        if (moreOffers == null || moreOffers!!.isEmpty()) {
            moreOffers = ArrayList()
            products?.get(0)?.offers?.let { offerList ->
                val subList = ArrayList<Offer>(offerList.drop(1))
                if (!subList.isNullOrEmpty()) {
                    moreOffers!!.addAll(subList)
                }
            }
        }

        return moreOffers!!
    }

    override fun getWarrantyMessage(): String {
        return products?.get(0)?.attributes?.warrantyMessage ?: ""
    }

    /**
     * Reads from mQuantity, the first store of the first offer; with no such quantity or no
     * maxToOrder the limit is 10.
     */
    override fun getMaxToOrder(): Int {
        val quantity = mQuantity
        val quantityMaxToOrder = quantity?.maxToOrder
        return if (quantityMaxToOrder != null) quantityMaxToOrder.toInt() else 10
    }

    /**
     * Increment and minimum both default to 1.0 when the quantity or the field is absent.
     */
    override fun getQuantityIncrementValue(): Double {
        val quantity = mQuantity
        val increments = quantity?.increments
        return if (increments != null) increments else 1.0
    }

    override fun getMinimumToOrder(): Double {
        val quantity = mQuantity
        val minToOrder = quantity?.minToOrder
        return if (minToOrder != null) minToOrder else 1.0
    }

    override fun getMinimumQuantity(): Int {
        // roundToInt rounds halves up, so a weight minimum of 0.5 gives 1 and 1.5 gives 2.
        return getMinimumToOrder().roundToInt()
    }

    override fun getMinimumQuantityForWeight(): Double {
        return getMinimumToOrder()
    }

    override fun getQuantity(): Int {
        return 0
    }

    /**
     * Null when there are no offers, or when the first offer has no stores; otherwise the quantity
     * of the first store of the first offer.
     */
    private val mQuantity: Quantity?
        get() {
            val offerList = products?.get(0)?.offers
            if (offerList.isNullOrEmpty()) {
                return null
            }

            val stores = offerList[0].stores
            if (stores.isNullOrEmpty()) {
                return null
            }

            return stores[0].quantity
        }

    override fun getQuantityType(): String {
        return "Per ${getUnitType()}"
    }

    override fun getUnitType(): String {
        // Null units count as pieces, so the text from getQuantityType is then "Per Piece".
        val units = mQuantity?.units
        // Compares case-insensitively, the same way getSoldByWeight does.
        return if (units != null && units.equals("Kilo", ignoreCase = true)) "kilo" else "Piece"
    }

    // Builds the selectable quantities from the minimum order up to the maximum order
    override fun getUnitList(): List<UnitContract> {
        val unitList = ArrayList<UnitContract>()
        // For products sold by weight, an increment the helper reports as zero is replaced with
        // 1.0. A zero or negative increment on a piece product skips the loop below, so only the
        // first entry is returned.
        val incrementValue =
            if (getSoldByWeight() && AndroidUtils.isZeroValue(getQuantityIncrementValue().toString())) {
                1.0
            } else {
                getQuantityIncrementValue()
            }
        Logger2.log("Quantity increment value in model : $incrementValue")
        // The first entry is always the minimum order, even when it is above the maximum. Its
        // quantity is the minimum truncated to an int, so 0.5 kg gives quantity 0 and unit value
        // "0.5".
        var currentValue = getMinimumToOrder()
        Logger2.log("Quantity increment value start value in model : $currentValue")
        val firstUnit = Unit()
        val firstQuantity = currentValue.toInt()
        firstUnit.quantity = firstQuantity
        if (getSoldByWeight()) {
            firstUnit.unitValue = currentValue.toString()
        } else {
            firstUnit.unitValue = firstQuantity.toString()
        }
        unitList.add(firstUnit)
        // Stops once the running value reaches getMaxToOrder. Each step adds one increment, so the
        // last entry can pass the maximum, and for weight products it is then clamped.
        while (incrementValue > 0 && currentValue < getMaxToOrder()) {
            Logger2.log("Quantity increment value value before adding :$currentValue")
            // Adding through BigDecimal.valueOf keeps decimal steps exact; for example 0.1 plus
            // 0.2 gives 0.3, not 0.30000000000000004, so the loop ends at the expected bound.
            currentValue = BigDecimal.valueOf(currentValue).add(BigDecimal.valueOf(incrementValue)).toDouble()
            Logger2.log("Quantity increment value value after addition :$currentValue")
            val unit = Unit()
            // The int quantity is taken before any clamping, and the unit value after it. Example
            // by weight: min 1.0, step 0.75, max 2 gives "1.0", "1.75", then 2.5 is clamped to
            // "2.00" with quantity 2.
            val unitQuantity = currentValue.toInt()
            unit.quantity = unitQuantity
            if (getSoldByWeight()) {
                if (currentValue > getMaxToOrder()) {
                    currentValue = getMaxToOrder().toDouble()
                }
                // Locale.ENGLISH keeps the decimal point a dot whatever the device locale; weight
                // values after the first one always have two decimals.
                unit.unitValue = String.format(Locale.ENGLISH, "%.2f", currentValue)
                Logger2.log("Quantity increment value value after format :" + unit.unitValue)
            } else {
                unit.unitValue = unitQuantity.toString()
            }
            unitList.add(unit)
        }
        return unitList
    }

    override fun getSoldByWeight(): Boolean {
        val quantity = mQuantity
        val soldByWeight = quantity?.units
        // Null units are not equal to "Kilo", so a product without quantity data is not sold by
        // weight.
        return soldByWeight.equals("Kilo", ignoreCase = true)
    }

    override fun getFreeShippingThreshold(): Double {

        // Uses the first store's delivery fees; a missing offer, store, fees or threshold gives
        // 0.0.
        val stores = products?.get(0)?.offers?.firstOrNull()?.stores
        if (stores.isNullOrEmpty()) {
            return 0.0
        }

        return stores[0].deliveryFees?.freeDeliveryThreshold ?: 0.0
    }

    override fun getNumberOfPoints(): Int {
        // A feature toggle picks the source: the main offer's expected loyalty points when
        // enabled, otherwise the first product's numberOfPoints attribute, with absent values as
        // 0.
        return if (FeatureToggleHelperImp.isFeatureSupported("pdp.loyalty_points_offer.enabled")) {
            getMainOffer()?.expectedEarnedLoyaltyPoints.toIntOrZero()
        } else {
            products?.firstOrNull()?.attributes?.numberOfPoints?.toInt().toIntOrZero()
        }
    }

    override fun getCashbackPoints(): Double {
        // Uses the same toggle and sources as getNumberOfPoints, but as a Double;
        // isCashbackStickerVisible is true only when this is above 0.0.
        return if (FeatureToggleHelperImp.isFeatureSupported("pdp.loyalty_points_offer.enabled")) {
            getMainOffer()?.expectedEarnedLoyaltyPoints?.toDouble().toDoubleOrZero()
        } else {
            products?.firstOrNull()?.attributes?.numberOfPoints.toDoubleOrZero()
        }
    }

    override fun isSnSAvailable(): Boolean? {
        // True when any buying indicator of the main offer equals SUBSCRIBABLE ignoring case; no
        // offer or no indicators gives false.
        return this.products?.get(0)?.offers?.firstOrNull()?.purchaseIndicators?.buying?.let {
            it.any { it.equals(PRODUCT_SUBSCRIABLE, true) }
        } ?: false
    }

    override fun isCashbackStickerVisible(): Boolean {
        return getCashbackPoints() > 0.0
    }

    /**
     * Read from the first offer's service products, next to the regular list returned by
     * getServiceProductList.
     */
    val accidentalServiceProductList: List<ServiceProductContract>?
        get() = products?.get(0)?.offers?.firstOrNull()?.serviceProducts?.accidentalWarrantyList

    override fun getServiceProductList(): List<ServiceProductContract>? {
        return products?.get(0)?.offers?.firstOrNull()?.serviceProducts?.serviceProducts
    }

    override fun isSponsoreCarousel(): Boolean {
        return false
    }

    override fun isSponsored(): Boolean {
        return false
    }

    override fun getEmptyString(): String {
        return ""
    }

    override fun getVisibility(): Boolean {
        return false
    }

    override fun getReviewCount(): Int {
        return 0
    }

    override fun getReviewList(): List<ReviewContract>? {
        return products?.get(0)?.reviews
    }

    override fun getRating(): Float {
        return 0.0f
    }

    override fun getMMarketingMessage(): String {
        return getMarketingDescText()
    }

    override fun getProductCategoriesHierarchy(): String {
        return products?.get(0)?.attributes?.productCategoryHierarchy ?: ""
    }

    override fun getMarketingDescText(): String {
        return products?.get(0)?.attributes?.marketingText ?: ""
    }

    override fun getBulkMessage(): String {
        return products?.get(0)?.badges?.bulk ?: ""
    }

    override fun isFreshCut(): Boolean {
        return !products?.firstOrNull()?.freshcuts?.customizations.isNullOrEmpty()
    }

    override fun getProductCode(): String {
        return getProductId()
    }

    override fun getShopName(): String {
        return products?.get(0)?.offers?.firstOrNull()?.shopName ?: ""
    }

    override fun getProductType(): String {
        return products?.get(0)?.attributes?.productType ?: ""
    }

    override fun getSupplier(): String? {
        return getMainOffer()?.shopName
    }

    override fun getProductIdForAnalytics(): String {
        return getProductId()
    }

    override fun getNature(): String {
        return products?.get(0)?.attributes?.nature ?: ""
    }

    override fun getStorageConditions(): String {
        return products?.get(0)?.attributes?.storageConditions ?: ""
    }

    override fun getProductIdForCartService(): String {
        return getProductId()
    }

    override fun getPromoVoucher(): PromoVoucher {
        // The promo message fills both text fields, and the flag is true only when it is
        // non-empty.
        val promoMessage = products?.get(0)?.badges?.promoMessage ?: ""
        if (promoMessage.isNotEmpty()) {
            return PromoVoucher(true, promoMessage, promoMessage)
        }
        return PromoVoucher(false, promoMessage, promoMessage)
    }

    override fun getPrice(): Price? {
        return products?.get(0)?.offers?.firstOrNull()?.price
    }

    override fun getStock(): StockContract? {
        // No stores, or a first store without quantity, is reported as out of stock with level 0.
        val stores = products?.get(0)?.offers?.firstOrNull()?.stores
        if (stores.isNullOrEmpty()) {
            return StockIndicator("outofstock", 0)
        }

        if (stores[0].quantity == null) {
            return StockIndicator("outofstock", 0)
        }
        val mStock = stores[0].quantity?.mStock

        var additionalPosValue = ""
        // The store's own stock object is changed here: its POS value is set to the main offer's
        // shop code before it is returned or checked.
        if (mStock != null) {
            additionalPosValue = getMainOffer()?.shopCode ?: ""
            mStock.setPosValue(additionalPosValue)
        }
        return when {
            // A "LOW" status is replaced by a new indicator built from the stock level; every
            // other status, or a null stock, is returned as is. Example: LOW with level 0 comes
            // back with status "outofstock".
            mStock != null && mStock.stockLevelStatus != null && mStock.stockLevelStatus == "LOW" -> {
                getStock(mStock.stockLevel, getMainOffer()?.shopCode ?: "")
            }
            else -> {
                mStock
            }
        }
    }

    override fun getIngredients(): String {
        return products?.get(0)?.attributes?.ingredients ?: ""
    }

    override fun getIsPreOrder(): Boolean {
        // Exact, case-sensitive match on "PRE_ORDER" in the main offer's buying indicators.
        return products?.get(0)?.offers?.firstOrNull()?.purchaseIndicators?.buying?.contains("PRE_ORDER")
            ?: false
    }

    override fun isOffer(): Boolean? {
        val mainOffer = products?.get(0)?.offers?.firstOrNull()

        return when {
            // An offer from the fixed seller name checked in isSellerCarrefour is never reported
            // as an offer; any other main offer counts when it has a code.
            isSellerCarrefour(mainOffer) -> false
            mainOffer?.code != null -> true
            else -> false
        }
    }

    override fun getMinBuyingValue(): String? {
        return getPrice()?.minBuyingOldValue
    }

    override fun getDiscountedMinBuyingValue(): String? {
        return getPrice()?.finalDiscount?.minBuyingValue
    }

    override fun isFbc(): Boolean? {
        return getMainOffer()?.getisFbc()
    }

    override fun getBarCode(): String {
        return products?.get(0)?.attributes?.ean ?: ""
    }

    override fun isSampleProduct(): Boolean? {
        // getOrNull avoids an index error on an empty list here, and a missing attribute turns
        // into false.
        return products?.getOrNull(0)?.attributes?.sampleProduct.toBooleanOrFalse()
    }

    override fun getStickers(): List<StickerContract>? {
        return null
    }

    override fun getAllergyInformations(): String {
        return products?.get(0)?.attributes?.allergyAdvice ?: ""
    }

    override fun getYearOfWarranty(): String {
        return products?.get(0)?.attributes?.nbrofmonth ?: ""
    }

    override fun getGenuineStock(): Boolean {
        return products?.get(0)?.attributes?.genuineStock ?: false
    }

    override fun getOfferId(): String {
        return getMainOffer()?.code ?: ""
    }

    override fun getCountryOrigin(): String {
        return products?.get(0)?.attributes?.countryOrigin ?: ""
    }

    override fun getAverageWeightByKg(): Int {
        return products?.get(0)?.attributes?.approxPiecesPerKg ?: 0
    }

    override fun getPreOrderDescription(): String {
        return products?.get(0)?.attributes?.preorderDescription ?: ""
    }

    override fun getPreparationAndUSage(): String {
        return products?.get(0)?.attributes?.preparationAndUSage ?: ""
    }

    override fun getMinQuantity(): Double? {
        return getMinimumQuantity().toDouble()
    }

    override fun getCampaignName(): String? {
        return null
    }

    override fun getCampaignId(): String? {
        return null
    }

    override fun getTrackingUrl(): TrackingUrlsContract? {
        return trackingUrlData
    }

    override fun getBrandMarketingMessage(): String {
        return products?.get(0)?.attributes?.brandMarketingMessage ?: ""
    }

    override fun getBrandName(): String {
        return products?.get(0)?.attributes?.brandName ?: ""
    }

    override fun getUpSellProductId(): String? {
        return mUpSellProductId
    }

    override fun getIsUpSell(): Boolean {
        return mIsUpSellCarousel
    }

    override fun getGonePayWithBnpl(): Boolean {
        return mGonePayWithBnpl
    }

    override fun getPayWithBnplIcon(): Int {
        return bnpIconResourceId
    }

    override fun adId(): String {
        return ""
    }

    override fun isInMyList(): Boolean {
        return mIsInMyList
    }

    override fun isRecommendedProduct(): Boolean {
        return mIsRecommendedProduct
    }

    override fun getPaymentPromos(): List<PaymentPromos>? {
        return getMainOffer()?.paymentPromoList
    }

    override fun getVariantOptionsMatrix(): VariantOptionsMatrix? {
        return products?.get(0)?.variants
    }

    override fun getDietaryLifestyle(): List<DietaryContract>? {
        return products?.firstOrNull()?.dietary?.dietaryLifestyle
    }

    override fun getDietaryPreference(): List<DietaryContract>? {
        return products?.firstOrNull()?.dietary?.dietaryPreferences
    }

    override fun setMainOffer(contract: MainOfferContract?) {
        // Only an Offer can replace the first entry of the product's offers, and other contract
        // types are ignored. The copy behind allOffers is not updated, so it keeps whatever was
        // copied before.
        contract?.let {
            if (contract is Offer) {
                products?.get(0)?.offers?.let { offer ->
                    offer.set(0, contract)
                }
            }
        }
    }

    override fun setInMyList(inMyList: Boolean) {
        mIsInMyList = inMyList
    }

    override fun setIsRecommendedProduct(isRecommendedProduct: Boolean) {
        this.mIsRecommendedProduct = isRecommendedProduct
    }

    override fun getTrackingRcs(): String {
        return rcs ?: ""
    }

    override fun setTrackingRcs(rcs: String?) {
        // A null rcs is stored as "", so getTrackingRcs returns "" either way.
        this.rcs = rcs ?: ""
    }

    override fun setGonePayWithBnpl() {
        mGonePayWithBnpl = true
    }

    override fun setPayWithBnplIcon(resourceId: Int) {
        bnpIconResourceId = resourceId
    }

    override fun getProductVariants(): String {
        return ""
    }

    override fun setVisibility(arePricesVisible: Boolean?) {
    }

    override fun setProductTrackingUrlData(trackingUrlData: TrackingUrlsContract?) {
        this.trackingUrlData = trackingUrlData
    }

    override fun getShopId(): String {
        // Only a main offer that implements OfferContract has a shop id; anything else, or no
        // offer, gives "".
        return getMainOffer()?.let {
            if (it is OfferContract) {
                return@let it.shopId.orEmpty()
            }
            return ""
        } ?: ""
    }

    override fun setIsCarrfourExpress(isCarrefourExpress: Boolean) {
        isExpressProduct = isCarrefourExpress
    }

    override fun isCarrfourExpress(): Boolean {
        // When the main offer has shipping indicators, the stored flag is recomputed from whether
        // they contain "EXPRESS_SHIPPING" or "EXPRESS", so that wins over setIsCarrfourExpress.
        // Without indicators the setter's value is returned.
        products?.firstOrNull()?.offers?.firstOrNull()?.purchaseIndicators?.shipping?.let { expressList ->
            if (expressList.isNullOrEmpty().not()) {
                isExpressProduct =
                    expressList.contains("EXPRESS_SHIPPING") || expressList.contains("EXPRESS")
            }
        }
        return isExpressProduct
    }

    override fun getAmendableOrders(): List<ProductAmendableOrder>? {
        return getMainOffer()?.amendableOrders
    }

    override fun getAddToCartParams(): String {
        return StringUtils.getNonNullString(addToCartParams)
    }

    override fun getBundlePrinoNix(productType: String?): PrinoNix? {
        // Takes the first badge of type "BUNDLE_CAMPAIGN" and passes it, or null when there is
        // none, to the mapper together with the product type.
        val pdpPrinoNix = getFestivalPromoBadges()?.promoBadgesList?.firstOrNull {
            it.type == "BUNDLE_CAMPAIGN"
        }
        return PdpPrinoNixToGeneralPrinoNixMapper(productType).map(pdpPrinoNix)
    }

    override fun isMixNMatchBundle(): Boolean {
        // Passes no product type, and a missing bundle or flag reads as false.
        return getBundlePrinoNix(null)?.bundleInfo?.mixAndMatch.toBooleanOrFalse()
    }

    override fun isBundledProductItem(): Boolean {
        return products?.firstOrNull()?.badges?.promoBadgesList?.any {
            it.type == "BUNDLE_CAMPAIGN"
        }.toBooleanOrFalse()
    }

    override fun isBundleApplicableForDeliveryType(
        deliveryType: String?,
        productType: String?
    ): Boolean {
        // The delivery check only runs when the product has a bundle badge.
        return isBundledProductItem() && checkBundleApplicability(deliveryType, productType)
    }

    override fun getSnsData(): SnsData? {
        return null
    }

    override fun getFirstOffer(): MainOfferContract? {
        return getMainOffer()
    }

    override fun getBrandCode(): String {
        return products?.get(0)?.attributes?.brandCode ?: ""
    }

    override fun getSafetyWarnings(): String {
        return products?.get(0)?.attributes?.safetyWarnings ?: ""
    }

    override fun getDeliveryTimeDescription(): String {
        return products?.get(0)?.offers?.firstOrNull()?.deliveryTimeDescription ?: ""
    }

    /**
     * Each map gives one Feature for every key other than "code", each with that map's code.
     * Example: {"code":"c1","Color":"Red","Size":"M"} gives Color=Red and Size=M, both with code
     * c1; a map that holds only "code" adds nothing.
     */
    private fun getFeatureList(attributes: List<Map<String, String>>): MutableList<Feature> {
        val featureList = mutableListOf<Feature>()
        for (itemAttributes in attributes) {
            for (key in itemAttributes.keys) {
                if (key != "code") {
                    val feature = Feature()
                    feature.mName = key
                    if (itemAttributes.containsKey("code")) {
                        feature.mCode = itemAttributes["code"]
                    }
                    val featureValue = FeatureValue()
                    featureValue.value = itemAttributes[key]
                    feature.mFeatureValues = arrayListOf(featureValue)

                    featureList.add(feature)
                }
            }
        }
        return featureList
    }

    override fun getClassificationList(): List<ClassificationContract> {
        val classifications = mutableListOf<Classification>()
        // One Classification per classification attribute in response order; features are filled
        // only when the attribute has any.
        products?.get(0)?.classificationAttributes?.let {
            for (attributes in it) {
                val classification = Classification()
                classification.mCode = attributes.code
                classification.mName = attributes.name
                attributes.features?.let { features ->
                    classification.features = getFeatureList(features)
                }
                classifications.add(classification)
            }
        }
        return classifications
    }

    private fun isSellerCarrefour(mainOffer: MainOfferContract?): Boolean {
        // Compares ignoring case, and a null offer or shop name gives false.
        return (mainOffer?.shopName).equals("Carrefour", true)
    }

    override fun showHowToUseSection(): Boolean {
        // True when at least one of storage conditions, preparation and usage, brand marketing
        // message or safety warnings is non-empty.
        return getStorageConditions().isNotEmpty() || getPreparationAndUSage().isNotEmpty()
                || getBrandMarketingMessage().isNotEmpty() || getSafetyWarnings().isNotEmpty()
    }

    private fun checkBundleApplicability(deliveryType: String?, productType: String?): Boolean {
        // The store comes from the main offer's stores and only when it is an Offer. For the
        // standard delivery type a store or POS entry tagged "DEFAULT" also matches; other types
        // must match exactly, ignoring case.
        val bundleInfo = getBundlePrinoNix(productType)?.bundleInfo

        val mainOffer = getMainOffer()
        val stores = if (mainOffer is Offer) mainOffer.stores else null
        val storeId = if (deliveryType == DeliveryTypeCategory.STANDARD.value) {
            stores?.find {
                deliveryType.equals(
                    it.purchaseIndicator,
                    ignoreCase = true
                ) || "DEFAULT".equals(it.purchaseIndicator, ignoreCase = true)
            }?.id
        } else {
            stores?.find { deliveryType.equals(it.purchaseIndicator, ignoreCase = true) }?.id
        }

        val enablePos = if (deliveryType == DeliveryTypeCategory.STANDARD.value) {
            bundleInfo?.enabledPOS?.find {
                deliveryType.equals(it.serviceType, ignoreCase = true)
                        || "DEFAULT".equals(it.serviceType, ignoreCase = true)
            }
        } else {
            bundleInfo?.enabledPOS?.find { deliveryType.equals(it.serviceType, ignoreCase = true) }
        }
        val disablePos = if (deliveryType == DeliveryTypeCategory.STANDARD.value) {
            bundleInfo?.disabledPOS?.find {
                deliveryType.equals(it.serviceType, ignoreCase = true)
                        || "DEFAULT".equals(it.serviceType, ignoreCase = true)
            }
        } else {
            bundleInfo?.disabledPOS?.find { deliveryType.equals(it.serviceType, ignoreCase = true) }
        }
        // A non-empty enabled POS list wins: the store must be in it. Otherwise a non-empty
        // disabled POS list means the store must not be in it. With neither list, or no matching
        // store, the bundle does not apply. Example: enabled [S1, S2] with store S3 gives false.
        return storeId?.let {
            when {
                enablePos?.posList?.isNotEmpty().toBooleanOrFalse() ->
                    enablePos?.posList?.contains(storeId).toBooleanOrFalse()
                disablePos?.posList?.isNotEmpty().toBooleanOrFalse() ->
                    !disablePos?.posList?.contains(storeId).toBooleanOrFalse()
                else -> false // No combos found
            }
        } ?: false
    }

    fun getFestivalPromoBadges(): Badges? {
        return products?.firstOrNull()?.badges
    }

    /**
     * Builds a fresh "instock" indicator with the given level and POS value; a level below 1
     * switches its status to "outofstock".
     */
    private fun getStock(value: Int, posValue: String): StockContract {
        val mStock = StockIndicator("instock", value)
        mStock.setPosValue(posValue)
        if (value < 1) {
            mStock.setStockLevelStatus("outofstock")
        }
        return mStock
    }

    override fun freshCut(): Freshcuts? {
        return products?.firstOrNull()?.freshcuts
    }

    override fun shippingPurchaseIndicator(): List<String>? {
        // Like getShopId, only an OfferContract main offer gives shipping indicators; otherwise
        // the result is null.
        return getMainOffer()?.let { offerContract ->
            if (offerContract is OfferContract) {
                return offerContract.purchaseIndicators?.shipping
            }
            return null
        }
    }

    companion object {
        const val PRODUCT_SUBSCRIABLE = "SUBSCRIBABLE"

        @JvmField
        val CREATOR: Parcelable.Creator<ProductServiceResponse> = object :
            Parcelable.Creator<ProductServiceResponse> {
            override fun createFromParcel(parcel: Parcel): ProductServiceResponse {
                // Reads in the same order writeToParcel writes: a presence int (0 means a null
                // list), then the size, then each Product through its own CREATOR.
                return ProductServiceResponse(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Product>(size).apply {
                            for (i in 0 until size) {
                                add(Product.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ProductServiceResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The leading 0 or 1 keeps a null list apart from an empty one; changing this order
            // requires the same change in createFromParcel.
            if (this@ProductServiceResponse.products == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@ProductServiceResponse.products.size.apply {
                    writeInt(this)
                    this@ProductServiceResponse.products.forEach {
                        it.writeToParcel(out, flags)
                    }
                }
            }
        }
    }
}
