/*
 * Holds one cart product read from JSON, with Gson field names given by SerializedName, and
 * derives identifiers, titles, images and quantity limits from the raw fields. The ID getters
 * prefer the main offer's product code and otherwise fall back from code to productId. The
 * quantity getters fill in defaults (10 maximum, 1.0 minimum, 1.0 increment) and feed
 * getUnitListSteps, which builds the selectable quantity steps. The offer-related getters share
 * one private check on the main offer's shop code.
 */
package com.jalladex.persistence.data.checkout.product

import com.jalladex.persistence.data.category.Category
import com.jalladex.persistence.data.checkout.product.image.CartImage
import com.jalladex.persistence.data.checkout.product.price.CartProductPrice
import com.jalladex.persistence.data.checkout.product.stock.CartProductStock
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import app.logging.Logger2
import java.math.BigDecimal
import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartProduct(
  @SerializedName("code")
  var productCodeId: String? = null,

  @SerializedName("productId")
  var prodId: String? = null,

  @SerializedName("averageWeightByKg")
  var mAverageWeightByKg: Int = 0,

  @SerializedName("cashbackStickerVisible")
  var mCashbackStickerVisible: Boolean = false,

  @SerializedName("cashbackPoints")
  var mCashbackPoints: Double = 0.0,

  @SerializedName("supplier")
  var mSupplier: String? = null,

  @SerializedName("countryOrigin")
  var mCountryOrigin: String? = null,

  @SerializedName("freeDelivery")
  var mFreeDelivery: Boolean? = null,

  @SerializedName("images")
  var mImages: List<CartImage>? = null,

  @SerializedName("maxToOrder")
  var mMaxToOrder: Int? = null,

  @SerializedName("onlineName")
  var mName: String? = null,

  @SerializedName("price")
  var mPrice: CartProductPrice? = null,

  @SerializedName("mainOffer")
  var mMainOffer: CartProductMainOffer? = null,

  @SerializedName("offers")
  var otherOffers: List<CartProductMainOffer>? = null,

  @SerializedName("productType")
  var mProductType: String? = null,

  @SerializedName("size")
  var mSize: String? = null,

  @SerializedName("isExpressProduct")
  var isExpressProduct: Boolean = false,

  @SerializedName("soldByWeight")
  var mSoldByWeight: Boolean = false,

  @SerializedName("stock")
  var mStock: CartProductStock? = null,

  @SerializedName("warranty")
  var mWarranty: Boolean? = null,

  @SerializedName("numberOfPoints")
  var mNumberOfPoints: Int = 0,

  @SerializedName("weightIncrement")
  var mWeightIncrement: Double? = null,

  @SerializedName("availableForPickup")
  var mAvailableForPickup: Boolean? = null,

  @SerializedName("minimumWeightToOrder")
  var mMinimumWeightToOrder: Double? = null,

  @SerializedName("deliveryTimeDescription")
  var mDeliveryTimeDescription: String? = null,

  @SerializedName("brandName")
  var mBrandName: String? = null,

  @SerializedName("yearOfWarranty")
  var mYearOfWarranty: String? = null,

  @SerializedName("serviceProducts")
  var mServiceProducts: List<CartProduct>? = null,

  @SerializedName("freeDeliveryThreshold")
  var freeShippingThreshold: Double? = null,

  @SerializedName("storageConditions")
  var storageConditions: String? = null,

  @SerializedName("productTypeDM51")
  var productVariants: String? = null,

  @SerializedName("name")
  var mediatorName: String? = null,

  @SerializedName("bulkMessage")
  var mBulkMessage: String? = null,

  @SerializedName("selectedVariantInfo")
  var selectedVariantInfo: List<SelectedVariants>? = null,

  @SerializedName("measure")
  var mMeasure: String? = null,

  @SerializedName("isSubstituted")
  var isSubstituted: Boolean = false,

  @SerializedName("productCategoriesHearchi")
  var productCategoriesHierarchy: String? = null,

  @SerializedName("categories")
  var mCategories: List<Category>? = null,

  @SerializedName("marketplaceProduct")
  var marketplaceProduct: Boolean = false
) {

  // These body properties are not constructor parameters, so the data class's equals, hashCode,
  // copy and toString ignore them, and they start empty after deserialization.
  var productShipmentType: String = ""
  var productDeliveryTimeSlotFormatted: String = ""

  var deliveryMode: String = ""

  val productIdForCartService: String?
    get() {
      return if (productCodeId == null) prodId else productCodeId
    }
  val productIdForAnalytics: String?
    get() {
      return if (productCodeId == null) prodId else productCodeId
    }
  val productId: String?
    get() {
      // With a main offer whose shop code is set and differs from SELLER_CARREFOUR, its product
      // code wins when non-null and otherwise falls through. With any other shop code, the offer's
      // product code is returned even when null.
      mMainOffer?.let {
        if (sellerNotCarrefour(it)) {
          it.productCode?.let {
            return it
          }
        } else {
          return it.productCode
        }
      }
      return if (productCodeId == null) prodId else productCodeId
    }

  val maxToOrder: Int
    get() = if (mMaxToOrder == null) 10 else mMaxToOrder!!

  val maximumQuantityForCart: Int
    get() {
      // A stock level of 0 means no stock limit. For example, with maxToOrder 10, stock 4 gives 4,
      // stock 15 gives 10 and stock 0 gives 10.
      if (mStock != null && mStock != null) {
        val stockLevelValue = mStock!!.stockLevel
        if (maxToOrder > stockLevelValue && stockLevelValue != 0) {
          return stockLevelValue
        } else {
          return maxToOrder
        }
      } else {
        return maxToOrder
      }
    }

  val minimumToOrder: Double
    get() = if (mMinimumWeightToOrder == null) 1.0 else mMinimumWeightToOrder!!

  val productThumbnailUrl: String?
    get() {
      // An empty preview URL counts as missing, so the thumbnail lookup is used instead.
      val pdpPreviewImageUrl = pdpPreviewImage
      return if (!pdpPreviewImageUrl.isNullOrEmpty()) {
        pdpPreviewImageUrl
      } else {
        thumbnailImage
      }
    }

  val pdpPreviewImage: String?
    get() {
      return if (mImages.isNullOrEmpty()) null else {
        // The format match is a case-sensitive substring test, unlike the exact, case-insensitive
        // matching in thumbnailImage.
        val pdpImage =
          mImages?.firstOrNull { it.format.orEmpty().contains("pdpPreview") }
        if (pdpImage == null) null else pdpImage.getImage()
      }
    }

  val quantityIncrementValue: Double
    get() = if (mWeightIncrement == null) 1.0 else mWeightIncrement!!

  val quantityType: String
    get() = "Per ${unitType}"

  val thumbnailImage: String?
    get() {
      // Returns the first image whose format is plpThumbnail or cartThumbnail, ignoring case, then
      // falls back to the first image's URL, and null when there are no images.
      if (mImages.isNullOrEmpty().not()) {
        mImages?.forEach {
          if (it.format.equals(PLP_THUMBNAIL, ignoreCase = true)
            || it.format.equals("cartThumbnail", ignoreCase = true)
          ) {
            return it.url
          }
        }
      }

      return mImages?.firstOrNull()?.url
    }

  val unitType: String
    get() {
      // Gives "kilo" only when measure equals QUANTITY_TYPE_KILO ignoring case, so quantityType
      // yields "Per kilo" or "Per Piece".
      return if (mMeasure?.equals(QUANTITY_TYPE_KILO, ignoreCase = true) == true) "kilo" else "Piece"
    }

  fun getUnitListSteps(): List<Unit> {
    val unitList = ArrayList<Unit>()
    var incrementValue = quantityIncrementValue
    // If the increment's text has an Arabic character, the increment becomes 0, which skips the
    // loop and leaves only the starting step.
    if (mSoldByWeight && textContainsArabic(incrementValue.toString())) {
      incrementValue = 0.0
    }
    Logger2.log("Quantity increment value in model : $incrementValue")
    var startValue = minimumToOrder
    Logger2.log("Quantity increment value start value in model : $startValue")
    val unitObj = Unit()
    // The first step's unitValue uses Double.toString for weight items (for example "0.5"), while
    // later weight steps use two decimals.
    unitObj.quantity = startValue.toInt()
    if (mSoldByWeight) unitObj.unitValue = startValue.toString() else unitObj.unitValue =
      startValue.toInt().toString() + ""
    unitList.add(unitObj)
    // Steps go up by the increment until the value reaches maxToOrder. For a weight item with
    // minimum 0.5, increment 0.25 and maximum 1, the steps are "0.5", "0.75" and "1.00". Only
    // weight items are clamped to the maximum. A piece item with minimum 1, increment 4 and
    // maximum 10 gives 1, 5, 9 and 13.
    while (incrementValue > 0 && startValue < maxToOrder) {
      Logger2.log("Quantity increment value value before adding :$startValue")
      // Adding through BigDecimal.valueOf keeps decimal sums exact, so repeated steps such as 0.1
      // do not build up binary rounding error.
      startValue = BigDecimal.valueOf(startValue).add(BigDecimal.valueOf(incrementValue)).toDouble()
      Logger2.log("Quantity increment value value after addition :$startValue")
      val nextUnitObj = Unit()
      // quantity is truncated before any clamping, so for weight items it can differ from the
      // formatted unitValue.
      nextUnitObj.quantity = startValue.toInt()
      if (mSoldByWeight) {
        if (startValue > maxToOrder) startValue = maxToOrder.toDouble()
        nextUnitObj.unitValue = String.format(Locale.ENGLISH, "%.2f", startValue)
        Logger2
          .log("Quantity increment value value after format :" + nextUnitObj.unitValue)
      } else {
        nextUnitObj.unitValue = startValue.toInt().toString() + ""
      }
      unitList.add(nextUnitObj)
    }
    return unitList
  }

  fun textContainsArabic(text: String): Boolean {
    // Checks each character's Unicode block, so any single Arabic character makes the result true.
    return text.any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.ARABIC }
  }

  val prodCategoriesHierarchy: String
    get() = if (productCategoriesHierarchy != null) productCategoriesHierarchy!! else ""

  val productTitle: String
    get() {
      // An empty onlineName is skipped in favour of name, and an empty string is returned when
      // both are missing or empty.
      when {
        mName.isNullOrEmpty().not() -> return mName!!
        mediatorName.isNullOrEmpty().not() -> return mediatorName!!
        else -> return ""
      }
    }
  val offerId: String
    get() {
      // Gives the main offer's code only when its shop code is set and differs from
      // SELLER_CARREFOUR. Every other case, including a null code, gives an empty string.
      mMainOffer?.let {
        if (sellerNotCarrefour(it)) {
          it.code?.let {
            return it
          }
        } else {
          return ""
        }
      }
      return ""
    }
  val isOffer: Boolean
    get() {
      // True only when the main offer has a non-null shop code other than SELLER_CARREFOUR and a
      // non-null offer code.
      val isCarrefour = mMainOffer?.let { sellerNotCarrefour(it) } ?: false
      val isOfferAvl = mMainOffer?.code != null
      return isCarrefour && isOfferAvl
    }

  private fun sellerNotCarrefour(offer: CartProductMainOffer) =
    offer.shopCode != null && offer.shopCode != SELLER_CARREFOUR

  companion object {
    const val ONLINE_NAME_EW_1Y = "EW 1Y"
    const val ONLINE_NAME_EW_2Y = "EW 2Y"
    const val ONLINE_NAME_EW_3Y = "EW 3Y"
    const val ONE_YEAR = "1-Year"
    const val TWO_YEARS = "2-Year"
    const val THREE_YEARS = "3-Year"

    const val PLP_THUMBNAIL: String = "plpThumbnail"
    const val NON_FOOD_PRODUCT_TYPE: String = "NON_FOOD"
    const val QUANTITY_TYPE_KILO: String = "Kilo"
    const val SELLER_CARREFOUR: String = "carrefour"
  }
}
