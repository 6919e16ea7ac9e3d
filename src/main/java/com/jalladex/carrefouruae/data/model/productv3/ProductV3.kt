/*
 * Holds one product as parsed from JSON and exposes it through ProductContract, so screens can
 * read it without knowing the wire format; it is also Parcelable, so it can be passed between
 * Android components. When mMainOfferV3 is present, price, stock, shop name, offer id and product
 * id come from that offer instead of the product's own fields. A seller check decides whether the
 * offer belongs to another seller. Several getters write derived values back into fields (mImage,
 * mOneQuantitySize, mQuantityType, mQuantityIncrementValue, mProductType), and writeToParcel calls
 * them, so parceling changes those fields. writeToParcel and the Parcel constructor must move the
 * same fields in the same order.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.picker.toBooleanOrFalse
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Review
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.ServiceProductV3
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Sticker
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Stock
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.StickerContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.Classification
import com.jalladex.carrefouruae.feature.pdp.domain.model.CompetitiveAttribute
import com.jalladex.carrefouruae.feature.pdp.domain.model.Image
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantOptionsMatrix
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Freshcuts
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.checkout.product.SelectedVariants
import com.jalladex.persistence.data.product.contract.CategoryContract
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import com.jalladex.persistence.data.product.model.AvailableProductVariants
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.PromoVoucher
import com.jalladex.persistence.data.product.model.SnsData
import com.jalladex.persistence.data.product.model.Unit
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import app.logging.Logger2
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Jackson skips JSON keys that have no matching property. The SerializedName annotations give
 * Gson's key for each field, and fields without one are matched by their own name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductV3() : ProductContract, IAcceptableResponse {
    /**
     * Both getBarCode and getProductBarCode return this value. It is not written to the parcel, so
     * a restored copy has null here.
     */
    @SerializedName("ean")
    private var barCode: String? = null
    /**
     * Set by setPayWithBnplIcon and read by getPayWithBnplIcon. It is not parceled, so a restored
     * copy reports 0.
     */
    private var bnpIconResourceId = 0
    @SerializedName("isFBC")
    private var isFBC = false

    @SerializedName("cashbackPoints")
    var mCashbackPoints: Double? = null
    /**
     * Only setGonePayWithBnpl changes this, and only to true. It is not parceled, so a restored
     * copy reports false.
     */
    private var mGonePayWithBnpl = false

    var mIsRecommendedProduct = false
    var mIsUpSellCarasoul = false

    /**
     * When non-null, this offer takes priority over mPrice and mStock and feeds getShopName,
     * getOfferId, getProductId, isOffer and getPaymentPromos. It is neither written to nor read
     * from the parcel, so a restored copy falls back to the product's own fields.
     */
    @SerializedName("mainOffer")
    var mMainOfferV3: MainOfferV3? = null

    @SerializedName("measure")
    var mMeasure: String? = null

    @SerializedName("minimumWeightToOrder")
    var mMinimumWeightToOrder: Double? = null

    @SerializedName("nature")
    var mNature: String? = null

    @SerializedName("preorderDescription")
    var mPreOrderDescription: String? = null

    /**
     * The setter is private, so outside code can only read this field. getIsPreOrder passes it
     * through toBooleanOrFalse instead of exposing the nullable value.
     */
    @SerializedName("preorder")
    var mPreorder: Boolean? = null
        private set

    @SerializedName("reviews")
    var mReviews: List<Review>? = null

    @SerializedName("size")
    var mSize: String? = null
    var mUpSellProductId: String? = null

    @SerializedName("weightIncrement")
    var mWeightIncrement: Double? = null
    /**
     * The "name" key lands in mediatorName, while mName takes "onlineName". getName tries mName
     * first and falls back to this field.
     */
    @SerializedName("name")

    private var mediatorName: String? = null
    @SerializedName("nbrOfMonth")
    private var nbrOfMonth = 0
    @SerializedName("productTypeDM51")
    private var productVariants: String? = null
    @SerializedName("rating")
    private var rating = 0f

    @SerializedName("snsData")
    var subscribeAndSaveData: SnsData? = null
    @SerializedName("soldByWeight")
    var mSoldByWeight: Boolean? = false
    @SerializedName("mWarrantyMessage")
    var mWarrantyMessage: String? = ""
    @SerializedName("numberOfPoints")
    var mNumberOfPoints: Int? = 0
    var isVisible = true
    /**
     * These are per-instance properties, not compile-time constants. getProductType writes NONFOOD
     * back as the canonical spelling, getThumbnailImage looks for the PLP_THUMBNAIL image format,
     * and the seller check compares shop codes against the third value.
     */
    val NONFOOD = "NONFOOD"
    val PLP_THUMBNAIL = "plpThumbnail"
    val SELLER_CARREFOUR = "carrefour"
    /**
     * Starts as "", and setTrackingRcs never replaces it with null. It is not parceled.
     */
    private var rcs: String? = ""
    /**
     * Built on the first getTrackingUrl call from the two tracking URL fields as they stand at
     * that moment, with null turned into "". Later changes to those fields are not seen by the
     * cached object.
     */
    private val trackingUrlObj: ProductV3TrackableUrlImpl by lazy {
        ProductV3TrackableUrlImpl(
            clickTrackingURL ?: "",
            addToCartTrackingURL ?: ""
        )
    }

    @SerializedName("bulkMessage")
    var mBulkMessage: String? = null

    @SerializedName("code")
    var productCodeId: String? = null

    @SerializedName("productId")
    var prodId: String? = null
    /**
     * getThumbnailImage overwrites this on every call with the URL of the first image. The
     * overwritten value is what gets parceled.
     */
    var mImage: String? = null
    var mQuantity = 0

    @SerializedName("averageRating")
    var mAverageRating = 0f

    @SerializedName("numberOfReviews")
    var mNumberOfReviews: Int? = null

    @SerializedName("onlineName")
    var mName: String? = null
    var mQuantityType: String? = null

    @SerializedName("unitType")
    var mUnitType: String? = null

    @SerializedName("description")
    var mDescription: String? = null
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

    @SerializedName("maxToOrder")
    var mMaxToOrder: Int? = null
    /**
     * getMinimumToOrder reads mMinimumWeightToOrder, not this field. The Parcel constructor writes
     * into this field.
     */
    var mMinimumToOrder = 0.0
    /**
     * Each getQuantityIncrementValue call overwrites this with mWeightIncrement, or with 1.0 when
     * that is null.
     */
    var mQuantityIncrementValue: Double? = null

    @SerializedName("price")
    var mPrice: PdpPriceV3? = null

    @SerializedName("freeDelivery")
    var mFreeDelivery: Boolean? = null

    @SerializedName("classifications")
    var mClassifications: List<Classification>? = null

    @SerializedName("categories")
    var mCategories: List<Category>? = null

    @SerializedName("stickers")
    var mStickers: List<Sticker>? = null

    @SerializedName("images")
    var mImages: List<Image>? = null

    @SerializedName("averageWeightByKg")
    var mAverageWeightByKg = 0

    @SerializedName("stock")
    var mStock: Stock? = null

    @SerializedName("productType")
    var mProductType: String? = null

    @SerializedName("supplier")
    var mSupplier: String? = null

    @SerializedName("brandName")
    var mBrandName: String? = null

    @SerializedName("yearOfWarranty")
    var mYearOfWarranty: String? = null

    @SerializedName("genuineStock")
    var mGenuineStock = false

    @SerializedName("deliveryTimeDescription")
    var mDeliveryTimeDescription: String? = null

    @SerializedName("serviceProducts")
    var mServiceProducts: List<ServiceProductV3>? = null

    @SerializedName("offers")
    private var otherOfferV3s: List<MainOfferV3>? = null

    var mIsSelected = false
    var mSelectedPosition = 0

    @SerializedName("isLoved")
    private var mIsInMyList = false

    @SerializedName("cashbackStickerVisible")
    var mCashbackStickerVisible: Boolean? = null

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

    @SerializedName("isExpressProduct")
    private var isExpressProduct = false

    @SerializedName("clickTrackingURL")
    private var clickTrackingURL: String? = null

    @SerializedName("clickUrl")
    private var clickUrl: String? = null

    @SerializedName("addToCartTrackingUrl")
    private var addToCartTrackingURL: String? = null

    @SerializedName("availableVariants")
    private var availableVariants: List<AvailableProductVariants>? = null

    @SerializedName("selectedVariantInfo")
    internal var selectedVariantInfo: List<SelectedVariants>? = null

    @SerializedName("brandCode")
    private var brandCode: String? = null

    @SerializedName("variantOptionsMatrix")
    var variantOptionsMatrixData: VariantOptionsMatrix? = null

    @SerializedName("promoVoucher")
    var mPromoVoucher: PromoVoucher? = null

    @SerializedName("productCategoriesHearchi")
    private var productCategoriesHierarchy: String? = null

    @SerializedName("isBoosted")
    private var mIsBoosted = false

    @SerializedName("ageDisclaimer")
    var mAgeDisclaimer = false

    @SerializedName("isMarketPlace")
    private var mIsMarketPlace = false

    @SerializedName("amendableOrders")
    var mAmendableOrders: List<ProductAmendableOrder>? = null

    @SerializedName("freshcuts")
    var freshcuts: Freshcuts? = null

    /**
     * Builds stock from a main-offer quantity. For example, quantity 0 gives "outofstock" with 0,
     * and quantity 3 gives "instock" with 3. A negative count is also out of stock and keeps its
     * negative value.
     */
    private fun getMPStock(quantity: Int): StockContract {
        return if (quantity < 1) {
            Stock("outofstock", quantity)
        } else {
            Stock("instock", quantity)
        }
    }

    /**
     * A null shop code counts as the house seller, so this returns false. Otherwise the comparison
     * is exact and case-sensitive: any code that differs from SELLER_CARREFOUR, including one that
     * differs only in letter case, counts as another seller.
     */
    private fun sellerNotCarrefour(mainOffer: MainOfferContract): Boolean {
        if (mainOffer.shopCode == null) return false
        return mainOffer.shopCode != SELLER_CARREFOUR
    }

    override fun adId(): String {
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun freshCut(): Freshcuts? {
        return freshcuts
    }

    override fun getAddToCartParams(): String {
        return StringUtils.getNonNullString(addToCartParams)
    }

    fun getAgeDisclaimer(): Boolean {
        return mAgeDisclaimer
    }

    override fun getAllergyInformations(): String? {
        return allergyInformations
    }

    override fun getAmendableOrders(): List<ProductAmendableOrder>? {
        return mAmendableOrders
    }

    override fun getAverageWeightByKg(): Int {
        return mAverageWeightByKg
    }

    override fun getBarCode(): String? {
        return barCode
    }

    override fun getBrandCode(): String? {
        return brandCode
    }

    override fun getBrandMarketingMessage(): String? {
        return brandMarketingMessage
    }

    override fun getBrandName(): String? {
        return mBrandName
    }

    override fun getBulkMessage(): String? {
        return mBulkMessage
    }

    override fun getBundlePrinoNix(langCode: String): PrinoNix? {
        return null
    }

    override fun getCampaignId(): String? {
        return null
    }

    override fun getCampaignName(): String? {
        return null
    }

    override fun getCashbackPoints(): Double {
        return if (mCashbackPoints != null) mCashbackPoints!! else 0.0
    }

    override fun getCategory(): List<CategoryContract>? {
        return mCategories
    }

    override fun getClassificationList(): List<ClassificationContract>? {
        return mClassifications
    }

    override fun getCompetitiveAttributes(): CompetitiveAttribute? {
        return null
    }

    override fun getCountryOrigin(): String? {
        return mCountryOrigin
    }

    override fun getDeliveryTimeDescription(): String? {
        return mDeliveryTimeDescription
    }

    override fun getDescription(): String? {
        return mDescription
    }

    override fun getDietaryLifestyle(): List<DietaryContract>? {
        return null
    }

    override fun getDietaryPreference(): List<DietaryContract>? {
        return null
    }

    override fun getDiscountedMinBuyingValue(): String? {
        return null
    }

    override fun getEmptyString(): String? {
        return ""
    }

    /**
     * mainOffer resolves to getMainOffer, so this returns mMainOfferV3 as is.
     */
    override fun getFirstOffer(): MainOfferContract? {
        return mainOffer
    }

    override fun getFreeShippingThreshold(): Double {
        return if (freeShippingThreshold != null) freeShippingThreshold!! else 0.0
    }

    /**
     * Keeps only images whose format is "pdp" and whose type is "gallery", ignoring case in both.
     * Images with a null format or type never match.
     */
    override fun getGalleryList(): List<Image> {
        val galleryList: MutableList<Image> = ArrayList()
        if (!mImages.isNullOrEmpty()) {
            if (mImages != null) {
                for (i in mImages!!) {
                    if (i.format.equals("pdp", ignoreCase = true)
                        && i.imageType.equals("gallery", ignoreCase = true)
                    ) {
                        galleryList.add(i)
                    }
                }
            }
            return galleryList
        } else {
            // This branch returns the shared read-only empty list. The branch above returns a
            // fresh mutable list, which can also be empty when no image matches.
            return emptyList()
        }
    }

    override fun getGenuineStock(): Boolean {
        return mGenuineStock
    }

    override fun getGonePayWithBnpl(): Boolean {
        return mGonePayWithBnpl
    }

    override fun getIngredients(): String? {
        return ingredients
    }

    fun getIsMarketPlace(): Boolean {
        return mIsMarketPlace
    }

    override fun getIsPreOrder(): Boolean {
        return mPreorder.toBooleanOrFalse()
    }

    override fun getIsUpSell(): Boolean {
        return mIsUpSellCarasoul
    }

    override fun getMMarketingMessage(): String? {
        return mMarketingText
    }

    override fun getMarketingDescText(): String? {
        return mMarketingText
    }

    /**
     * Falls back to 10 when the JSON has no maxToOrder. This value is the upper bound in
     * getUnitListSteps.
     */
    override fun getMaxToOrder(): Int {
        return if (mMaxToOrder != null) mMaxToOrder!! else 10
    }

    override fun getMinBuyingValue(): String? {
        return null
    }

    override fun getMinQuantity(): Double? {
        return 0.0
    }

    /**
     * Rounds half up. For example, 1.0 gives 1, 0.5 gives 1, 0.4 gives 0 and 2.5 gives 3.
     */
    override fun getMinimumQuantity(): Int {
        return minimumToOrder.roundToInt()
    }

    override fun getMinimumQuantityForWeight(): Double {
        return minimumToOrder
    }

    /**
     * The minimum comes from the "minimumWeightToOrder" key and defaults to 1.0.
     * getMinimumQuantity, getMinimumQuantityForWeight and getUnitListSteps all derive from this
     * value.
     */
    override fun getMinimumToOrder(): Double {
        return if (mMinimumWeightToOrder != null) mMinimumWeightToOrder!! else 1.0
    }

    /**
     * An empty string counts as missing. So with mName "" and mediatorName "Milk" the result is
     * "Milk", and with both null or empty it is "".
     */
    override fun getName(): String {
        return when {
            !mName.isNullOrEmpty() -> mName.orEmpty()
            !mediatorName.isNullOrEmpty() -> mediatorName.orEmpty()
            else -> ""
        }
    }

    override fun getNature(): String? {
        return mNature
    }

    override fun getNumberOfPoints(): Int {
        return if (mNumberOfPoints != null) mNumberOfPoints!! else 0
    }

    /**
     * Returns the main offer's code only when another seller holds that offer. With no offer, or a
     * house-seller offer, the result is "".
     */
    override fun getOfferId(): String {
        val ucceCode:String? = if (mMainOfferV3 != null && sellerNotCarrefour(mMainOfferV3!!)) {
            mMainOfferV3?.code
        }   else {
            null
        }
        return ucceCode?:""
    }

    /**
     * Copies mSize over mOneQuantitySize on every call, so any value restored from a parcel is
     * replaced as soon as this is read.
     */
    override fun getOneQuantitySize(): String? {
        mOneQuantitySize = mSize
        return mOneQuantitySize
    }

    override fun getOtherOffers(): List<MainOfferV3>? {
        return otherOfferV3s
    }

    override fun getPayWithBnplIcon(): Int {
        return bnpIconResourceId
    }

    /**
     * Returns null when there is no main offer.
     */
    override fun getPaymentPromos(): List<PaymentPromos>? {
        return mainOffer?.paymentPromoList
    }

    /**
     * Returns the first image whose format contains "pdpPreview". The match is a case-sensitive
     * substring match. Returns null when there are no images or none matches.
     */
    fun getPdpPreviewImage(): String? {
        return if (!mImages.isNullOrEmpty()) {
            mImages?.firstOrNull { it.format?.contains("pdpPreview") == true }?.image
        } else {
            null
        }
    }

    override fun getPreOrderDescription(): String? {
        return mPreOrderDescription
    }

    override fun getPreparationAndUSage(): String? {
        return preparationAndUSage
    }

    /**
     * A main offer that carries a price wins. A main offer with a null price falls back to mPrice,
     * just as having no offer does.
     */
    override fun getPrice(): PriceContract? {
        return if (mMainOfferV3 != null && mMainOfferV3?.price != null) {
            mMainOfferV3?.price
        } else {
            mPrice
        }
    }

    fun getProductBarCode(): String? {
        return barCode
    }

    override fun getProductCategoriesHierarchy(): String {
        return productCategoriesHierarchy ?: ""
    }

    override fun getProductCode(): String? {
        return productCodeId
    }

    /**
     * For another seller's offer this tries the offer's productCode, then productCodeId, then
     * prodId. In every other case it tries productCodeId, then prodId.
     */
    override fun getProductId(): String? {
        return if (mMainOfferV3 != null && sellerNotCarrefour(mMainOfferV3!!)) {
            mMainOfferV3?.productCode ?: productCodeId ?: prodId
        } else {
            productCodeId ?: prodId
        }
    }

    /**
     * Unlike getProductId, this one and the cart-service id ignore the main offer, so for another
     * seller's offer they can return a different id.
     */
    override fun getProductIdForAnalytics(): String? {
        return productCodeId ?: prodId
    }

    override fun getProductIdForCartService(): String? {
        return productCodeId ?: prodId
    }

    /**
     * Rewrites the field in place, so "nonfood" or "NonFood" becomes "NONFOOD" on first read.
     * Every other value is returned unchanged.
     */
    override fun getProductType(): String? {
        if (mProductType.equals(NONFOOD, ignoreCase = true)) {
            mProductType = NONFOOD
        }
        return mProductType
    }

    override fun getProductVariants(): String {
        return productVariants ?: ""
    }

    override fun getPromoVoucher(): PromoVoucher? {
        return mPromoVoucher
    }

    override fun getQuantity(): Int {
        return mQuantity
    }

    /**
     * Returns mWeightIncrement when present and 1.0 otherwise, storing the result in
     * mQuantityIncrementValue along the way.
     */
    override fun getQuantityIncrementValue(): Double {
        mQuantityIncrementValue = if (mWeightIncrement != null) mWeightIncrement else 1.0
        return if (mQuantityIncrementValue != null) mQuantityIncrementValue!! else 0.0
    }

    /**
     * Built from getUnitType and stored each call. For example, mMeasure "KILO" gives "Per kilo",
     * and any other measure gives "Per Piece".
     */
    override fun getQuantityType(): String? {
        mQuantityType = "Per $unitType"
        return mQuantityType
    }

    override fun getRating(): Float {
        return mAverageRating
    }

    override fun getReviewCount(): Int {
        return if (mNumberOfReviews != null) mNumberOfReviews!! else 0
    }

    override fun getReviewList(): List<ReviewContract>? {
        return mReviews
    }

    override fun getSafetyWarnings(): String? {
        return safetyWarnings
    }

    override fun getServiceProductList(): List<ServiceProductContract>? {
        return mServiceProducts
    }

    override fun getShopId(): String? {
        return ""
    }

    override fun getShopName(): String? {
        // Prefers the main offer's shop name and otherwise uses the supplier, which may also be
        // null.
        return if (mMainOfferV3 != null && mMainOfferV3?.mshopName != null) {
            mMainOfferV3?.mshopName
        } else supplier
    }

    override fun getSize(): String? {
        return mSize
    }


    override fun getSnsData(): SnsData? {
        return subscribeAndSaveData
    }

    /**
     * This match ignores case, as getUnitType does. mSoldByWeight is not consulted.
     */
    override fun getSoldByWeight(): Boolean {
        // The Kilo check ignores case, so "kilo" and "KILO" also count as sold by weight.
        return mMeasure.equals("Kilo", ignoreCase = true)
    }

    override fun getStickers(): List<StickerContract>? {
        return mStickers
    }

    /**
     * When a main offer exists, stock is derived only from its quantity, and mStock is ignored
     * even if present.
     */
    override fun getStock(): StockContract? {
        return if (mMainOfferV3 != null) {
            getMPStock(mMainOfferV3!!.quantity)
        } else {
            mStock
        }
    }

    override fun getStorageConditions(): String? {
        return storageConditions
    }

    override fun getSupplier(): String? {
        return mSupplier
    }

    /**
     * Returns the URL of the first image with the plpThumbnail format, ignoring case. Otherwise it
     * returns the first image's URL. For example, images [pdp:a, plpThumbnail:b] give b, while
     * [pdp:a] gives a. Either way mImage is left holding the first image's URL.
     */
    override fun getThumbnailImage(): String? {
        mImage = mImages?.firstOrNull()?.url
        if (mImages != null) {
            for (image in mImages!!) {
                if (image.format.equals(PLP_THUMBNAIL, ignoreCase = true)) {
                    return image.url
                }
            }
        }
        return mImage
    }


    override fun getTrackingRcs(): String? {
        return rcs
    }

    override fun getTrackingUrl(): TrackingUrlsContract {
        return trackingUrlObj
    }

    override fun getUnitList(): List<Unit> {
        return getUnitListSteps()
    }

    // Builds the selectable quantity steps from the minimum up to the maximum order quantity.
    fun getUnitListSteps(): List<Unit> {
        val unitList: MutableList<Unit> = ArrayList()
        // If the text form of the increment contains Arabic characters for a by-weight product,
        // the increment becomes 0. The loop below then never runs, and the list holds only the
        // minimum.
        var quantityIncrementValue: Double = if (soldByWeight &&
            AndroidUtils.containsArabic(java.lang.Double.toString(getQuantityIncrementValue()))
        ) 0.0 else getQuantityIncrementValue()
        Logger2.log("Quantity increment value in model : $quantityIncrementValue")
        // minimumToOrder resolves to getMinimumToOrder, so with no JSON minimum the steps start at
        // 1.0.
        var quantityIncrementValueStart = minimumToOrder
        Logger2.log("Quantity increment value start value in model : $quantityIncrementValueStart")
        // The first step is always added, even when the minimum already reaches or exceeds
        // maxToOrder. By-weight values use Double.toString here, so 0.5 shows as "0.5", unlike the
        // two-decimal format used for later steps.
        run {
            val unit: Unit = Unit()
            unit.quantity = quantityIncrementValueStart.toInt()
            if (soldByWeight) {
                unit.unitValue = quantityIncrementValueStart.toString()
            } else {
                unit.unitValue = quantityIncrementValueStart.toInt().toString()
            }
            unitList.add(unit)
        }
        // Example for a unit product with all defaults (min 1.0, step 1.0, max 10): the steps are
        // "1" through "10", ten in all. Example by weight with min 0.5, step 0.25 and max 2: the
        // steps are 0.5, 0.75, 1.00 and so on up to 2.00, seven in all.
        while (quantityIncrementValue > 0 && quantityIncrementValueStart < maxToOrder) {
            Logger2.log("Quantity increment value value before adding :$quantityIncrementValueStart")
            // Adding through BigDecimal.valueOf keeps decimal steps exact. With doubles, 0.1 + 0.2
            // gives 0.30000000000000004, while this path gives 0.3, so the loop bound and the
            // formatted labels stay clean.
            quantityIncrementValueStart = BigDecimal.valueOf(quantityIncrementValueStart).add(BigDecimal.valueOf(quantityIncrementValue)).toDouble()
            Logger2.log("Quantity increment value value after addition :$quantityIncrementValueStart")
            val unit: Unit = Unit()
            // The integer quantity truncates, so a weight of 0.75 gets quantity 0. Only unitValue
            // carries the fractional amount.
            unit.setQuantity(quantityIncrementValueStart.toInt())
            if (soldByWeight) {
                // By weight, an overshooting last step is pulled back to the maximum. For example,
                // min 0.5, step 0.4, max 2 gives 0.9, 1.3, 1.7, then 2.1 clamped to 2.00.
                if(quantityIncrementValueStart>maxToOrder)
                quantityIncrementValueStart = maxToOrder.toDouble()
                unit.setUnitValue(java.lang.String.format(Locale.ENGLISH, "%.2f", quantityIncrementValueStart))

                Logger2.log("Quantity increment value value after format :" + unit.getUnitValue())
            } else {
                // Unit steps are not clamped here. Their value is the truncated integer of the
                // running total.
                unit.setUnitValue(quantityIncrementValueStart.toInt().toString())
            }
            unitList.add(unit)
        }
        return unitList
    }

    /**
     * Returns lowercase "kilo" or capitalized "Piece". getQuantityType and the parcel both carry
     * this exact text.
     */
    override fun getUnitType(): String {
        return if (mMeasure != null && mMeasure.equals("Kilo", ignoreCase = true)) "kilo" else "Piece"
    }

    override fun getUpSellProductId(): String? {
        return mUpSellProductId
    }

    override fun getVariantOptionsMatrix(): VariantOptionsMatrix? {
        return variantOptionsMatrixData
    }

    override fun getVisibility(): Boolean {
        return isVisible
    }

    override fun getWarrantyMessage(): String? {
        return mWarrantyMessage
    }

    fun getWarrantyMonth(): Int {
        return nbrOfMonth
    }

    override fun getYearOfWarranty(): String? {
        return mYearOfWarranty
    }

    fun isBoosted(): Boolean {
        return mIsBoosted
    }

    override fun isBundleApplicableForDeliveryType(tryAndBuy: String?, m3Mpe: String?): Boolean {
        return false
    }

    override fun isBundledProductItem(): Boolean {
        return false
    }

    override fun isCarrfourExpress(): Boolean {
        return isExpressProduct
    }

    override fun isCashbackStickerVisible(): Boolean {
        return if (mCashbackStickerVisible != null) mCashbackStickerVisible!! else false
    }

    override fun isFbc(): Boolean? {
        return isFBC
    }

    /**
     * True only when freshcuts exists and its customizations list is non-null and non-empty.
     */
    override fun isFreshCut(): Boolean {
        return !freshcuts?.customizations.isNullOrEmpty()
    }

    override fun isInMyList(): Boolean {
        return mIsInMyList
    }

    override fun isMixNMatchBundle(): Boolean {
        return false
    }

    /**
     * True only when a main offer exists, another seller holds it, and it has a non-null code. A
     * missing offer or a house-seller offer gives false.
     */
    override fun isOffer(): Boolean? {
        return mMainOfferV3?.let { mainOfferV3 ->
            if (sellerNotCarrefour(mainOfferV3)) {
                mainOfferV3.code != null
            } else {
                false
            }
        } ?: false
    }

    override fun isRecommendedProduct(): Boolean {
        return mIsRecommendedProduct
    }

    override fun isSampleProduct(): Boolean? {
        return false
    }

    override fun isSnSAvailable(): Boolean? {
        return false
    }

    override fun isSponsoreCarousel(): Boolean {
        return false
    }

    override fun isSponsored(): Boolean {
        return false
    }

    /**
     * This is a one-way switch: nothing in this class sets the flag back to false.
     */
    override fun setGonePayWithBnpl() {
        mGonePayWithBnpl = true
    }

    override fun setInMyList(InMyList: Boolean) {
        mIsInMyList = InMyList
    }

    override fun setIsCarrfourExpress(value: Boolean) {
        isExpressProduct = value
    }

    override fun setIsRecommendedProduct(value: Boolean) {
        mIsRecommendedProduct = value
    }

    /**
     * The argument must be a non-null MainOfferV3. A null or any other implementation makes the
     * cast throw.
     */
    override fun setMainOffer(mainOffer: MainOfferContract?) {
        mMainOfferV3 = mainOffer as MainOfferV3
    }

    override fun setPayWithBnplIcon(iconId: Int) {
        bnpIconResourceId = iconId
    }

    override fun setProductTrackingUrlData(trackingUrl: TrackingUrlsContract?) {}
    /**
     * A null argument leaves the previous value in place rather than clearing it.
     */
    override fun setTrackingRcs(rcs: String?) {
        if (rcs != null) this.rcs = rcs
    }

    override fun setVisibility(value: Boolean) {
        isVisible = value
    }

    override fun shippingPurchaseIndicator(): List<String> {
        // ProductV3 carries no purchase indicators (the call went to the contract's default).
        return emptyList()
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. A blank string such as " " still counts
     * as content and shows the section.
     */
    override fun showHowToUseSection(): Boolean {
        return if (!TextUtils.isEmpty(storageConditions)
            || !TextUtils.isEmpty(preparationAndUSage)
            || !TextUtils.isEmpty(brandMarketingMessage)
            || !TextUtils.isEmpty(safetyWarnings)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Fields are written through getters where one exists (name, quantityType, unitType,
     * oneQuantitySize, maxToOrder, minimumToOrder, quantityIncrementValue, soldByWeight,
     * productType, numberOfPoints). So this writes derived and defaulted values and triggers those
     * getters' field updates. Any field added here must be read at the same position in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mBulkMessage)
        parcel.writeString(productCodeId)
        parcel.writeString(prodId)
        parcel.writeString(mImage)
        parcel.writeInt(mQuantity)
        parcel.writeFloat(mAverageRating)
        // A null review count is written as 0, so it comes back as 0, not null.
        parcel.writeInt(mNumberOfReviews ?: 0)
        parcel.writeString(name)
        parcel.writeString(quantityType)
        parcel.writeString(unitType)
        parcel.writeString(mDescription)
        parcel.writeString(oneQuantitySize)
        parcel.writeString(mCountryOrigin)
        parcel.writeString(storageConditions)
        parcel.writeString(preparationAndUSage)
        parcel.writeString(brandMarketingMessage)
        parcel.writeString(safetyWarnings)
        // Because this goes through getMaxToOrder, a missing maximum is stored as 10.
        parcel.writeInt(maxToOrder)
        parcel.writeDouble(minimumToOrder)
        parcel.writeDouble(quantityIncrementValue)
        parcel.writeParcelable(mPrice, flags)
        // Nullable Booleans are written as one byte, with null stored as 0, so they restore as
        // false.
        parcel.writeByte((if (soldByWeight) 1 else 0).toByte())
        parcel.writeByte((if (mFreeDelivery == true) 1 else 0).toByte())
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null.
        parcel.writeTypedList(mClassifications)
        parcel.writeTypedList(mCategories)
        parcel.writeTypedList(mStickers)
        parcel.writeTypedList(mImages)
        parcel.writeInt(mAverageWeightByKg)
        parcel.writeParcelable(mStock, flags)
        parcel.writeString(productType)
        parcel.writeString(mSupplier)
        parcel.writeString(mBrandName)
        parcel.writeString(mYearOfWarranty)
        parcel.writeByte((if (genuineStock) 1 else 0).toByte())
        parcel.writeString(mDeliveryTimeDescription)
        parcel.writeTypedList(mServiceProducts)
        parcel.writeTypedList(otherOfferV3s)
        parcel.writeByte((if (mIsSelected) 1 else 0).toByte())
        parcel.writeInt(mSelectedPosition)
        parcel.writeByte((if (isInMyList) 1 else 0).toByte())
        parcel.writeByte((if (mCashbackStickerVisible == true) 1 else 0).toByte())
        parcel.writeInt(numberOfPoints)
        // A null threshold is written as 0.0, which getFreeShippingThreshold also reports for
        // null.
        parcel.writeDouble(freeShippingThreshold ?: 0.0)
        parcel.writeString(mMarketingText)
        parcel.writeString(url)
        parcel.writeString(addToCartParams)
        parcel.writeString(ingredients)
        parcel.writeString(allergyInformations)
        parcel.writeByte((if (isExpressProduct) 1 else 0).toByte())
        parcel.writeString(clickTrackingURL)
        parcel.writeString(clickUrl)
        parcel.writeString(addToCartTrackingURL)
        parcel.writeTypedList(availableVariants)
        parcel.writeTypedList(selectedVariantInfo)
        parcel.writeString(brandCode)
        parcel.writeParcelable(variantOptionsMatrixData, flags)
        parcel.writeParcelable(mPromoVoucher, flags)
        parcel.writeString(productCategoriesHierarchy)
        parcel.writeByte((if (mIsBoosted) 1 else 0).toByte())
        parcel.writeString(mWarrantyMessage)
        parcel.writeByte((if (mAgeDisclaimer) 1 else 0).toByte())
        parcel.writeByte((if (mIsMarketPlace) 1 else 0).toByte())
        parcel.writeTypedList(mAmendableOrders)
        parcel.writeParcelable(freshcuts, flags)
    }

    override fun getMainOffer(): MainOfferV3? {
        return mMainOfferV3
    }

    /**
     * Reads must follow writeToParcel field for field, with matching types. One mismatched read
     * shifts every later value and corrupts the rest of the object.
     */
    constructor(parcel: Parcel) : this() {
        mBulkMessage = parcel.readString()
        productCodeId = parcel.readString()
        prodId = parcel.readString()
        mImage = parcel.readString()
        mQuantity = parcel.readInt()
        mAverageRating = parcel.readFloat()
        // A stored 0 comes back as a non-null 0, whether it began as 0 or as null.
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
        // This read expects the class name header that writeParcelable puts before the PdpPriceV3
        // payload at this position.
        mPrice = parcel.readParcelable(PdpPriceV3::class.java.classLoader)
        // The byte came from getSoldByWeight, which reads mMeasure. getSoldByWeight does not
        // consult mSoldByWeight.
        mSoldByWeight = parcel.readByte().toInt() != 0
        mFreeDelivery = parcel.readByte().toInt() != 0
        mClassifications = parcel.createTypedArrayList(Classification.CREATOR)
        mCategories = parcel.createTypedArrayList(Category.CREATOR)
        mStickers = parcel.createTypedArrayList(Sticker.CREATOR)
        mImages = parcel.createTypedArrayList(Image.CREATOR)
        mAverageWeightByKg = parcel.readInt()
        mStock = parcel.readParcelable(Stock::class.java.classLoader)
        mProductType = parcel.readString()
        mSupplier = parcel.readString()
        mBrandName = parcel.readString()
        mYearOfWarranty = parcel.readString()
        mGenuineStock = parcel.readByte().toInt() != 0
        mDeliveryTimeDescription = parcel.readString()
        mServiceProducts = parcel.createTypedArrayList(ServiceProductV3.CREATOR)
        otherOfferV3s = parcel.createTypedArrayList(MainOfferV3.CREATOR)
        mIsSelected = parcel.readByte().toInt() != 0
        mSelectedPosition = parcel.readInt()
        mIsInMyList = parcel.readByte().toInt() != 0
        mCashbackStickerVisible = parcel.readByte().toInt() != 0
        mNumberOfPoints = parcel.readInt()
        freeShippingThreshold = parcel.readDouble()
        mMarketingText = parcel.readString()
        url = parcel.readString()
        addToCartParams = parcel.readString()
        ingredients = parcel.readString()
        allergyInformations = parcel.readString()
        isExpressProduct = parcel.readByte().toInt() != 0
        // mMainOfferV3 is never read from the parcel, so it is still null here. Any restored price
        // therefore gets isMarketPlace set to true. This line reads nothing from the parcel, so
        // moving it does not change the read order.
        mPrice?.isMarketPlace = mMainOfferV3?.price == null
        clickTrackingURL = parcel.readString()
        clickUrl = parcel.readString()
        addToCartTrackingURL = parcel.readString()
        availableVariants = parcel.createTypedArrayList(AvailableProductVariants.CREATOR)
        selectedVariantInfo = parcel.createTypedArrayList(SelectedVariants.CREATOR)
        brandCode = parcel.readString()
        variantOptionsMatrixData =
            parcel.readParcelable(VariantOptionsMatrix::class.java.classLoader)
        mPromoVoucher = parcel.readParcelable(PromoVoucher::class.java.classLoader)
        productCategoriesHierarchy = parcel.readString()
        mIsBoosted = parcel.readByte().toInt() != 0
        mWarrantyMessage = parcel.readString()
        mAgeDisclaimer = parcel.readByte().toInt() != 0
        mIsMarketPlace = parcel.readByte().toInt() != 0
        mAmendableOrders = parcel.createTypedArrayList(ProductAmendableOrder.CREATOR)
        freshcuts = parcel.readParcelable(Freshcuts::class.java.classLoader)
    }

    /**
     * Android looks up a static CREATOR field to rebuild Parcelable objects, and naming the
     * companion object CREATOR gives the class that field. newArray returns an array filled with
     * nulls, as the platform expects.
     */
    companion object CREATOR : Parcelable.Creator<ProductV3> {
        override fun createFromParcel(parcel: Parcel): ProductV3 {
            return ProductV3(parcel)
        }

        override fun newArray(size: Int): Array<ProductV3?> {
            return arrayOfNulls(size)
        }
    }
}
