/*
 * Offer holds one seller's offer for a product, filled from JSON through Gson field names, and
 * exposes it through two contract interfaces. Most contract properties pass a raw field straight
 * through, some return fixed values (null, "" or 0), and price, shop code, delivery fees and
 * shipping charges are all taken from the first store in the store list. isFreeDelivery picks a
 * store by its purchase indicator and checks for a zero delivery fee. Parcel support writes the
 * fields in constructor order with presence flags, and Creator reads them back in that same order,
 * so the two must be changed together.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes its reads to this constructor by position, so reordering, adding or
 * removing a parameter also means changing both writeToParcel and Creator to match.
 */
data class Offer(
    @field:SerializedName("offerId") private val offerId: String?,
    @field:SerializedName("shop") private val shop: String?,
    @field:SerializedName("shopId") private val shopIdValue: String?,
    @field:SerializedName("isFBC") var isFBC: Boolean?,
    @field:SerializedName("shippingCountry") var shippingCountry: String?,
    @field:SerializedName("purchaseIndicators") override val purchaseIndicators: PurchaseIndicators?,
    @field:SerializedName("deliveryInformation") private val delivery: Delivery?,
    @field:SerializedName("stores") private val mStores: List<Store>?,
    @field:SerializedName("serviceProducts") val serviceProducts: ServiceProducts?,
    @field:SerializedName("amendableOrders") var mAmendableOrders: List<ProductAmendableOrder>? = null,
    @SerializedName("freeInstallation")
    val isFreeInstallation: Boolean? = false,
    @SerializedName("offerInstruction")
    var mSellerNotes: String? = null,
    @SerializedName("warrantyMessage") val warrantyMessage: String?,
    @field:SerializedName("warrantyType") val mWarrantyType: String? = null,
    @field:SerializedName("hasWarranty") val mHasWarranty: Boolean = false,
    @SerializedName("loyaltyPoints")
    var loyaltyPoints: Int? = null,
    @field:SerializedName("paymentPromos") val paymentPromos: List<PaymentPromos>? = null,
) : MainOfferContract, OfferContract {
    /**
     * Only the first store is used, and any others are ignored; when the list is null or empty
     * there is no price rather than an error.
     */
    override val price: Price? get() {
        return if (mStores.isNullOrEmpty()) null else mStores[0].pricePerUnit
    }

    override val amendableOrders: List<ProductAmendableOrder>? get() {
        return mAmendableOrders
    }

    override val code: String? get() {
        return this.offerId
    }

    override val defaultMode: String? get() {
        return null
    }

    override val deliveredBy: String? get() {
        // The delivery indicators are checked case-insensitively against a fixed prefix, so
        // ["carrefour_express"] returns the fixed label; otherwise this falls back to the delivery
        // mode, which is null when there is no delivery information.
        return if (purchaseIndicators?.delivery?.any { it.startsWith("Carrefour", true) } == true) {
            "Carrefour"
        } else {
            delivery?.deliveryMode
        }
    }

    override val deliveryFees: DeliveryFees? get() {
        // getOrNull gives null for an empty list, so this is null when there are no stores or the
        // first store has no fees.
        return stores?.getOrNull(0)?.deliveryFees
    }

    override val deliveryInfo: Delivery? get() {
        return this.delivery
    }
    override val deliveryTimeDescription: String? get() {
        // Only the first delivery promise is shown; null when there is no delivery information or
        // the promise list is empty.
        return this.delivery?.deliveryPromises?.getOrNull(0)?.promise
    }

    override val expectedEarnedLoyaltyPoints: Int? get() {
        return loyaltyPoints
    }

    /**
     * This is always empty for this offer type, whatever the data holds.
     */
    override val fulfillmentMode: String get() {
        return ""
    }

    override fun getIsFreeInstallation(): Boolean? {
        return isFreeInstallation
    }

    override val manufacturerWarrantyMessage: String? get() {
        return warrantyMessage
    }

    override val maxDeliveryDay: Int? get() {
        return null
    }

    override val minDeliveryDay: Int? get() {
        return null
    }
    override val origin: String get() {
        // A missing shipping country becomes an empty string, so callers never see null here.
        return shippingCountry ?: ""
    }

    override val paymentPromoList: List<PaymentPromos>? get() {
        return paymentPromos
    }

    override val productCode: String? get() {
        return null
    }

    /**
     * This is always 0 and does not read any field.
     */
    override val quantity: Int? get() {
        return 0
    }

    override val sellerNotes: String? get() {
        return mSellerNotes
    }

    override val serviceProductList: List<ServiceProductContract>? get() {
        // Unwraps the list nested inside the ServiceProducts holder; null if the holder itself is
        // missing.
        return serviceProducts?.serviceProducts

    }

    override val shippingCharges: String get() {
        // For example, a first-store fee of 5.0 gives "5.0", while no stores or a missing fee
        // gives "".
        return if (stores.isNullOrEmpty()) ""
        else stores!![0].deliveryFees?.amount?.toString().orEmpty()
    }

    override val shippingIndicator: String get() {
        return ""
    }

    override val shippingInformation: String get() {
        return ""
    }

    override val shopCode: String? get() {
        // The shop code is the first store's id and is separate from shopIdValue, which shopId
        // returns.
        return if (this.mStores.isNullOrEmpty()) null else mStores[0].id
    }

    override val shopGrade: Double? get() {
        return null
    }

    override val shopId: String? get() {
        return this.shopIdValue
    }

    override val shopName: String? get() {
        return this.shop
    }

    override val stores: List<Store>? get() {
        return this.mStores
    }

    override val warrantyDurationForOffers: String? get() {
        // This returns the same warrantyMessage that manufacturerWarrantyMessage returns.
        return this.warrantyMessage
    }

    override val warrantyType: String? get() {
        return this.mWarrantyType
    }

    override fun getisFbc(): Boolean? {
        return this.isFBC
    }

    override fun hasWarranty(): Boolean {
        return mHasWarranty
    }

    /**
     * The return inside forEach leaves the whole function, so the first matching store decides the
     * result. With isExpress true, a store that matches standard but not "EXPRESS" and comes
     * before an express store returns early. If no store matches, the last store decides: null
     * indicators with fees [0.0, 10.0] give false. A null fee never counts as free.
     */
    override fun isFreeDelivery(isExpress: Boolean): Boolean {
        val stores = this.stores
        return if (stores.isNullOrEmpty()) false else {
            var isFreeDelivery = false
            stores.forEach {
                if (isExpress && it.purchaseIndicator?.contains("EXPRESS", true) == true) {
                    isFreeDelivery = it.deliveryFees?.amount == 0.0
                    return isFreeDelivery
                } else if (it.purchaseIndicator?.contains(DeliveryTypeCategory.STANDARD.value, true) == true) {
                    isFreeDelivery = it.deliveryFees?.amount == 0.0
                    return isFreeDelivery
                }
                isFreeDelivery = it.deliveryFees?.amount == 0.0
            }
            return isFreeDelivery
        }
    }

    /**
     * 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable value is written as a 0/1 presence int followed by the value, and each list as
     * its size followed by its elements. createFromParcel depends on exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeString(shop)
        out.writeString(shopIdValue)
        if (isFBC == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean goes out as an int, 1 for true and 0 for false, after its presence flag.
            out.writeInt(if (isFBC!!) 1 else 0)
        }
        out.writeString(shippingCountry)
        if (purchaseIndicators == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested objects write their data inline with no class name, so the reader must call
            // the matching CREATOR directly.
            purchaseIndicators.writeToParcel(out, flags)
        }
        if (delivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            delivery.writeToParcel(out, flags)
        }
        if (mStores == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mStores.size)
            mStores.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (serviceProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            serviceProducts.writeToParcel(out, flags)
        }
        if (mAmendableOrders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mAmendableOrders!!.size)
            mAmendableOrders!!.forEach {
                // writeParcelable also writes a class name, which is why the reader uses
                // readParcelable with a class loader for these items.
                out.writeParcelable(it, flags)
            }
        }
        if (isFreeInstallation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFreeInstallation!!) 1 else 0)
        }
        out.writeString(mSellerNotes)
        out.writeString(warrantyMessage)
        out.writeString(mWarrantyType)
        // mHasWarranty cannot be null, so it has no presence flag and is read back as a plain int.
        out.writeInt(if (mHasWarranty) 1 else 0)
        if (loyaltyPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(loyaltyPoints!!)
        }
        if (paymentPromos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentPromos.size)
            paymentPromos.forEach {
                out.writeParcelable(it, flags)
            }
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Offer> = Creator()
    }

    class Creator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PurchaseIndicators.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Delivery.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // The element count written before the list sets the loop length and the
                    // initial capacity.
                    var sSize = parcel.readInt()
                    var stores = ArrayList<Store>(sSize)
                    repeat(sSize) {
                        stores.add(Store.CREATOR.createFromParcel(parcel))
                    }
                    stores
                },
                if (parcel.readInt() == 0) null else ServiceProducts.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    var sSize = parcel.readInt()
                    var amendableOrders = ArrayList<ProductAmendableOrder>(sSize)
                    repeat(sSize) {
                        // An element that reads back as null is skipped, so the rebuilt list can
                        // be shorter than the count that was written.
                        parcel.readParcelable<ProductAmendableOrder>(Offer::class.java.classLoader)?.let {
                            amendableOrders.add(
                                it
                            )
                        }
                    }
                    amendableOrders
                },
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    var sSize = parcel.readInt()
                    var paymentPromos = ArrayList<PaymentPromos>(sSize)
                    repeat(sSize) {
                        // Payment promos go through the same count-then-readParcelable steps, and
                        // null elements are dropped here as well.
                        parcel.readParcelable<PaymentPromos>(Offer::class.java.classLoader)?.let {
                            paymentPromos.add(
                                it
                            )
                        }
                    }
                    paymentPromos
                },
            )
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

}
