/*
 * Product model filled from JSON by Gson through the SerializedName keys, and read by the rest of
 * the app only through SingleSourceContract. Most getters return a field with a fallback when it
 * is null; callers also store view state on it through setters, such as list position, sponsored
 * placement, split price text and one-way hide flags. Quantity choices come from the nested unit
 * data, and getUnitList builds them from the min, increment and max getters. Marketplace decisions
 * use the first offer and its seller name. A Parcel round trip keeps only the two constructor
 * values.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.product.CommonTrackingUrlImpl
import com.jalladex.persistence.data.product.contract.CategoryContract
import com.jalladex.persistence.data.product.contract.CustomTypeData
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import com.jalladex.persistence.data.product.contract.UnitContract
import com.jalladex.persistence.data.product.model.Availability
import com.jalladex.persistence.data.product.model.AvailableProductVariants
import com.jalladex.persistence.data.product.model.CategoriesHierarchy
import com.jalladex.persistence.data.product.model.DeliveryFees
import com.jalladex.persistence.data.product.model.Dietary
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.PromoVoucher
import com.jalladex.persistence.data.product.model.Stock
import com.jalladex.persistence.data.product.model.Variants
import com.cysanex.base.utils.AndroidUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.util.Locale

import app.picker.toBooleanOrFalse

import app.logging.Logger2

import kotlin.jvm.JvmField
import kotlin.math.roundToInt

/**
 * Jackson's annotation drops unknown keys, while the field names are bound by Gson SerializedName
 * keys; productVariants and mDietary are constructor parameters because they are the values that
 * writeToParcel and CREATOR carry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SingleSourceProduct(
    @SerializedName("productTypeDM51")
    private var productVariants: String? = null,
    @SerializedName("dietary")
    private val mDietary: Dietary? = null
) : SingleSourceContract, IAcceptableResponse {

    /**
     * Nullable because the JSON may omit or null it; getNumberOfPoints and getCashbackPoints read
     * null as 0.
     */
    @SerializedName("numberOfPoints")
    private var numberOfPoints: Int? = 0

    @SerializedName("category")
    var categoryList: List<Category>? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("brand")
    var brand: Brand? = null

    @SerializedName("size")
    var mSize: String? = null

    @SerializedName("nature")
    var mNature: String? = null

    @SerializedName("type")
    var type: String? = null

    @JvmField
    var customTypeData: CustomTypeData? = null

    @SerializedName("productCategoriesHearchi")
    var mproductCategoriesHierarchy: String? = null

    @SerializedName("categories")
    var mCategories: List<Category>? = null

    @SerializedName("categoriesHierarchy")
    var mCategoriesHierarchy: MutableList<CategoriesHierarchy>? = null

    @SerializedName("ageDisclaimer")
    var mAgeDisclaimer: Boolean = false

    @SerializedName("amendableOrders")
    var mAmendableOrders: MutableList<ProductAmendableOrder?>? = null

    @SerializedName("promoBadges")
    var mPromoBadges: List<PrinoNix>? = null

    @SerializedName("genuineStock")
    var mGenuineStock: Boolean = false

    @SerializedName("stock")
    var mStock: Stock? = null

    @SerializedName("warrantyMessage")
    var mWarrantMessage: String? = ""

    @SerializedName("isFBC")
    var isFBC: Boolean = false

    @SerializedName("cashbackStickerVisible")
    var mCashbackStickerVisible = false

    /**
     * Rewritten on every getQuantityType call, so it holds only the last computed label.
     */
    private var mQuantityType: String? = null

    /**
     * These hide flags start false and only turn true through their setters, so once hidden a view
     * stays hidden for the life of this instance; goneBundleTextView is the exception, since its
     * setter accepts either value.
     */
    private var goneBundleTextView = false

    private var mGoneOnlyLeftTextView = false

    private var mGoneFBCTextView = false

    private var mGoneOriginalPriceTextView = false

    private var mGoneApproxTextView = false

    private var mGonePayWithBnpl = false

    /**
     * Holds an icon resource id, 0 until setPayWithBnplIcon is called.
     */
    private var bnpIconResourceId = 0

    private var onlyLeft: String? = null

    private var originalPrice: String? = null

    private var addToCartParams: String? = null

    /**
     * Kept private so that no generated getter clashes with the contract's isInMyList(); JSON
     * fills it from the "isLoved" key.
     */
    @SerializedName("isLoved")
    private var isInMyList = false

    @SerializedName("availability")
    var availability: Availability? = null

    private var isNotifiedForOos = false

    /**
     * Private for the same reason as isInMyList: getPrice and setPrice below supply the accessors.
     * The min buying value getters read through it and return null when it is absent.
     */
    @SerializedName("price")
    private var priceData: Price? = null

    override fun getPrice(): Price? = priceData

    fun setPrice(price: Price?) {
        priceData = price
    }

    @SerializedName("isBulk")
    var isBulk: Boolean? = false

    @SerializedName("isExpress")
    var isExpress: Boolean? = false

    @SerializedName("isWarranty")
    var isWarranty: Boolean? = false

    @SerializedName("supplier")
    var supplierFromSingleSourceProductV1: String? = null

    @SerializedName("deliveryFees")
    var deliveryFees: DeliveryFees? = null

    @SerializedName("not_found")
    var notFound = false

    @SerializedName("isSponsored")
    var isSponsoredProduct: Boolean = false

    @SerializedName("foodType")
    var foodType: String? = null

    @SerializedName("ean")
    var ean: String? = null

    @SerializedName("campaignName")
    var campaignNames: String? = null

    @SerializedName("sponsorID")
    var adID: String? = null

    @SerializedName("campaignId")
    var sponsoredCampaignId: String? = null

    @SerializedName("isRecommendable")
    var isRecommendable: Boolean? = false

    @SerializedName("preorder")
    var preorder: Boolean? = false

    @SerializedName("productOrigin")
    var productOrigin: String? = null

    @SerializedName("links")
    var links: Links? = null

    @SerializedName(value = "offers")
    var offers: List<Offer>? = null

    @SerializedName("availableVariants")
    var availableVariants: List<AvailableProductVariants>? = null

    @SerializedName("unit")
    var unit: Unit? = null

    @SerializedName("variants")
    var variants: List<Variants>? = null

    @SerializedName("name")
    var nameFromSingleSourceProductV1: String? = null

    @SerializedName("bulkMessage")
    var bulkMessageFromSingleSourceProductV1: String? = null

    @SerializedName("promoVoucher")
    var promoVoucherV1: PromoVoucher? = null

    @SerializedName("averageRating")
    var averageRating: Float? = null

    @SerializedName("isScalable")
    var isScalable: Boolean? = false

    @SerializedName("isMarketPlace")
    var isMarketPlace: Boolean? = false

    @SerializedName("extraLoyaltyPointsEarned")
    var mExtraLoyaltyPointsEarned: Int? = 0

    /**
     * Starts true, but setVisibility can store null, and getVisibility then reports false.
     */
    private var isVisible: Boolean? = true

    /**
     * Stays -1 until a caller places the item with setIndexInList.
     */
    private var indexInList = -1

    private var isSponsorCarousel = false

    private var isUpSellCarousel = false

    private var mUpSellProductId: String? = null

    private var mSponsoredIndexInList = 0

    private var sponsoredCount = 0

    var totalResult: Int? = null

    private var finalPriceFirstPart: String? = null

    private var finalPriceSecondPart: String? = null

    /**
     * getProductType uses this canonical spelling to normalise the type field.
     */
    private val NONFOOD = "NONFOOD"

    private var mainOfferContract: MainOfferContract? = null

    /**
     * Starts as an empty string; getTrackingRcs still guards against a null set later.
     */
    var rcs: String? = ""


    override fun getTrackingUrl(): TrackingUrlsContract? = this.trackingUrlObj

    /**
     * Built once on first access from links.tracking, and null when links or tracking is missing;
     * because of lazy, changing links afterwards does not change what getTrackingUrl returns.
     */
    private val trackingUrlObj: CommonTrackingUrlImpl? by lazy {
        links?.let { link ->
            link.tracking?.let {
                CommonTrackingUrlImpl(it)
            }
        }
    }

    /**
     * The badgeType argument does not change the result: it is always the first badge whose type
     * equals BUNDLE_CAMPAIGN, compared case-sensitively, or null when there is none.
     */
    override fun getBundlePrinoNix(badgeType: String?): PrinoNix? {
        return this.getPromoBadges().firstOrNull { it.type.equals("BUNDLE_CAMPAIGN") }
    }

    override fun getUpSellProductId(): String? {
        return this.mUpSellProductId
    }

    override fun setUpSellProductId(upSellProductId: String?) {
        this.mUpSellProductId = upSellProductId;
    }

    override fun getFinalPriceFirstPart(): String? {
        return this.finalPriceFirstPart;
    }

    override fun setFinalPriceFirstPart(finalPriceFirstPart: String?) {
        this.finalPriceFirstPart = finalPriceFirstPart;
    }

    override fun getFinalPriceSecondPart(): String? {
        return this.finalPriceSecondPart;
    }

    override fun setFinalPriceSecondPart(finalPriceSecondPart: String?) {
        this.finalPriceSecondPart = finalPriceSecondPart;
    }

    override fun isSponsoreCarousel(): Boolean {
        return isSponsorCarousel;
    }

    override fun setUpSellCarosuel(carosuel: Boolean) {
        isUpSellCarousel = carosuel
    }

    override fun getIsUpSell(): Boolean {
        return isUpSellCarousel
    }

    /**
     * Reads mixAndMatch from the bundle badge that getBundlePrinoNix picks, so a product without a
     * BUNDLE_CAMPAIGN badge has nothing to report here.
     */
    override fun isMixNMatchBundle(): Boolean {
        return getBundlePrinoNix(null)?.bundleInfo?.mixAndMatch.toBooleanOrFalse();
    }

    override fun getSponsoredCount(): Int {
        return sponsoredCount
    }

    override fun setSponsoredCount(sponsoredCount: Int) {
        this.sponsoredCount = sponsoredCount
    }

    override fun getSponsoredIndexInList(): Int {
        return mSponsoredIndexInList;
    }

    override fun setSponsoredIndexInList(index: Int) {
        mSponsoredIndexInList = index
    }

    override fun getCustomTypeData(): CustomTypeData? = customTypeData

    override fun getName(): String? = nameFromSingleSourceProductV1

    override fun getSellerName(): String? = sellerTitle
    override fun getSellerImage(): String {
        return ""
    }

    var sellerTitle: String? = null

    var sellerImageUrl: String? = null

    override fun getProductCode(): String? = id

    /**
     * Falls back to an empty string when id is null, so cart calls always get a non-null value.
     */
    override fun getProductIdForCartService(): String {
        return id.orEmpty()
    }

    override fun getProductIdForAnalytics(): String? = id

    override fun getStock(): StockContract? {
        return mStock
    }

    override fun getYearOfWarranty(): String {
        return ""
    }

    override fun getVisibility(): Boolean = isVisible ?: false

    override fun setVisibility(visibility: Boolean?) {
        isVisible = visibility;
    }

    override fun getIndexInList(): Int {
        return indexInList;
    }

    override fun setIndexInList(position: Int) {
        indexInList = position
    }

    override fun isSponsored(): Boolean = isSponsoredProduct

    override fun getProductAvailability(): Availability? = availability

    /**
     * Uses the same BUNDLE_CAMPAIGN test as getBundlePrinoNix, so this is true exactly when that
     * method returns a badge.
     */
    override fun isBundledProductItem(): Boolean {
        return getPromoBadges().any { it.type.equals("BUNDLE_CAMPAIGN") };
    }

    override fun isFbc(): Boolean? = isFBC

    override fun getCampaignName(): String? = campaignNames

    /**
     * Has a side effect: a case variant such as "NonFood" is written back into type as "NONFOOD".
     * Any other value, null included, is returned unchanged.
     */
    override fun getProductType(): String? {
        if (type.orEmpty().equals(NONFOOD, ignoreCase = true))
            type = NONFOOD
        return type
    }

    override fun adId(): String? = adID

    override fun getCampaignId(): String? = sponsoredCampaignId

    override fun getAgeDisclaimer(): Boolean = mAgeDisclaimer

    override fun getAmendableOrders(): List<ProductAmendableOrder?>? = mAmendableOrders

    override fun getDeliveryFee(): DeliveryFees? = deliveryFees

    override fun getDeliveryTimeDescription(): String {
        return ""
    }

    override fun getDietary(): Dietary? = mDietary

    override fun getPromoBadges(): List<PrinoNix> {
        return this.mPromoBadges ?: emptyList()
    }

    override fun setPromoBadges(promoBadges: List<PrinoNix>?) {
        this.mPromoBadges = promoBadges
    }

    override fun getBarCode(): String? = ean

    override fun getCategory(): List<CategoryContract?>? = categoryList


    override fun getVariantsData(): List<Variants>? = variants

    /**
     * With no unit the step is 1.0, which lets getUnitList count up one item at a time.
     */
    override fun getQuantityIncrementValue(): Double {
        return unit?.incrementBy ?: 1.0
    }

    /**
     * Rounds the unit minimum to the nearest whole number, for example 2.4 gives 2 and 0.5 gives
     * 1; a missing unit or min gives 1.
     */
    override fun getMinimumQuantity(): Int {
        return unit?.min?.roundToInt() ?: 1
    }

    override fun getMinimumQuantityForWeight(): Double {
        return unit?.min ?: 1.0
    }

    /**
     * Returns unit.itemsPerUnit, or 0 when the unit or that value is missing.
     */
    override fun getAverageWeightByKg(): Int {
        return unit?.itemsPerUnit ?: 0
    }

    override fun getOneQuantitySize(): String {
        return unit?.size ?: ""
    }

    /**
     * Builds the quantity choices, from getMinimumToOrder up to getMaxToOrder in steps of the
     * increment value. Example by piece with min 1, increment 1 and max 3: values "1", "2", "3".
     * Example by weight with min 0.5, increment 0.25 and max 1: "0.5", "0.75", "1.00".
     */
    override fun getUnitList(): List<UnitContract>? {
        val units: MutableList<com.jalladex.persistence.data.product.model.Unit> = java.util.ArrayList()
        try {
            // A zero step turns the loop below off, so only the start unit is returned.
            val quantityValue = if (getSoldByWeight() && AndroidUtils.containsArabic(getQuantityIncrementValue().toString())) {
                0.0
            } else {
                getQuantityIncrementValue().toDouble()
            }
            Logger2.debug("Quantity increment value in model : $quantityValue")
            // The first choice is the unit minimum, or 1.0 when no unit is set.
            var steps: Double = getMinimumToOrder().toDouble()
            Logger2.debug("Quantity increment value start value in model : $steps")
            val startUnit = com.jalladex.persistence.data.product.model.Unit()
            startUnit.setQuantity(steps.toInt())
            // The start value is not formatted: by weight, 0.5 stays "0.5", while by piece the
            // fraction is cut off.
            if (getSoldByWeight()) {
                startUnit.unitValue = steps.toString()
            } else {
                startUnit.unitValue = steps.toInt().toString()
            }
            units.add(startUnit)
            // The quantityValue > 0 test also stops a zero or negative step from looping forever;
            // with a positive step, steps grows on each pass until it reaches the max.
            while (quantityValue > 0 && steps < getMaxToOrder()) {
                Logger2.debug("Quantity increment value value before adding :$steps")
                steps += quantityValue
                Logger2.debug("Quantity increment value value after addition :$steps")
                val unitItem = com.jalladex.persistence.data.product.model.Unit()
                // quantity is the step truncated to a whole number, taken before the clamp below.
                // By weight, 0.75 gives quantity 0.
                unitItem.quantity = steps.toInt()
                if (getSoldByWeight()) {
                    // Clamps the last step to the max. With min 0.5, increment 0.3 and max 1, the
                    // third step, 1.1, becomes 1.0, shown as "1.00"; the loop then ends because
                    // 1.0 is not below 1.
                    if (steps > getMaxToOrder()) {
                        steps = getMaxToOrder().toDouble()
                    }
                    // Locale.ENGLISH keeps a dot as the decimal separator and Latin digits,
                    // whatever the device locale.
                    unitItem.unitValue = String.format(Locale.ENGLISH, "%.2f", steps)
                    Logger2.debug("Quantity increment value value after format :" + unitItem.unitValue)
                } else {
                    unitItem.unitValue = steps.toInt().toString()
                }
                units.add(unitItem)
            }
        } catch (ex: Exception) {
            // On any exception the error is logged and the units built so far are returned, so
            // callers always get a list, possibly partial.
            Logger2.error("Error: " + ex.message)
        }
        return units
    }

    override fun getProductVariants(): String? = productVariants

    override fun getMinimumToOrder(): Double {
        return unit?.min ?: 1.0
    }

    /**
     * Always 0. getMainOffer passes this value to the offer.
     */
    override fun getQuantity(): Int {
        return 0
    }

    override fun getNumberOfPoints(): Int {
        return numberOfPoints ?: 0
    }

    /**
     * Gives "Per kilo" for kilo units and "Per Piece" otherwise; the field is set just before, so
     * the !! cannot fail.
     */
    override fun getQuantityType(): String {
        mQuantityType = "Per " + getUnitType()
        return mQuantityType!!
    }

    /**
     * A null unit or measure counts as a piece, because the null-safe equals is false unless both
     * sides are null.
     */
    override fun getUnitType(): String {
        return if (unit?.unitOfMeasure.equals("Kilo", ignoreCase = true)) "kilo" else "Piece"
    }

    fun setNumberOfPoints(pointsNumber: Int?) {
        this.numberOfPoints = pointsNumber
    }

    override fun getSupplier(): String? = supplierFromSingleSourceProductV1

    override fun getProductCategoriesHierarchy(): String? = mproductCategoriesHierarchy

    override fun getTrackingRcs(): String {
        return rcs.orEmpty()
    }


    /**
     * Turns a missing origin into an empty string rather than null.
     */
    override fun getCountryOrigin(): String? = productOrigin ?: ""

    override fun getCashbackPoints(): Double {
        return getNumberOfPoints().toDouble()
    }

    // Forces the image resize parameter to 480, replacing an existing one or appending it
    override fun getThumbnailImage(): String? {
        // Example: "img.jpg?im=Resize=200" becomes "img.jpg?im=Resize=480", "img.jpg" becomes
        // "img.jpg?im=Resize=480", and "img.jpg?w=1" becomes "img.jpg?w=1&im=Resize=480". With no
        // default image the result is null.
        links?.defaultImages?.firstOrNull()?.let { imageUrl ->
            val resizeRegex = "(im=Resize=)(\\d+)".toRegex()
            return if (resizeRegex.containsMatchIn(imageUrl)) imageUrl.replace(resizeRegex, "im=Resize=480")
            else "$imageUrl${if (imageUrl.contains('?')) "&" else "?"}im=Resize=480"
        }
        return null
    }

    override fun getAvailableVariantsData(): List<AvailableProductVariants>? = availableVariants

    override fun getUnitItem(): Int? = unit?.unitItem

    override fun getMinBuyingValue(): String? {
        return priceData?.minBuyingValue
    }

    override fun getDiscountedMinBuyingValue(): String? {
        return priceData?.discountedMinBuyingValue
    }

    override fun getBulkMessage(): String? {
        return bulkMessageFromSingleSourceProductV1.orEmpty()
    }

    override fun getTotalCount(): Int? {
        return 1
    }

    override fun getPromoVoucher(): PromoVoucher? {
        return promoVoucherV1
    }

    override fun getBrandName(): String? {
        return brand?.name
    }

    override fun getNature(): String? {
        return foodType
    }

    override fun getOriginalPrice(): String? {
        return this.originalPrice
    }

    override fun setOriginalPrice(price: String?) {
        this.originalPrice = price
    }

    override fun getSize(): String? {
        return mSize
    }

    /**
     * Returns the first offer only when its seller passes sellerNotCarrefour, and null otherwise.
     * Before returning, it mutates that offer: it copies this product's price into it and sets its
     * quantity to getQuantity(), which is always 0.
     */
    override fun getMainOffer(): MainOfferContract? {
        if (offers != null && offers!!.isNotEmpty() && offers!![0].sellerName?.let { sellerNotCarrefour(it) } == true) {
            offers?.get(0)?.setPriceValue(price)
            offers?.get(0)?.setQuantityValue(getQuantity())
            return offers?.get(0)
        }
        return null
    }

    override fun getIsGoneOnlyLeftTextView(): Boolean = mGoneOnlyLeftTextView

    override fun getIsGoneOriginalTextView(): Boolean = mGoneOriginalPriceTextView

    override fun getIsGoneFBCTextView(): Boolean = mGoneFBCTextView

    override fun getGoneApproximateTextView(): Boolean = mGoneApproxTextView

    override fun getGonePayWithBnpl(): Boolean = mGonePayWithBnpl

    override fun setPayWithBnplIcon(icon: Int) {
        this.bnpIconResourceId = icon
    }

    override fun getPayWithBnplIcon(): Int = bnpIconResourceId

    override fun setIsGoneFBCTextView() {
       mGoneFBCTextView = true
    }

    override fun setGonePayWithBnpl() {
        mGonePayWithBnpl = true
    }

    override fun setIsGoneOnlyLeftTextView() {
        mGoneOnlyLeftTextView = true
    }

    override fun setIsGoneOriginalTextView() {
        mGoneOriginalPriceTextView = true
    }

    override fun setGoneApproximateTextView() {
        mGoneApproxTextView = true
    }

    override fun getOnlyLeft(): String? = onlyLeft

    override fun setOnlyLeft(text: String?) {
        onlyLeft = text
    }

    /**
     * Matches "Kilo" ignoring case, as getUnitType does. It drives whether getUnitList formats steps as
     * decimals.
     */
    override fun getSoldByWeight(): Boolean = unit?.unitOfMeasure.equals("Kilo", ignoreCase = true)

    override fun getMarketingDescText(): String? {
        return ""
    }

    /**
     * Without a unit max the ceiling is 10, which also bounds the getUnitList loop.
     */
    override fun getMaxToOrder(): Int {
        return unit?.max ?: 10
    }

    /**
     * A null argument is ignored, so a stored value cannot be cleared this way.
     */
    override fun setAddToCartParams(addToCartParams: String?) {
        if (addToCartParams != null)
            this.addToCartParams = addToCartParams
    }

    /**
     * Gives an empty string until a non-null value has been set.
     */
    override fun getAddToCartParams(): String? {
        return addToCartParams.orEmpty()
    }

    override fun getWarrantyMessage(): String? {
        return mWarrantMessage

    }

    override fun getIsMarketPlace(): Boolean = isMarketPlace ?: false

    override fun getIsPreOrder(): Boolean = preorder ?: false

    override fun isCarrfourExpress(): Boolean = isExpress ?: false

    override fun isCashbackStickerVisible(): Boolean {
        return mCashbackStickerVisible
    }

    override fun isRecommendedProduct(): Boolean = isRecommendable ?: false
    override fun setIsRecommendedProduct(isRecommendable: Boolean) {
        this.isRecommendable = isRecommendable
    }

    /**
     * For a marketplace offer, as decided by isOffer, the offer id replaces the product id;
     * otherwise the product id is used.
     */
    override fun getProductId(): String? {
        return if (isOffer()) {
            offers?.firstOrNull()?.id ?: id
        } else id
    }

    /**
     * True only for a non-empty seller name that differs, ignoring case, from the one excluded
     * store name.
     */
    private fun sellerNotCarrefour(sellerName: String?) =
        !sellerName.isNullOrEmpty() && !sellerName.equals("examplestore", true)


    override fun isGoneBundleTextView(): Boolean {
        return goneBundleTextView;
    }

    override fun setGoneBundleTextView(isBundleProduct: Boolean) {
        goneBundleTextView = isBundleProduct
    }

    /**
     * Needs both a qualifying seller on the first offer and a non-null offer id; an empty or null
     * offers list gives false.
     */
    override fun isOffer(): Boolean {
        return offers?.firstOrNull()?.sellerName?.let { sellerNotCarrefour(it) } == true
                && offers?.firstOrNull()?.id != null
    }

    /**
     * Gives the first offer's id under the same seller test as isOffer, and an empty string when
     * the seller fails the test or the id is null.
     */
    override fun getOfferId(): String {
        if (offers?.firstOrNull()?.sellerName?.let { sellerNotCarrefour(it) } == true) {
            offers?.firstOrNull()?.id?.let {
                return it
            }
        }

        return ""
    }


    /**
     * The first offer comes back as MainOfferContract, so it is cast to Offer to reach
     * purchaseIndicators; the result is null when there are no offers.
     */
    override fun shippingPurchaseIndicator(): List<String>? {
        return (getFirstOffer() as? Offer)?.purchaseIndicators?.shipping
    }

    override fun setProductToBeNotifiedForOos(isProductBeNotifiedForOos: Boolean) {
        this.isNotifiedForOos = isProductBeNotifiedForOos
    }

    override fun isProductNotifiedForOos(): Boolean {
        return this.isNotifiedForOos
    }

    override fun setInMyList(inMyList: Boolean) {
        this.isInMyList = inMyList
    }

    override fun isInMyList(): Boolean {
        return isInMyList
    }

    override fun setMainOffer(mainOfferContract: MainOfferContract?) {
        this.mainOfferContract = mainOfferContract
    }

    override fun getFirstOffer(): MainOfferContract? = offers?.firstOrNull()

    /**
     * Gives an empty string when there are no offers or the shop name is null.
     */
    override fun getShopName(): String {
        return (getFirstOffer() as? Offer)?.shopName.orEmpty()
    }

    override fun getShopId(): String? {
        return (getFirstOffer() as? Offer)?.shopId
    }



    /**
     * Neither delivery type argument changes the result; it is the same as isBundledProductItem.
     */
    override fun isBundleApplicableForDeliveryType(
        appliedDeliveryType: String?,
        mDeliveryType: String?
    ): Boolean {
        return isBundledProductItem()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only productVariants and mDietary are written, in this order; every other field comes back
     * at its default after a Parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productVariants)
        parcel.writeParcelable(mDietary, flags)
    }

    /**
     * Naming the companion CREATOR gives the class a static field of that name, which is where
     * Android's Parcel looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<SingleSourceProduct> {
        /**
         * Reads the string and then the Parcelable, the order writeToParcel wrote them. The
         * class's own class loader is passed so that Dietary can be rebuilt.
         */
        override fun createFromParcel(parcel: Parcel): SingleSourceProduct {
            return SingleSourceProduct(
                parcel.readString(),
                parcel.readParcelable(SingleSourceProduct::class.java.classLoader)
            )
        }

        /**
         * Returns an array of nulls for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<SingleSourceProduct?> {
            return arrayOfNulls(size)
        }
    }
}
