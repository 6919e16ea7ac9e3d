/*
 * Gson-mapped model of one cart line, with each JSON key bound to a constructor property through
 * its SerializedName. The four body properties carry no SerializedName and start at fixed
 * defaults, holding checkbox display and shipment state. Derived members turn the Double quantity
 * into an integer count and a display string scaled for weight, and classify the entry as food by
 * its shipment type.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import android.view.View
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.cart.entry.ew.ServiceEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.product.CartProductMainOffer
import com.jalladex.persistence.data.checkout.product.price.CartProductPrice
import com.jalladex.persistence.data.checkout.shipment.DeliveryPromiseInfo
import com.google.gson.annotations.SerializedName

data class CartEntry(
    @SerializedName("intent")
    var intent: String?,
    @SerializedName("basePrice")
    var basePrice: CartProductPrice?,
    @SerializedName("entryNumber")
    var entryNumber: String?,
    @SerializedName("hasOfferWarranty")
    var hasOfferWarranty: Boolean?,
    @SerializedName("isExpressNow")
    var isExpressNow: Boolean?,

    @SerializedName("isSubstituted")
    var isSubstituted: Boolean = false,
    @SerializedName("product")
    var product: CartProduct?,
    @SerializedName("offer")
    var offer: CartProductMainOffer?,
    @SerializedName("quantity")
    var quantity: Double = 0.0,
    @SerializedName("serviceEntries")
    var serviceEntries: List<ServiceEntry>?,
    @SerializedName("totalPrice")
    var totalPrice: CartProductPrice?,

    @SerializedName("totalUnitCount")
    var totalUnitCount: Int? = 0,
    @SerializedName("shopName")
    var shopName: String?,
    @SerializedName("guid")
    var guid: String,

    @SerializedName("entryLevelPromotions")
    var entryLevelPromotions: ArrayList<EntryLevelPromotions?>? = null,
    @SerializedName("outOfStock")
    var outOfStock: Boolean?,
    @SerializedName("isLoyaltyPrice")
    val  isLoyaltyPrice: Boolean?,
    @SerializedName("deliveryPromiseInfo")
    var deliveryPromiseInfo: DeliveryPromiseInfo? = null,
    @SerializedName("isFreebie")
    val  isFreebie: Boolean?,
    @SerializedName("campaignId")
    val campaignId: String?,
    @SerializedName("bundleId")
    val bundleId: String?,


    ): AcceptableResponse {
    // Holds an Android View visibility constant rather than a flag, so the checkbox starts hidden
    // until a caller sets it to View.VISIBLE.
    var showCheckBox: Int = View.GONE
    var isCheckBoxChecked: Boolean = false
    var shipmentType: String? = ""
    var expressDeliveryPromise: String? = ""
    // Truncates toward zero on every read, so a quantity of 2.7 yields 2.
    val integerQuantity:Int
        get()= quantity.toInt()

    // When the product is sold by weight, quantity is divided by 1000, so 1500.0 gives "1.5".
    // Otherwise, including when product is null, the raw Double is printed, so 2.0 gives "2.0".
    fun getQuantityInPieceOrKg():String{
        return if (product?.mSoldByWeight == true){
            (quantity/1000).toString()
        }else
            quantity.toString()
    }

    // Compares ignoring case against three shipment types. The default empty string and a null
    // shipmentType both match none of them, so the result is false.
    fun isFoodEntry(): Boolean {
        return shipmentType.equals("EXPRESS", true)
                || shipmentType.equals("STANDARD_FOOD", true)
            || shipmentType.equals("CNC", true)
    }
}
