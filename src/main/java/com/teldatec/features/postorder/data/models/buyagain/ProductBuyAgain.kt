/*
 * Maps a buy-again product from JSON through Gson field names and presents it as a
 * CommonProductContract. Many getters read one of the serialized fields declared further down and
 * turn a null into a fixed default, such as false for flags, 0 for the maximum order and 1.0 for
 * the minimum order and the step. unitListSteps combines the minimum, the increment, the maximum
 * and the sold-by-weight flag into the quantity choices that getUnitList returns.
 */
package com.teldatec.features.postorder.data.models.buyagain

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.CategoryContract
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import com.jalladex.persistence.data.product.contract.UnitContract
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.product.model.Unit
import com.cysanex.base.utils.AndroidUtils
import com.google.gson.annotations.SerializedName
import java.util.Locale

class ProductBuyAgain : CommonProductContract {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var mName: String? = null

    @SerializedName("oosProduct")
    var oosProduct: Boolean? = false

    @SerializedName("\u00a7")
    val serviceProducts: List<String>? = null

    @SerializedName("offers")
    val offers: List<Offers>? = null

    @SerializedName("preorder")
    val preorder: Boolean? = null

    override fun adId(): String {
        TODO("Not yet implemented")
    }

    override fun getAmendableOrders(): List<ProductAmendableOrder>? {
        return mAmendableOrders
    }

    override fun getBrandName(): String? {
        return mBrandName
    }

    override fun getBulkMessage(): String {
        TODO("Not yet implemented")
    }

    override fun getBundlePrinoNix(langCode: String): Nothing? {
        return null
    }

    override fun getCategory(): MutableList<out CategoryContract>? {
        TODO("Not yet implemented")
    }

    override fun getCountryOrigin(): String {
        TODO("Not yet implemented")
    }

    override fun getCampaignId(): String? {
        return null
    }

    override fun getCampaignName(): String? {
        return null
    }

    override fun getDiscountedMinBuyingValue(): String? {
        return null
    }

    override fun getFirstOffer(): MainOfferContract? {
        return getMainOffer()
    }

    override fun getGonePayWithBnpl(): Boolean {
        return false
    }

    /**
     * A missing preorder key leaves the field null, and that is reported as not a pre-order.
     */
    override fun getIsPreOrder(): Boolean {
        preorder?.let {
            return it
        }
        return false
    }

    override fun getIsUpSell(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getMainOffer(): MainOfferContract? {
        return mMainOffer
    }

    override fun getMarketingDescText(): String {
        TODO("Not yet implemented")
    }

    override fun getProductVariants(): String {
        TODO("Not yet implemented")
    }

    /**
     * An absent maxToOrder gives 0, so the loop in unitListSteps never runs and only the minimum
     * entry is returned.
     */
    override fun getMaxToOrder(): Int {
        mMaxToOrder?.let {
            return it
        }
        return 0
    }

    override fun getMinBuyingValue(): String? {
        return null
    }

    override fun getMinimumQuantity(): Int {
        return 1
    }

    /**
     * The weight-based minimum follows the same minToOrder value and its 1.0 default.
     */
    override fun getMinimumQuantityForWeight(): Double {
        return getMinimumToOrder()
    }

    /**
     * Falls back to 1.0 when minToOrder is absent; this value is both the first entry of
     * unitListSteps and the point its loop starts from.
     */
    override fun getMinimumToOrder(): Double {
        mMinToOrder?.let {
            return it
        }
        return 1.0
    }

    override fun getName(): String? {
        return mName
    }

    override fun getNature(): String? {
        TODO("Not yet implemented")
    }

    override fun getNumberOfPoints(): Int {
        TODO("Not yet implemented")
    }

    override fun getOfferId(): String? {
        TODO("Not yet implemented")
    }

    override fun getPayWithBnplIcon(): Int {
        return 0
    }

    override fun getPrice(): PriceContract? {
        return mPrice
    }

    override fun getProductCategoriesHierarchy(): String {
        TODO("Not yet implemented")
    }

    override fun getProductCode(): String {
        TODO("Not yet implemented")
    }

    /**
     * The serialized id doubles as the product id.
     */
    override fun getProductId(): String? {
        return id
    }

    override fun getProductIdForAnalytics(): String {
        TODO("Not yet implemented")
    }

    override fun getProductIdForCartService(): String {
        TODO("Not yet implemented")
    }

    override fun getProductType(): String? {
        return mProductType
    }

    /**
     * Quantity is tied to getMinimumQuantity, so it is always 1 whatever the order data holds.
     */
    override fun getQuantity(): Int {
        return getMinimumQuantity()
    }

    /**
     * This is the step between quantity options, 1.0 when weightIncrement is absent; a value of 0
     * or less stops unitListSteps after its first entry.
     */
    override fun getQuantityIncrementValue(): Double {
        weightIncrement?.let {
            return it
        }
        return 1.0
    }

    override fun getQuantityType(): String? {
        TODO("Not yet implemented")
    }

    override fun getShopId(): String? {
        return ""
    }

    override fun getShopName(): String? {
        return ""
    }

    override fun getSize(): String? {
        TODO("Not yet implemented")
    }

    /**
     * A null flag counts as sold by piece, which makes unitListSteps write integer unit values
     * instead of decimal ones.
     */
    override fun getSoldByWeight(): Boolean {
        mIsSoldByWeight?.let {
            return it
        }
        return false
    }

    override fun getStock(): StockContract? {
        return mStock
    }

    override fun getSupplier(): String? {
        TODO("Not yet implemented")
    }

    override fun getThumbnailImage(): String? {
        imageUrl?.let {
            return it
        }
        return null
    }

    override fun getTrackingRcs(): String? {
        TODO("Not yet implemented")
    }

    override fun getTrackingUrl(): TrackingUrlsContract? {
        return null
    }


    override fun shippingPurchaseIndicator(): List<String> {
        // The buy-again product carries no purchase indicators.
        return emptyList()
    }




    /**
     * unitListSteps is a computed property, so each call builds a new list.
     */
    override fun getUnitList(): List<UnitContract> {
        return unitListSteps

    }

    // Quantity steps from the minimum order up to the maximum order
    val unitListSteps: List<Unit>
        get() {
            // Walks from the minimum order toward the maximum in increment steps. For example, a
            // product sold by weight with minimum 1.0, increment 0.5 and maximum 2 gives the
            // values 1.0, 1.50 and 2.00 with quantities 1, 1 and 2, and the loop stops because 2.0
            // is no longer below 2. A product sold by piece with minimum 1, increment 1 and
            // maximum 3 gives 1, 2 and 3.
            val list: MutableList<Unit> = ArrayList()
            var weightIncrementValue = getQuantityIncrementValue()
            // For a sold-by-weight product whose increment string AndroidUtils.containsArabic
            // reports as matching, the increment becomes 0, so the loop below is skipped and only
            // the minimum entry is left.
            if (getSoldByWeight() && AndroidUtils.containsArabic(getQuantityIncrementValue().toString())) {
                weightIncrementValue = 0.0
            }
            var gridValue: Double = getMinimumToOrder()
            val unit = Unit()
            // Quantity is truncated to an int, so a minimum of 1.5 gives quantity 1, while a
            // weight product keeps "1.5" as its unit value.
            unit.setQuantity(getMinimumToOrder().toInt())
            if (getSoldByWeight()) {
                unit.setUnitValue(getMinimumToOrder().toString())
            } else {
                unit.setUnitValue(getMinimumToOrder().toInt().toString())
            }

            list.add(unit)
            // Runs only while the increment is positive and the running value is below the
            // maximum, so the last step can land on the maximum or past it.
            while (weightIncrementValue > 0 && gridValue < getMaxToOrder()) {
                gridValue += weightIncrementValue
                val stepUnit = Unit()
                // Quantity is taken before any clamping, so a step of 2.5 against a maximum of 2
                // keeps quantity 2 while its value is clamped.
                stepUnit.setQuantity(gridValue.toInt())
                if (getSoldByWeight()) {
                    // Only weight products are clamped. With minimum 1.0, increment 0.75 and
                    // maximum 2, the steps are 1.75 and then 2.5 cut down to 2.00, after which the
                    // loop ends.
                    if (gridValue > getMaxToOrder()) gridValue = java.lang.Double.valueOf(
                        getMaxToOrder().toDouble()
                    )
                    // Locale.ENGLISH keeps a dot as the decimal separator with two decimals, so
                    // 1.5 becomes "1.50".
                    stepUnit.setUnitValue(String.format(Locale.ENGLISH, "%.2f", gridValue))
                } else stepUnit.setUnitValue(gridValue.toInt().toString())

                list.add(stepUnit)
            }
            return list
        }


    override fun getUnitType(): String? {
        // Matches "Kilo" anywhere in measure, ignoring case, so "kilogram" or "KILO" give "kilo";
        // a null or any other measure gives "Piece".
        return if (measure != null && measure?.contains( "Kilo", true) == true) "kilo" else "Piece"
    }

    override fun getUpSellProductId(): String? {
        TODO("Not yet implemented")
    }


    override fun getWarrantyMessage(): String? {
        TODO("Not yet implemented")
    }

    override fun getYearOfWarranty(): String? {
        TODO("Not yet implemented")
    }

    override fun isBundleApplicableForDeliveryType(
        deliveryType: String?,
        bundleType: String?
    ): Boolean {
        return false
    }

    override fun isBundledProductItem(): Boolean {
        return false
    }

    /**
     * A null express flag is reported as false.
     */
    override fun isCarrfourExpress(): Boolean {
        mIsExpressProduct?.let {
            return it
        }
        return false
    }

    override fun isCashbackStickerVisible(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * mIsFBC is non-null and keeps its false initializer when the payload omits isFBC.
     */
    override fun isFbc(): Boolean {
        return mIsFBC
    }

    override fun isMixNMatchBundle(): Boolean {
        return false
    }

    override fun isOffer(): Boolean? {
        TODO("Not yet implemented")
    }

    override fun isRecommendedProduct(): Boolean {
        return false
    }

    override fun isSponsoreCarousel(): Boolean {
        return false
    }

    override fun isSponsored(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setGonePayWithBnpl() {}

    override fun setPayWithBnplIcon(p0: Int) {}

    /**
     * Backs both getMainOffer and getFirstOffer.
     */
    @SerializedName("mainOffer")
    val mMainOffer: MainOffer? = null

    @SerializedName("subscriptionPrice")
    val subscriptionPrice: SubscriptionPrice? = null

    @SerializedName("amendableOrders")
    var mAmendableOrders: List<ProductAmendableOrder>? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("productType")
    val mProductType: String? = null

    @SerializedName("measure")
    val measure: String? = null

    /**
     * minToOrder is a Double and maxToOrder is an Int; unitListSteps compares them after widening
     * the Int to a Double.
     */
    @SerializedName("minToOrder")
    var mMinToOrder: Double? = null

    @SerializedName("availableForPickup")
    val availableForPickup: Boolean? = null

    @SerializedName("isSubscribed")
    val isSubscribed: Boolean? = null

    @SerializedName("maxToOrder")
    var mMaxToOrder: Int? = null

    @SerializedName("brandName")
    val mBrandName: String? = null

    @SerializedName("onlineName")
    val onlineName: String? = null

    /**
     * Read through getQuantityIncrementValue as the step size in unitListSteps.
     */
    @SerializedName("weightIncrement")
    var weightIncrement: Double? = null

    @SerializedName("isMarketplaceProduct")
    val isMarketplaceProduct: Boolean? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("isFBC")
    val mIsFBC: Boolean = false

    @SerializedName("brandLogo")
    val brandLogo: String? = null

    @SerializedName("cashbackStickerVisible")
    val cashbackStickerVisible: Boolean? = null

    /**
     * Read through getSoldByWeight, which decides between decimal and integer unit values and
     * whether the last step is clamped.
     */
    @SerializedName("isSoldByWeight")
    var mIsSoldByWeight: Boolean? = false

    @SerializedName("totalPrice")
    val totalPrice: Price? = null

    /**
     * Returned as is by getStock.
     */
    @SerializedName("stock")
    var mStock: Stock? = null

    @SerializedName("price")
    val mPrice: Price? = null

    @SerializedName("isExpressProduct")
    val mIsExpressProduct: Boolean? = null

    @SerializedName("isSubstituted")
    val isSubstituted: Boolean? = null

    @SerializedName("isSubscriptionProduct")
    val isSubscriptionProduct: Boolean? = null


    override fun getAddToCartParams(): String? {
        TODO("Not yet implemented")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBuyAgain> = object : Parcelable.Creator<ProductBuyAgain> {
            // Consumes the one int that writeToParcel writes and returns a new instance.
            override fun createFromParcel(`in`: Parcel): ProductBuyAgain {
                `in`.readInt()
                return ProductBuyAgain()
            }

            override fun newArray(size: Int): Array<ProductBuyAgain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
