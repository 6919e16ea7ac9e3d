/*
 * Models one product parsed from a JSON product response and exposes it through ProductContract to
 * listing, detail and cart code. Most getters return a parsed field directly. Identity, price and
 * stock first look at an attached main offer (mMainOffer or mMainOfferV3) and fall back to the
 * product's own fields, so setMainOffer changes what those getters return. The quantity rules
 * (minimum, maximum, increment and measure) feed unitListSteps, which builds the selectable
 * quantity steps. The secondary constructor and writeToParcel move a fixed field sequence through
 * an Android Parcel, and the companion object holds the CREATOR plus static helpers that build
 * sticker strings and format prices and quantities.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.api.model.productDetails.Categories
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.productv3.MainOfferV3
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.mapper.PdpPrinoNixToGeneralPrinoNixMapper
import com.jalladex.carrefouruae.feature.pdp.domain.model.Badges
import com.jalladex.carrefouruae.feature.pdp.domain.model.Classification
import com.jalladex.carrefouruae.feature.pdp.domain.model.CompetitiveAttribute
import com.jalladex.carrefouruae.feature.pdp.domain.model.Image
import com.jalladex.carrefouruae.feature.pdp.domain.model.Offer
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantOptionsMatrix
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Freshcuts
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.product.SelectedVariants
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import com.jalladex.persistence.data.product.model.AvailableProductVariants
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.PromoVoucher
import com.jalladex.persistence.data.product.model.SnsData
import com.jalladex.persistence.data.product.model.Unit
import com.cysanex.base.R
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.StringUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import app.picker.toBooleanOrFalse
import app.locale.LocaleHelper
import app.logging.Logger2
import app.pricing.PriceFormatter
import app.impression.getContextString
import java.text.DecimalFormat
import java.util.Locale
import java.util.Objects
import kotlin.math.roundToInt

@JsonIgnoreProperties(ignoreUnknown = true)
class Product() : ProductContract, AcceptableResponse {
    @SerializedName("bulkMessage")
    var mBulkMessage: String? = null

    @SerializedName("code")
    var productCodeId: String? = null

    @SerializedName("productId")
    var prodId: String? = null
    var mImage: String? = null
    var mQuantity: Int = 0
    @SerializedName("averageRating")
    var mAverageRating: Float = 0f
    @SerializedName("numberOfReviews")
    var mNumberOfReviews: Int? = null
    @SerializedName("onlineName")
    var mName: String? = null
    /**
     * getQuantityType rebuilds this value from the measure on every call, so anything assigned
     * here is replaced the next time that getter runs.
     */
    var mQuantityType: String? = null

    @SerializedName("unitType")
    var mUnitType: String? = null

    @SerializedName("description")
    var mDescription: String? = null
    /**
     * getOneQuantitySize copies mSize into this field before returning it, so the field mirrors
     * mSize after any call.
     */
    var mOneQuantitySize: String? = null
    @SerializedName("countryOrigin")
    var mCountryOrigin: String? = null
    @SerializedName("storageConditions")
    private var storageConditions: String? = null
    @SerializedName("preparationAndUSage")
    private var preparationAndUSage: String? = null
    @SerializedName("brandMarketingMessage")
    private var brandMarketingMessage: String? = null
    @SerializedName("safetyWarnings")
    private var safetyWarnings: String? = null

    /**
     * When this is null, getMaxToOrder falls back to 10. The same value is the upper bound of
     * unitListSteps.
     */
    @SerializedName("maxToOrder")
    var mMaxToOrder: Int? = null
    /**
     * This is a cache written by getQuantityIncrementValue. It holds mWeightIncrement, or 1.0 when
     * that is null.
     */
    var mQuantityIncrementValue: Double? = null
    /**
     * Only the parcel fills this field. getMinimumToOrder reads mMinimumWeightToOrder instead.
     */
    var mMinimumToOrder: Double = 0.0

    @SerializedName("variantOptionsMatrix")
    var variantOptionsMatrixData: VariantOptionsMatrix? = null

    /**
     * getPrice uses this top-level price only when neither main offer carries a price of its own.
     */
    @SerializedName("price")
    var mPrice: Price? = null

    @SerializedName("name")
    private var mediatorName: String? = null

    @SerializedName("freeDelivery")
    var mFreeDelivery: Boolean? = null

    /**
     * getSoldByWeight does not read this flag; it decides from mMeasure. The flag travels through
     * the parcel as one byte, and null is written as false.
     */
    @SerializedName("soldByWeight")
    var mSoldByWeight: Boolean? = false

    @SerializedName("classifications")
    var mClassifications: List<Classification>? = null

    @SerializedName("categories")
    var mCategories: List<Categories>? = null

    @SerializedName("stickers")
    var mStickers: List<Sticker>? = null

    @SerializedName("images")
    var mImages: List<Image>? = null

    /**
     * getQuantityOrSupplierText shows this value as the piece count next to the minimum weight.
     */
    @SerializedName("averageWeightByKg")
    var mAverageWeightByKg: Int = 0

    /**
     * getStock falls back to this when neither main offer carries a quantity. isOutOfStock reads
     * only this field.
     */
    @SerializedName("stock")
    var mStock: Stock? = null

    @SerializedName("productType")
    var mProductType: String? = null

    @SerializedName("productTypeDM51")
    private var productVariants: String? = null

    @SerializedName("supplier")
    var mSupplier: String? = null

    @SerializedName("brandName")
    var mBrandName: String? = null

    @SerializedName("yearOfWarranty")
    var mYearOfWarranty: String? = null
    @SerializedName("warrantyMessage")
    var mWarrantyMessage: String? = null
    @SerializedName("genuineStock")
    var mGenuineStock = false
    /**
     * Starts as an empty string. setTrackingRcs replaces it only with non-null values, so a null
     * argument keeps the previous value.
     */
    private var rcs: String? = ""
    private var indexInList = -1
    @SerializedName("deliveryTimeDescription")
    var mDeliveryTimeDescription: String? = null

    @SerializedName("serviceProducts")
    var mServiceProducts: List<ServiceProduct>? = null

    /**
     * There is no backing field, and every read yields null. The parsed service products come from
     * getServiceProductList instead.
     */
    val accidentalServiceProductList: List<ServiceProductContract>?
        get() = null
    @SerializedName("offers")
    private var otherOffers: List<MainOffer>? = null
    @SerializedName("isSubstituted")
    private var mIsSubstituted: Boolean = false
    var mIsSelected = false
    var mSelectedPosition: Int = 0

    /**
     * Read from the JSON key isLoved. After parsing, it changes only through setInMyList.
     */
    @SerializedName("isLoved")
    private var mIsInMyList = false

    @SerializedName("cashbackStickerVisible")
    var mCashbackStickerVisible: Boolean? = null

    /**
     * offerTypeString adds the share sticker when this value is positive and the cashback sticker
     * is hidden. getNumberOfPoints maps null to 0, and the parcel stores that 0.
     */
    @SerializedName("numberOfPoints")
    var mNumberOfPoints: Int? = 0

    /**
     * A null value reads as 0.0 through getFreeShippingThreshold and is parceled as 0.0.
     */
    @SerializedName("freeDeliveryThreshold")
    private var freeShippingThreshold: Double? = null

    @SerializedName("marketingText")
    var mMarketingText: String? = null
    @SerializedName("url")
    private var url: String? = null
    private var addToCartParams: String? = null

    @SerializedName("ingredients")
    private var ingredients: String? = null

    @SerializedName("allergyAdvice")
    private var allergyInformations: String? = null

    /**
     * Backs isCarrfourExpress. setIsCarrfourExpress can overwrite the parsed value, and
     * offerTypeString uses it to decide the now sticker.
     */
    @SerializedName("isExpressProduct")
    private var isExpressProduct: Boolean = false

    @SerializedName("isFBC")
    private var isFBC: Boolean = false

    @SerializedName("clickTrackingURL")
    private var clickTrackingURL: String? = null
    /**
     * The tracker is built once, on first access, from clickTrackingURL. A later change to
     * clickTrackingURL is not picked up, and a null URL gives a null tracker.
     */
    private val trackingUrlObj by lazy { clickTrackingURL?.let { ApigeeProductTrackableUrlImpl(it) } }

    @SerializedName("clickUrl")
    private var clickUrl: String? = null

    @SerializedName("availableVariants")
    private var availableVariants: List<AvailableProductVariants>? = null

    @SerializedName("selectedVariantInfo")
    internal var selectedVariantInfo: List<SelectedVariants>? = null

    @SerializedName("promoVoucher")
    var mPromoVoucher: PromoVoucher? = null

    @SerializedName("amendableOrders")
    var mAmendableOrders: List<ProductAmendableOrder>? = null

    @SerializedName("productCategoriesHearchi")
    private var productCategoriesHierarchy: String? = null

    @SerializedName("ean")
    private var barCode: String? = null

    @SerializedName("volumePrices")
    var mVolumePrices: List<Any>? = null

    @SerializedName("nature")
    var mNature: String? = null

    @SerializedName("multidimensional")
    var mMultidimensional: Boolean? = null

    @SerializedName("onDemand")
    var monDemand: Boolean? = null

    @SerializedName("summary")
    var mSummary: String? = null

    @SerializedName("priceRange")
    var mPriceRange: PriceRange? = null

    /**
     * getPrice, getProductId, getOfferId and isOffer check this offer before mMainOfferV3.
     * getMainOffer, and the getters built on it, prefer mMainOfferV3.
     */
    @SerializedName("mainOffer")
    var mMainOffer: MainOffer? = null
    var mMainOfferV3: MainOfferV3? = null

    @SerializedName("reviews")
    var mReviews: List<Review>? = null

    @SerializedName("size")
    var mSize: String? = null

    @SerializedName("warranty")
    var mWarranty: Boolean? = null

    /**
     * Drives both getSoldByWeight and getUnitType. Only a case-insensitive "Kilo" means the
     * product is sold by weight.
     */
    @SerializedName("measure")
    var mMeasure: String? = null

    @SerializedName("availableForPickup")
    var mAvailableForPickup: Boolean? = null

    @SerializedName("freeInstallation")
    var mfreeInstallation: Boolean? = null

    @SerializedName("baseOptions")
    var mBaseOptions: List<Any>? = null

    /**
     * This is the source of getQuantityIncrementValue. Null means a step of 1.0.
     */
    @SerializedName("weightIncrement")
    var mWeightIncrement: Double? = null

    @SerializedName("purchasable")
    var mPurchasable: Boolean? = null

    /**
     * The setter is private, so code outside this class can only read the flag. getIsPreOrder maps
     * null to false.
     */
    @SerializedName("preorder")
    var mPreorder: Boolean? = null
        private set

    @SerializedName("preorderDescription")
    var mPreOrderDescription: String? = null

    /**
     * This is the source of getMinimumToOrder. Null means a minimum of 1.0, which also becomes the
     * first entry of unitListSteps.
     */
    @SerializedName("minimumWeightToOrder")
    var mMinimumWeightToOrder: Double? = null

    @SerializedName("cashbackPoints")
    var mCashbackPoints: Double? = null

    /**
     * getRating returns mAverageRating, not this field.
     */
    @SerializedName("rating")
    private var rating: Float = 0f

    /**
     * Holds the resource id stored by setPayWithBnplIcon; it stays 0 until that setter is called.
     */
    private var bnpIconResourceId: Int = 0
    /**
     * setGonePayWithBnpl only ever sets this to true, and nothing in this class resets it.
     */
    private var mGonePayWithBnpl: Boolean = false
    /**
     * setCloudFlareValue sets this together with the matching flag on the price objects.
     */
    var isCloudFlare: Boolean = false
    var mIsUpSell: Boolean = false
    var mUpSellProductId: String? = null
    var mIsRecommendedProduct: Boolean = false
    var sellerTitle: String? = null
    var sellerImageUrl: String? = null
    var totalResult: Int? = null

    /**
     * These are instance properties, not companion constants. getProductType compares NONFOOD
     * case-insensitively, PLP_THUMBNAIL selects the thumbnail image, and the third value is the
     * shop code that the seller check excludes.
     */
    val NONFOOD = "NONFOOD"
    val PLP_THUMBNAIL = "plpThumbnail"
    val SELLER_CARREFOUR = "carrefour"

    /**
     * Defaults to true and is changed only through setVisibility.
     */
    var isVisible = true
    /**
     * Holds the bundle data. isBundledProductItem and getBundlePrinoNix look for a promo badge
     * whose type is BUNDLE_CAMPAIGN.
     */
    var badges: Badges? = null
    /**
     * isFreshCut is true only when this is non-null and has at least one customization.
     */
    var freshcuts: Freshcuts? = null

    /**
     * Resolves the id in this order: a product code on mMainOffer when its shop code is set and
     * differs from the excluded seller, then the same check on mMainOfferV3, then productCodeId,
     * then prodId. For example, an offer with shopCode "shopA" and productCode "P9" returns "P9"
     * even when productCodeId is set.
     */
    override fun getProductId(): String? {
        val mainOffer = mMainOffer
        if (mainOffer != null && sellerNotCarrefour(mainOffer)) {
            mainOffer.productCode?.let { return it }
        }
        val mainOfferV3 = mMainOfferV3
        if (mainOfferV3 != null && sellerNotCarrefour(mainOfferV3)) {
            mainOfferV3.productCode?.let { return it }
        }
        return productCodeId ?: prodId
    }

    /**
     * True only when shopCode is present and differs from the fixed seller constant. A null
     * shopCode counts as that seller, so an offer without a shop code never replaces the product's
     * own ids.
     */
    private fun sellerNotCarrefour(contract: MainOfferContract): Boolean {
        return contract.shopCode != null && contract.shopCode != SELLER_CARREFOUR
    }

    override fun getProductCode(): String? {
        return productCodeId
    }

    override fun getNature(): String? {
        return mNature
    }

    override fun getSupplier(): String? {
        return mSupplier
    }

    override fun getSize(): String? {
        return mSize
    }

    override fun getCampaignName(): String? {
        return null
    }

    /**
     * Uses the same offer order as getProductId but has no product-level fallback. It returns an
     * empty string unless one offer comes from another seller and has a product code.
     */
    override fun getOfferId(): String {
        val mainOffer = this.mMainOffer
        val mainOfferV3 = this.mMainOfferV3
        return when {
            mainOffer != null && sellerNotCarrefour(mainOffer) && mainOffer.productCode != null -> mainOffer.productCode!!
            mainOfferV3 != null && sellerNotCarrefour(mainOfferV3) && mainOfferV3.productCode != null -> mainOfferV3.productCode!!
            else -> ""
        }
    }

    /**
     * Skips the offer lookup that getProductId performs, so analytics gets the product's own code,
     * or prodId when that code is null.
     */
    override fun getProductIdForAnalytics(): String? {
        return if (productCodeId != null) productCodeId
        else prodId
    }

    override fun isSnSAvailable(): Boolean? {
        return false
    }

    override fun isFbc(): Boolean? {
        return isFBC
    }

    /**
     * Reads mMinimumWeightToOrder, not mMinimumToOrder, and defaults to 1.0. getMinimumQuantity,
     * getMinimumQuantityForWeight and unitListSteps all derive from this value.
     */
    override fun getMinimumToOrder(): Double {
        return if (mMinimumWeightToOrder != null) mMinimumWeightToOrder!! else 1.0
    }

    /**
     * Defaults to 10 when mMaxToOrder is null. unitListSteps stops adding steps once this value is
     * reached.
     */
    override fun getMaxToOrder(): Int {
        return if (mMaxToOrder != null) mMaxToOrder!! else 10
    }

    /**
     * Matches mMeasure against "Kilo" ignoring case. A null measure gives false, because Kotlin's
     * String?.equals accepts a null receiver.
     */
    override fun getSoldByWeight(): Boolean {
        return mMeasure.equals("Kilo", ignoreCase = true)
    }

    override fun getQuantity(): Int {
        return mQuantity
    }

    override fun isCarrfourExpress(): Boolean {
        return isExpressProduct
    }

    override fun getCashbackPoints(): Double {
        return mCashbackPoints ?: 0.0
    }

    override fun getFreeShippingThreshold(): Double {
        return freeShippingThreshold ?: 0.0
    }

    override fun getBarCode(): String? {
        return barCode
    }

    val productBarCode: String?
        get() = barCode

    override fun getIsPreOrder(): Boolean {
        return mPreorder ?: false
    }

    override fun getIsUpSell(): Boolean {
        return mIsUpSell
    }

    override fun isSampleProduct(): Boolean? {
        return false
    }

    override fun getRating(): Float {
        return mAverageRating
    }

    override fun getReviewCount(): Int {
        return mNumberOfReviews ?: 0
    }

    /**
     * This getter changes the field: a case-insensitive NONFOOD match, such as "nonfood", is
     * stored back as "NONFOOD", so both the getter and the parcel carry the upper-case form.
     */
    override fun getProductType(): String? {
        if (mProductType.equals(NONFOOD, ignoreCase = true)) {
            mProductType = "NONFOOD"
        }
        return mProductType
    }

    override fun getProductIdForCartService(): String? {
        return if (productCodeId != null) productCodeId
        else prodId
    }

    override fun getTrackingRcs(): String? {
        return rcs
    }

    override fun getCategory(): List<Categories>? {
        return mCategories
    }

    /**
     * Returns the first non-null price in the order mMainOffer, mMainOfferV3, mPrice. An attached
     * offer price therefore hides the top-level price.
     */
    override fun getPrice(): PriceContract? {
        val mainOffer = mMainOffer
        val mainOfferV3 = mMainOfferV3
        return when {
            mainOffer?.price != null -> mainOffer.price
            mainOfferV3?.price != null -> mainOfferV3.price
            else -> mPrice
        }
    }

    override fun getClassificationList(): List<ClassificationContract>? {
        return mClassifications
    }

    /**
     * When an offer carries a quantity, a stock object is built from that quantity instead of
     * using mStock, and mMainOffer is checked before mMainOfferV3. isOutOfStock does not go
     * through this path.
     */
    override fun getStock(): StockContract? {
        mMainOffer?.quantity?.let { return getMPStock(it.toInt()) }
        mMainOfferV3?.quantity?.let { return getMPStock(it.toInt()) }
        return mStock
    }

    override fun getMMarketingMessage(): String? {
        return mMarketingText
    }

    override fun getDeliveryTimeDescription(): String? {
        return mDeliveryTimeDescription
    }

    /**
     * Never returns null. It gives mName when non-empty, otherwise mediatorName when non-empty,
     * otherwise an empty string.
     */
    override fun getName(): String? {
        if (mName.isNullOrEmpty().not()) {
            return mName
        }
        return if (mediatorName.isNullOrEmpty().not()) {
            mediatorName
        } else ""
    }

    /**
     * Takes the first promo badge of type BUNDLE_CAMPAIGN and maps it with a mapper built for the
     * given indicator. Because the call uses a plain let, the mapper's map is also called with
     * null when no such badge exists.
     */
    override fun getBundlePrinoNix(shippingPurchaseIndicator: String?): PrinoNix? {
        val prinoNixMapper = PdpPrinoNixToGeneralPrinoNixMapper(shippingPurchaseIndicator)
        return badges?.promoBadgesList?.firstOrNull { it.type == "BUNDLE_CAMPAIGN" }
            .let(prinoNixMapper::map)
    }

    override fun getNumberOfPoints(): Int {
        return if (mNumberOfPoints != null) mNumberOfPoints!! else 0
    }

    override fun getCampaignId(): String? {
        return null
    }

    /**
     * Returns "kilo" for a Kilo measure and "Piece" otherwise. getQuantityType prefixes this with
     * "Per ", which gives "Per kilo" or "Per Piece".
     */
    override fun getUnitType(): String {
        return if (mMeasure != null && mMeasure.equals("Kilo", ignoreCase = true))
            "kilo"
        else
            "Piece"
    }

    override fun getReviewList(): List<ReviewContract>? {
        return mReviews
    }

    /**
     * Keeps only images whose format is pdp and whose imageType is gallery, both compared ignoring
     * case, in their original order. A null list, an empty list and a list with no match all give
     * an empty list.
     */
    override fun getGalleryList(): List<Image> {
        val galleryList = ArrayList<Image>()
        if (!mImages.isNullOrEmpty()) {
            mImages?.forEach {
                if (it.format.equals("pdp", ignoreCase = true) &&
                    it.imageType.equals("gallery", ignoreCase = true)
                ) {
                    galleryList.add(it)
                }
            }
            return galleryList
        }
        return emptyList()
    }

    /**
     * Unlike the gallery filter, this match on pdpPreview is case-sensitive, and it returns the
     * image's image field rather than its url.
     */
    val pdpPreviewImage: String?
        get() {
            if (!mImages.isNullOrEmpty()) {
                return mImages?.firstOrNull { it.format.equals("pdpPreview") }?.image
            }
            return null
        }

    override fun getServiceProductList(): List<ServiceProductContract>? {
        return mServiceProducts
    }

    override fun getOtherOffers(): List<MainOffer>? {
        return otherOffers
    }

    /**
     * On every call this stores the first image's URL in mImage. The first image whose format
     * matches PLP_THUMBNAIL ignoring case wins; otherwise the first image's URL is returned, or
     * null when there are no images.
     */
    override fun getThumbnailImage(): String? {
        mImage = mImages?.firstOrNull()?.url

        mImages?.forEach {
            if (it.format.equals(PLP_THUMBNAIL, true)) {
                return it.url
            }
        }

        return mImage
    }

    override fun getMarketingDescText(): String? {
        return mMarketingText
    }

    /**
     * StringUtils.getNonNullString is applied to addToCartParams, so callers always receive a
     * String and never null.
     */
    override fun getAddToCartParams(): String {
        return StringUtils.getNonNullString(addToCartParams)
    }

    override fun getAllergyInformations(): String? {
        return allergyInformations
    }

    override fun getAmendableOrders(): List<ProductAmendableOrder>? {
        return mAmendableOrders
    }

    override fun getPromoVoucher(): PromoVoucher? {
        return mPromoVoucher
    }

    override fun getIngredients(): String? {
        return ingredients
    }

    override fun getStorageConditions(): String? {
        return storageConditions
    }

    override fun getPreparationAndUSage(): String? {
        return preparationAndUSage
    }

    override fun getBrandMarketingMessage(): String? {
        return brandMarketingMessage
    }

    override fun getSafetyWarnings(): String? {
        return safetyWarnings
    }

    override fun getBrandName(): String? {
        return mBrandName
    }

    override fun getBulkMessage(): String? {
        return mBulkMessage
    }

    override fun getGenuineStock(): Boolean {
        return mGenuineStock
    }

    override fun getPreOrderDescription(): String? {
        return mPreOrderDescription
    }

    override fun getVariantOptionsMatrix(): VariantOptionsMatrix? {
        return variantOptionsMatrixData
    }

    override fun getCompetitiveAttributes(): CompetitiveAttribute? {
        return null
    }

    override fun getDietaryLifestyle(): List<DietaryContract>? {
        return null
    }

    override fun getDietaryPreference(): List<DietaryContract>? {
        return null
    }

    /**
     * Prefers mMainOfferV3. getFirstOffer, getPaymentPromos, shippingPurchaseIndicator and
     * getShopName all go through this getter.
     */
    override fun getMainOffer(): MainOfferContract? {
        return mMainOfferV3 ?: mMainOffer
    }

    override fun getFirstOffer(): MainOfferContract? {
        return getMainOffer()
    }

    override fun getPaymentPromos(): List<PaymentPromos>? {
        return getMainOffer()?.paymentPromoList
    }

    /** Null when the main offer is not an Offer. */
    override fun shippingPurchaseIndicator(): List<String>? {
        return (getMainOffer() as? Offer)?.purchaseIndicators?.shipping
    }

    override fun getShopId(): String {
        return ""
    }

    /**
     * Returns the main offer's shop name first and falls back to the supplier when the offer or
     * its shop name is null.
     */
    override fun getShopName(): String? {
        return getMainOffer()?.shopName ?: getSupplier()
    }

    override fun freshCut(): Freshcuts? {
        return freshcuts
    }

    /**
     * Clears both offer fields before storing, so the contract lands in the field that matches its
     * runtime type. Null, or any other MainOfferContract implementation, leaves both fields null.
     */
    override fun setMainOffer(contract: MainOfferContract?) {
        mMainOffer = null
        mMainOfferV3 = null
        when (contract) {
            is MainOffer -> mMainOffer = contract
            is MainOfferV3 -> mMainOfferV3 = contract
        }
    }

    override fun getStickers(): List<Sticker>? {
        return mStickers
    }

    /**
     * Copies mSize into mOneQuantitySize before returning it, so the two always match after this
     * call.
     */
    override fun getOneQuantitySize(): String? {
        mOneQuantitySize = mSize
        return mOneQuantitySize
    }

    override fun getAverageWeightByKg(): Int {
        return mAverageWeightByKg
    }

    override fun getBrandCode(): String? {
        return null
    }

    override fun getYearOfWarranty(): String? {
        return mYearOfWarranty
    }

    override fun getWarrantyMessage(): String? {
        return mWarrantyMessage
    }

    override fun setProductTrackingUrlData(contract: TrackingUrlsContract?) {}

    /**
     * A null argument is ignored, so the last non-null value, or the initial empty string,
     * remains.
     */
    override fun setTrackingRcs(rcs: String?) {
        if (rcs != null) {
            this.rcs = rcs
        }
    }

    override fun getCountryOrigin(): String? {
        return mCountryOrigin
    }

    override fun getProductVariants(): String {
        return if (productVariants != null) productVariants!! else ""
    }

    override fun getDescription(): String? {
        return mDescription
    }

    override fun getUpSellProductId(): String? {
        return mUpSellProductId
    }

    override fun getTrackingUrl(): TrackingUrlsContract? {
        return trackingUrlObj
    }

    override fun getEmptyString(): String {
        return ""
    }

    /**
     * Requires a non-null freshcuts whose customizations list is non-empty. A null customizations
     * list counts as false.
     */
    override fun isFreshCut(): Boolean {
        return Objects.nonNull(freshcuts)
            .and(freshcuts?.customizations?.isNotEmpty() ?: false)
    }

    /**
     * True only when a bundle badge exists and checkBundleApplicability accepts the store. The
     * first argument is matched against stores and POS lists, and the second is passed to the
     * bundle mapper.
     */
    override fun isBundleApplicableForDeliveryType(shippingPurchaseIndicator: String?, deliveryType: String?): Boolean {
        return isBundledProductItem() && checkBundleApplicability(shippingPurchaseIndicator, deliveryType)
    }

    override fun getMinBuyingValue(): String? {
        return null
    }

    override fun getDiscountedMinBuyingValue(): String? {
        return null
    }

    override fun adId(): String = ""

    override fun isCashbackStickerVisible(): Boolean {
        return mCashbackStickerVisible ?: false
    }

    override fun setInMyList(inMyList: Boolean) {
        mIsInMyList = inMyList
    }

    override fun isInMyList(): Boolean {
        return mIsInMyList
    }

    /**
     * Checks mMainOffer first. If its shop code is null or the excluded seller, it returns false
     * at once without looking at mMainOfferV3. Otherwise an offer with a product code returns
     * true, and the V3 offer is examined only when mMainOffer is null or has no product code.
     */
    override fun isOffer(): Boolean? {
        val mainOffer = mMainOffer
        if (mainOffer != null) {
            if (!sellerNotCarrefour(mainOffer)) {
                return false
            }
            if (mainOffer.productCode != null) {
                return true
            }
        }
        val mainOfferV3 = mMainOfferV3
        if (mainOfferV3 != null) {
            if (!sellerNotCarrefour(mainOfferV3)) {
                return false
            }
            if (mainOfferV3.productCode != null) {
                return true
            }
        }
        return false
    }

    /**
     * Compares mStock's status with the exact lowercase "outofstock", the same value getMPStock
     * produces. Offer quantities are not consulted here.
     */
    val isOutOfStock: Boolean
        get() = mStock != null && mStock?.stockLevelStatus == "outofstock"

    override fun getMinQuantity(): Double? {
        return 0.0
    }

    /**
     * Rounds the minimum to the nearest Int using roundToInt's half-up rule, so 0.5 gives 1 and
     * 0.4 gives 0.
     */
    override fun getMinimumQuantity(): Int {
        return getMinimumToOrder().roundToInt()
    }

    override fun getSnsData(): SnsData? {
        return null
    }

    /**
     * Stores mWeightIncrement, or 1.0 when it is null, in mQuantityIncrementValue and returns it.
     * The result is therefore the weight increment or 1.0.
     */
    override fun getQuantityIncrementValue(): Double {
        mQuantityIncrementValue = mWeightIncrement ?: java.lang.Double.valueOf(1.0)
        return if (mQuantityIncrementValue != null) mQuantityIncrementValue!! else 0.0
    }

    /**
     * Rebuilt from getUnitType on every call and cached in mQuantityType before being returned.
     */
    override fun getQuantityType(): String {
        mQuantityType = "Per " + getUnitType()
        return mQuantityType!!
    }

    override fun isRecommendedProduct(): Boolean {
        return mIsRecommendedProduct
    }

    override fun setIsRecommendedProduct(isRecommendedProduct: Boolean) {
        mIsRecommendedProduct = isRecommendedProduct
    }

    /**
     * unitListSteps rebuilds the whole step list on every call; nothing is cached.
     */
    override fun getUnitList(): List<Unit> {
        return unitListSteps
    }

    /**
     * Builds the quantity choices from getMinimumToOrder up to getMaxToOrder in steps of
     * getQuantityIncrementValue. unitValue holds the display text and quantity holds the truncated
     * Int. Weight example: minimum 0.5, increment 0.5 and max 2 give unitValues 0.5, 1.00, 1.50
     * and 2.00, with quantities 0, 1, 1 and 2.
     */
    val unitListSteps: List<Unit>
        get() {
            val list: MutableList<Unit> = ArrayList()
            // A zero increment skips the loop below and leaves only the start unit. That happens
            // for a weight product when AndroidUtils.containsArabic finds Arabic characters in the
            // increment text.
            val qtyIncrValue = if (getSoldByWeight() && AndroidUtils.containsArabic(getQuantityIncrementValue().toString()))
                0.0
            else
                getQuantityIncrementValue()

            Logger2.log("Quantity increment value in model : $qtyIncrValue")
            var qtyStartValue = getMinimumToOrder()
            Logger2.log("Quantity increment value start value in model : $qtyStartValue")
            val startUnit = Unit()
            // The quantity is truncated, so a 0.5 kg start gives quantity 0 while unitValue keeps
            // "0.5". Piece products show the truncated number as their text.
            val startQuantity = qtyStartValue.toInt()
            startUnit.quantity = startQuantity
            if (getSoldByWeight()) {
                startUnit.unitValue = qtyStartValue.toString()
            } else {
                startUnit.unitValue = startQuantity.toString()
            }
            list.add(startUnit)

            // The loop ends as soon as the running value reaches the maximum, and a non-positive
            // increment skips it entirely. Piece example: minimum 1.0, increment 1.0 and max 10
            // give steps 1 through 10.
            while (qtyIncrValue > 0 && qtyStartValue < getMaxToOrder()) {
                Logger2.log("Quantity increment value value before adding :$qtyStartValue")
                qtyStartValue += qtyIncrValue
                Logger2.log("Quantity increment value value after addition :$qtyStartValue")
                val stepUnit = Unit()
                // The Int quantity is taken before the clamp below, so a 2.5 kg overshoot with max
                // 2 keeps quantity 2 while the text shows 2.00.
                val stepQuantity = qtyStartValue.toInt()
                stepUnit.quantity = stepQuantity
                if (getSoldByWeight()) {
                    // Only weight steps are clamped to the maximum, and the clamped value also
                    // ends the loop on the next check.
                    if (qtyStartValue > getMaxToOrder()) {
                        qtyStartValue = getMaxToOrder().toDouble()
                    }
                    // Locale.ENGLISH keeps a dot as the decimal separator and Latin digits
                    // whatever the device locale is.
                    stepUnit.unitValue = String.format(Locale.ENGLISH, "%.2f", qtyStartValue)
                    Logger2.log("Quantity increment value value after format :${stepUnit.unitValue}")
                } else {
                    stepUnit.unitValue = stepQuantity.toString()
                }

                list.add(stepUnit)
            }
            return list
        }

    override fun getMinimumQuantityForWeight(): Double {
        return getMinimumToOrder()
    }

    override fun getGonePayWithBnpl(): Boolean {
        return mGonePayWithBnpl
    }

    /**
     * Maps the bundle badge with a null indicator and reads bundleInfo.mixAndMatch, which
     * toBooleanOrFalse converts to a Boolean.
     */
    override fun isMixNMatchBundle(): Boolean =
        getBundlePrinoNix(null)?.bundleInfo?.mixAndMatch.toBooleanOrFalse()

    override fun setGonePayWithBnpl() {
        mGonePayWithBnpl = true
    }

    /**
     * A stock level below 1 maps to outofstock and anything else to instock, and the level is
     * kept. For example, 0 gives outofstock with level 0, and 3 gives instock with level 3.
     */
    private fun getMPStock(stockLevel: Int): StockContract {
        return if (stockLevel < 1) Stock("outofstock", stockLevel) else Stock("instock", stockLevel)
    }

    override fun isSponsored(): Boolean {
        return false
    }

    override fun isSponsoreCarousel(): Boolean {
        return false
    }

    override fun getVisibility(): Boolean {
        return isVisible
    }

    override fun setVisibility(visible: Boolean) {
        isVisible = visible
    }

    override fun setIsCarrfourExpress(isCarrefourExpress: Boolean) {
        isExpressProduct = isCarrefourExpress
    }

    /**
     * True when any promo badge has type BUNDLE_CAMPAIGN, the same type string that
     * getBundlePrinoNix looks up.
     */
    override fun isBundledProductItem(): Boolean = badges?.promoBadgesList?.any {
        it.type == "BUNDLE_CAMPAIGN"
    }.toBooleanOrFalse()

    override fun setPayWithBnplIcon(resourceId: Int) {
        bnpIconResourceId = resourceId
    }

    override fun getPayWithBnplIcon(): Int {
        return bnpIconResourceId
    }

    /**
     * Pushes the flag to this product, to mMainOffer's price and to mPrice. mMainOfferV3's price
     * is not touched here.
     */
    fun setCloudFlareValue(cloudFlare: Boolean) {
        isCloudFlare = cloudFlare
        mMainOffer?.mPrice?.isCloudFlare = cloudFlare
        mPrice?.isCloudFlare = cloudFlare
    }

    override fun getProductCategoriesHierarchy(): String {
        return productCategoriesHierarchy ?: ""
    }

    /**
     * True when at least one of the four how-to-use texts is non-empty. TextUtils.isEmpty treats
     * null as empty.
     */
    override fun showHowToUseSection(): Boolean {
        return !TextUtils.isEmpty(storageConditions) || !TextUtils.isEmpty(preparationAndUSage) ||
                !TextUtils.isEmpty(brandMarketingMessage) || !TextUtils.isEmpty(safetyWarnings)
    }

    /**
     * Checks the bundle's enabled/disabled POS lists against the store serving the given purchase indicator.
     */
    private fun checkBundleApplicability(purchaseIndicator: String?, deliveryType: String?): Boolean {
        // The bundle info comes from a mapping built with deliveryType, while the store and POS
        // lookups below use purchaseIndicator.
        val bundleInfo = getBundlePrinoNix(deliveryType)?.bundleInfo
        // Only an Offer main offer provides stores. Any other offer type leaves stores null, and
        // the method then returns false.
        val stores = (getMainOffer() as? Offer)?.stores

        // For the standard delivery value, a store tagged DEFAULT also matches; any other
        // indicator needs an exact match, ignoring case. Only the first matching store's id is
        // used.
        val isStoreIdMatched =
            stores?.firstOrNull((if (purchaseIndicator == DeliveryTypeCategory.STANDARD.value) {
                {
                    it.purchaseIndicator.equals(purchaseIndicator, true) ||
                            it.purchaseIndicator.equals(
                                "DEFAULT",
                                true
                            )
                }
            } else {
                {
                    it.purchaseIndicator.equals(purchaseIndicator, true)
                }
            }))?.id
        // POS entries are chosen with the same standard-or-DEFAULT rule as the stores, and only
        // the first matching entry's posList counts.
        val enabledPOS =
            bundleInfo?.enabledPOS?.firstOrNull((if (purchaseIndicator == DeliveryTypeCategory.STANDARD.value) {
                {
                    it.serviceType.equals(purchaseIndicator, true) ||
                            it.serviceType.equals(
                                "DEFAULT",
                                true
                            )
                }
            } else {
                {
                    it.serviceType.equals(purchaseIndicator, true)
                }
            }
                    ))?.posList
        val disabledPOS =
            bundleInfo?.disabledPOS?.firstOrNull((if (purchaseIndicator == DeliveryTypeCategory.STANDARD.value) {
                {
                    it.serviceType.equals(
                        purchaseIndicator,
                        true
                    ) || it.serviceType.equals("DEFAULT", true)
                }
            } else {
                {
                    it.serviceType.equals(purchaseIndicator, true)
                }
            }))?.posList
        // A non-empty enabled list takes priority and must contain the store id. Otherwise a
        // non-empty disabled list must not contain it, and with neither list the bundle does not
        // apply. Example: standard indicator, store {DEFAULT, "S1"} and enabled [{DEFAULT,
        // ["S1"]}] give true; with no enabled list and disabled ["S1"], the result is false.
        if (isStoreIdMatched == null) return false
        return when {
            !enabledPOS.isNullOrEmpty() -> {
                enabledPOS.contains(isStoreIdMatched)
            }
            !disabledPOS.isNullOrEmpty() -> {
                disabledPOS.contains(isStoreIdMatched).not()
            }
            else -> false
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on one side only shifts every later read. mMainOffer, mMainOfferV3 and the other
     * fields not listed here stay at their defaults.
     */
    constructor(parcel: Parcel) : this() {
        mBulkMessage = parcel.readString()
        productCodeId = parcel.readString()
        prodId = parcel.readString()
        mImage = parcel.readString()
        mQuantity = parcel.readInt()
        mAverageRating = parcel.readFloat()
        // Values written through getters come back already defaulted, so a null review count, max
        // order, point count and threshold return as 0, 10, 0 and 0.0.
        mNumberOfReviews = parcel.readInt()
        mName = parcel.readString()
        mQuantityType = parcel.readString()
        mUnitType = parcel.readString()
        mDescription = parcel.readString()
        mOneQuantitySize = parcel.readString()
        mCountryOrigin = parcel.readString()
        storageConditions = parcel.readString()
        preparationAndUSage = parcel.readString()
        brandMarketingMessage = parcel.readString()
        safetyWarnings = parcel.readString()
        mMaxToOrder = parcel.readInt()
        mMinimumToOrder = parcel.readDouble()
        mQuantityIncrementValue = parcel.readDouble()
        // Each nested parcelable is read with its class's own loader, so the framework can create
        // the right type.
        variantOptionsMatrixData = parcel.readParcelable(VariantOptionsMatrix::class.java.classLoader)

        mPrice = parcel.readParcelable(Price.CREATOR.javaClass.classLoader)

        // Booleans travel as one byte, with 1 meaning true. A nullable flag that was null comes
        // back as false.
        mSoldByWeight = parcel.readByte() != 0.toByte()
        mFreeDelivery = parcel.readByte() != 0.toByte()
        // createTypedArrayList pairs with writeTypedList on the writing side, and a list written
        // as null reads back as null.
        mClassifications = parcel.createTypedArrayList(Classification.CREATOR)
        mCategories = parcel.createTypedArrayList(Categories.CREATOR)
        mStickers = parcel.createTypedArrayList(Sticker.CREATOR)
        mImages = parcel.createTypedArrayList(Image.CREATOR)
        mAverageWeightByKg = parcel.readInt()
        mStock = parcel.readParcelable(Stock::class.java.classLoader)

        mProductType = parcel.readString()
        mSupplier = parcel.readString()
        mBrandName = parcel.readString()
        mYearOfWarranty = parcel.readString()
        mWarrantyMessage = parcel.readString()
        mGenuineStock = parcel.readByte() != 0.toByte()
        mDeliveryTimeDescription = parcel.readString()
        mServiceProducts = parcel.createTypedArrayList(ServiceProduct.CREATOR)
        otherOffers = parcel.createTypedArrayList(MainOffer.CREATOR)
        mIsSelected = parcel.readByte() != 0.toByte()
        mSelectedPosition = parcel.readInt()
        mIsInMyList = parcel.readByte() != 0.toByte()
        mCashbackStickerVisible = parcel.readByte() != 0.toByte()
        mNumberOfPoints = parcel.readInt()
        freeShippingThreshold = parcel.readDouble()
        mMarketingText = parcel.readString()
        url = parcel.readString()
        addToCartParams = parcel.readString()
        ingredients = parcel.readString()
        allergyInformations = parcel.readString()
        isExpressProduct = parcel.readByte() != 0.toByte()
        isFBC = parcel.readByte() != 0.toByte()
        // mMainOffer is not restored from the parcel, so it is null here, and any restored mPrice
        // gets isMarketPlace set to true. This line reads nothing from the parcel, so the order of
        // reads is unaffected.
        mPrice?.isMarketPlace = mMainOffer?.price == null
        clickTrackingURL = parcel.readString()
        clickUrl = parcel.readString()
        availableVariants = parcel.createTypedArrayList(AvailableProductVariants.CREATOR)
        selectedVariantInfo = parcel.createTypedArrayList(SelectedVariants.CREATOR)
        mPromoVoucher = parcel.readParcelable(PromoVoucher::class.java.classLoader)
        mAmendableOrders = parcel.createTypedArrayList(ProductAmendableOrder.CREATOR)
        productCategoriesHierarchy = parcel.readString()
        badges = parcel.readParcelable(Badges::class.java.classLoader)
        freshcuts = parcel.readParcelable(Freshcuts::class.java.classLoader)
    }

    /**
     * Several entries are written through getters rather than fields, so the parcel carries
     * derived values: getName's fallback, the rebuilt quantity type and one-quantity size, and the
     * upper-case product type. The order must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, pos: Int) {
        parcel.writeString(mBulkMessage)
        parcel.writeString(productCodeId)
        parcel.writeString(prodId)
        parcel.writeString(mImage)
        parcel.writeInt(getQuantity())
        parcel.writeFloat(getRating())
        parcel.writeInt(getReviewCount())
        parcel.writeString(getName())
        parcel.writeString(getQuantityType())
        parcel.writeString(getUnitType())
        parcel.writeString(getDescription())
        parcel.writeString(getOneQuantitySize())
        parcel.writeString(mCountryOrigin)
        parcel.writeString(storageConditions)
        parcel.writeString(preparationAndUSage)
        parcel.writeString(brandMarketingMessage)
        parcel.writeString(safetyWarnings)
        parcel.writeInt(getMaxToOrder())
        parcel.writeDouble(getMinimumToOrder())
        parcel.writeDouble(getQuantityIncrementValue())
        parcel.writeParcelable(variantOptionsMatrixData, pos)
        parcel.writeParcelable(mPrice, pos)
        parcel.writeByte(if (mSoldByWeight == true) 1 else 0)
        parcel.writeByte(if (mFreeDelivery == true) 1 else 0)
        parcel.writeTypedList(mClassifications)
        parcel.writeTypedList(mCategories)
        parcel.writeTypedList(mStickers)
        parcel.writeTypedList(mImages)
        parcel.writeInt(getAverageWeightByKg())
        parcel.writeParcelable(mStock, pos)
        parcel.writeString(getProductType())
        parcel.writeString(getSupplier())
        parcel.writeString(getBrandName())
        parcel.writeString(mYearOfWarranty)
        parcel.writeString(mWarrantyMessage)
        parcel.writeByte(if (getGenuineStock()) 1 else 0)
        parcel.writeString(getDeliveryTimeDescription())
        parcel.writeTypedList(mServiceProducts)
        parcel.writeTypedList(otherOffers)
        parcel.writeByte(if (mIsSelected) 1 else 0)
        parcel.writeInt(mSelectedPosition)
        parcel.writeByte(if (isInMyList()) 1 else 0)
        parcel.writeByte((if (mCashbackStickerVisible == true) 1 else 0).toByte())
        parcel.writeInt(getNumberOfPoints())
        parcel.writeDouble(getFreeShippingThreshold())
        parcel.writeString(mMarketingText)
        parcel.writeString(url)
        parcel.writeString(addToCartParams)
        parcel.writeString(ingredients)
        parcel.writeString(allergyInformations)
        parcel.writeByte(if (isExpressProduct) 1 else 0)
        parcel.writeByte(if (isFBC) 1 else 0)
        parcel.writeString(clickTrackingURL)
        parcel.writeString(clickUrl)
        parcel.writeTypedList(availableVariants)

        parcel.writeTypedList(selectedVariantInfo)
        parcel.writeParcelable(mPromoVoucher, pos)
        parcel.writeTypedList(mAmendableOrders)
        parcel.writeString(productCategoriesHierarchy)
        parcel.writeParcelable(badges, pos)
        parcel.writeParcelable(freshcuts, pos)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val QUANTITY_INCREMENT_VALUE_DEFAULT: Double = 0.0

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Adds a pipe before the name unless the builder is still empty, so tokens come out
         * pipe-separated with no leading separator.
         */
        private fun setSticker(sticker: StringBuilder, stickerName: String)
        {
            if (sticker.toString().isEmpty()) {
                sticker.append(stickerName)
            } else {
                sticker.append("|").append(stickerName)
            }
        }

        /**
         * Builds a pipe-separated tag list in the fixed order share, now, bulk. Example: 5 points
         * with the cashback sticker hidden, an express product with nowOrNow true and a non-empty
         * bulk message give "share|now|bulk". When no condition holds, the result is an empty
         * string.
         */
        fun offerTypeString(product: CommonProductContract, nowOrNow: Boolean): String
        {
            val sticker = StringBuilder()
            if (product.numberOfPoints > 0 && !product.isCashbackStickerVisible)
            {
                setSticker(sticker, "share")
            }
            if (product.isCarrfourExpress && nowOrNow)
            {
                setSticker(sticker, "now")
            }

            val bulkMessage = product.bulkMessage
            if (bulkMessage.isNullOrEmpty().not())
            {
                setSticker(sticker, "bulk")
            }
            return sticker.toString()
        }

        /**
         * Formats a price with its currency symbol.
         */
        fun formatPriceCurrency(context: Context?, formattedPrice: Double?, currencySymbol: String?): String {
            // When isLebanon is true, the price is shown as a grouped whole number, such as
            // 1234567.0 as 1,234,567 under an English default locale, and placed with the symbol
            // into generic_product_price_formatter_lbp. Other markets delegate to PriceFormatter,
            // and a null context returns an empty string.
            context?.run {
                if (CountryConfigManager.isLebanon(this)) {
                    return String.format(Locale.getDefault(), this.getString(R.string.generic_product_price_formatter_lbp),
                        DecimalFormat("#,###,###").format(formattedPrice), currencySymbol)
                } else {
                    return PriceFormatter.formatPrice(this, formattedPrice, currencySymbol)
                }
            } ?: kotlin.run {
                return ""
            }
        }

        /**
         * Same branches and same output as formatPriceCurrency.
         */
        fun formatPriceCurrencyV2(context: Context?, formattedPrice: Double?, currencySymbol: String?): String {
            context?.run {
                if (CountryConfigManager.isLebanon(this)) {
                    return String.format(Locale.getDefault(), this.getString(R.string.generic_product_price_formatter_lbp),
                        DecimalFormat("#,###,###").format(formattedPrice), currencySymbol)
                } else {
                    return PriceFormatter.formatPrice(this, formattedPrice, currencySymbol)
                }
            } ?: kotlin.run {
                return ""
            }
        }

        /**
         * When isLebanon is true, the value goes to ProductPriceHelper.formatCurrencyValue with
         * the currency stored in the base shared preferences. Elsewhere formatPriceDecimals
         * formats it using the application context, not the one passed in. A null price or a null
         * context gives an empty string.
         */
        fun formatPriceCurrencyForProduct(context: Context?, formattedPrice: Double?, currency: String): String {
            context?.run {
                if (CountryConfigManager.isLebanon(this)) {
                    return formattedPrice?.let {
                        ProductPriceHelper.formatCurrencyValue(
                            this,
                            it,
                            currency,
                            AppComponentHolder.getComponent().baseSharedPreferences().getSelectedCurrency()
                        )
                    }.orEmpty()
                } else {
                    formattedPrice?.let {
                        return ProductPriceHelper.formatPriceDecimals(CarrefourApplication.getInstance().applicationContext, it)
                    } ?: kotlin.run {
                        return ""
                    }
                }
            } ?: kotlin.run {
                return ""
            }
        }

        /**
         * The branch order matters: RTL is checked first and formats with Locale.ENGLISH. The
         * grouped whole-number pattern applies only when the selected currency equals the
         * cashback_currency string, ignoring case. The RTL pattern receives price, currency,
         * totalText, while the other two receive totalText first, so the string resources must use
         * the matching argument order.
         */
        fun formatPriceCurrencyForEW(context: Context?, formattedPrice: Double?, currency: String, totalText: String): String {
            return context?.let {
                when {
                    LocaleHelper.isRtl(it) -> String.format(
                        Locale.ENGLISH,
                        it.getString(com.jalladex.carrefouruae.R.string.generic_product_price_formatter_ar_ew),
                        formattedPrice,
                        currency,
                        totalText
                    )

                    CountryConfigManager.getSelectedCurrency2()
                        .equals(
                            getContextString(it, com.jalladex.carrefouruae.R.string.cashback_currency),
                            true
                        ) -> String.format(
                        Locale.getDefault(),
                        it.getString(com.jalladex.carrefouruae.R.string.generic_product_price_formatter_lbp_ew),
                        totalText,
                        DecimalFormat("#,###,###").format(formattedPrice),
                        currency
                    )

                    else -> String.format(
                        Locale.getDefault(),
                        it.getString(com.jalladex.carrefouruae.R.string.generic_product_price_formatter_ew),
                        totalText,
                        formattedPrice,
                        currency
                    )
                }
            } ?: ""
        }

        /**
         * Formats a total price with its currency symbol.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatTotalPriceCurrency(context: Context?, formattedPrice: Double?, currency: String): String {
            // RTL layouts get the rtl pattern with English digits. The grouped pattern needs both
            // isLebanon and a selected currency matching cashback_currency. Everything else uses
            // price_text_pattern with the price and then the currency, and a null context gives an
            // empty string.
            return context?.let {
                when {
                    LocaleHelper.isRtl(it) -> String.format(
                        Locale.ENGLISH,
                        it.getString(com.teldatec.common.checkout.R.string.price_text_pattern_rtl),
                        formattedPrice,
                        currency
                    )

                    CountryConfigManager.isLebanon(it) && CountryConfigManager.getSelectedCurrency2()
                        .equals(getContextString(it, com.jalladex.carrefouruae.R.string.cashback_currency), true) -> String.format(
                        Locale.getDefault(),
                        it.getString(R.string.generic_product_price_formatter_lbp),
                        DecimalFormat("#,###,###").format(formattedPrice),
                        currency
                    )

                    else -> String.format(
                        Locale.getDefault(),
                        it.getString(R.string.price_text_pattern),
                        formattedPrice,
                        currency
                    )
                }
            } ?: ""
        }

        /**
         * productSize must parse as an Int, because it selects the plural form through toInt,
         * which throws NumberFormatException otherwise. The result joins minimumToBuy and a size
         * phrase with the minus-separated formatter. The RTL phrase takes size, plural, approx,
         * by_kg, while the LTR phrase puts approx first.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatQuantityTypeScalable(
            context: Context?,
            productSize: String,
            minimumToBuy: String
        ): String {
            context?.run {

                return String.format(
                    Locale.ENGLISH,
                    this.getString(R.string.formatter_two_strings_minus_separated),
                    minimumToBuy,
                    if (LocaleHelper.isRtl(this)) {
                        String.format(
                            Locale.ENGLISH,
                            this.getString(com.teldatec.features.cart.R.string.quantity_type_scalable_rtl),
                            productSize,
                            this.resources.getQuantityString(
                                R.plurals.plurals_pieces,
                                productSize.toInt()
                            ),
                            getContextString(this, com.jalladex.carrefouruae.R.string.approx),
                            getContextString(this, com.jalladex.carrefouruae.R.string.by_kg)
                        )
                    } else {
                        String.format(
                            Locale.ENGLISH,
                            this.getString(com.teldatec.features.cart.R.string.quantity_type_scalable),
                            getContextString(this, com.jalladex.carrefouruae.R.string.approx),
                            productSize,
                            this.resources.getQuantityString(
                                R.plurals.plurals_pieces,
                                productSize.toInt()
                            ),
                            getContextString(this, com.jalladex.carrefouruae.R.string.by_kg)

                        )
                    }
                )
            } ?: kotlin.run {
                return ""
            }
        }

        /**
         * The first text is the product's one-quantity size when it is not blank. Otherwise, a
         * minimum below 1 is shown in grams, such as 0.25 as 250 plus pdp_gram, and anything from
         * 1 upward as rounded kilograms, such as 1.5 as 2 plus pdp_kg. A minimum of 0 or less also
         * takes the kilogram branch. averageWeightByKg becomes the piece count; it is an Int's
         * string, so formatQuantityTypeScalable's toInt accepts it.
         */
        fun getQuantityOrSupplierText(product: SingleSourceContract, context: Context): String {
            val minimumQtyTobuy: String?

            minimumQtyTobuy = if (InStoreHelper.isNotNullOrBlank(product.oneQuantitySize)) {
                product.oneQuantitySize
            } else {
                if (0.0 < product.minimumToOrder && product.minimumToOrder < 1.0) {
                    ((product.minimumToOrder * 1000).toInt()).toString() +
                            context.getString(com.jalladex.carrefouruae.R.string.pdp_gram)
                } else {
                    product.minimumToOrder.roundToInt().toString() +
                            context.getString(com.jalladex.carrefouruae.R.string.pdp_kg)
                }
            }
            val quantityInPieces = product.averageWeightByKg.toString()
            return formatQuantityTypeScalable(context, quantityInPieces, minimumQtyTobuy!!)
        }
    }
}
