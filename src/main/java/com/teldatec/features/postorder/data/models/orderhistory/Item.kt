/*
 * Item models one line of an order in the order history. Gson fills it from JSON through the
 * SerializedName keys, and it is passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the constructor fields in exactly the same order. Each
 * nullable non-string field is preceded by an int flag, 0 for null and 1 for present, and
 * substitution lists recurse through the same creator. Derived properties prefer delivered over
 * shipped over ordered quantities, and accepted over shipped over total prices. Helpers decide
 * availability, buy-again visibility, weight-based units and shipped-weight tolerance.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.math.min

data class Item(
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("itemStatus")
    var itemStatus: String? = null,
    @SerializedName("productCode")
    var productCode: String? = null,
    @SerializedName("productName")
    var productName: LangString? = null,
    @SerializedName("qtyDelivered")
    var qtyDelivered: Double? = null,
    @SerializedName("qtyOrdered")
    var qtyOrdered: Double? = null,
    @SerializedName("qtyShipped")
    var qtyShipped: Double? = null,
    @SerializedName("substitutionList")
    var substitutionList: List<Item>? = null,
    @SerializedName("totalPrice")
    var totalPrice: Double? = null,
    @SerializedName("shippedTotalPrice")
    var shippedTotalPrice: Double? = null,
    @SerializedName("acceptedTotalPrice")
    var acceptedTotalPrice: Double? = null,
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("unitPrice")
    var unitPrice: Double? = 0.0,
    @SerializedName("variantData")
    var variantData: VariantData? = null,
    @SerializedName("toleranceMinWeight")
    var toleranceMinWeight: Double? = null,
    @SerializedName("toleranceMaxWeight")
    var toleranceMaxWeight: Double? = null,
    @SerializedName("amendedEntry")
    var amendedEntry:  Boolean? = null,
    @SerializedName("amendState")
    var amendState: String? = null,
    @SerializedName("offerSku")
    var offerSku: String? = null,
    @SerializedName("isPackingItem")
    var packingItem: Boolean? = null,
    @SerializedName("rejectedQty")
    val rejectedQty: Double? = null,
    @SerializedName("bundleId")
    val bundleId: String? = null,
): Parcelable{
    // These body properties are not constructor parameters. They are never written to the parcel
    // and are left out of equals, hashCode, copy and toString, so after a parcel round trip they
    // return to their defaults: null, and an empty string for returnableDate.
    var returnableQuantity: Double? = null
    var returnableDate: String? = ""
    var isSerialReturner: Boolean? = null
    var substitutedParentCode: String? = null
    companion object {
        const val statusCancelled = "CANCELLED"
        const val statusSubstituted = "SUBSTITUTED"
        const val statusOOS = "OOS"
        const val QUANTITY_TYPE_KILO = "Kilo"
        const val AMEND_SUCCESS = "SUCCESS"
        const val AMEND_FAILED = "FAILED"

        /**
         * Reads fields in the exact order writeToParcel writes them; one read out of step shifts
         * every later field. Nested LangString and VariantData are written inline without class
         * information, so they are read through their own CREATOR directly.
         */
        @JvmField val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    parcel.readString(),    // imageUrl
                    parcel.readString(),    // itemStatus
                    parcel.readString(),    // productCode
                    if (parcel.readInt() == 0) null else LangString.CREATOR.createFromParcel(parcel),  // productName
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // qtyDelivered
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // qtyOrdered
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // qtyShipped
                    if (parcel.readInt() == 0) null else ArrayList<Item>().apply {
                        // The element count follows the presence flag, mirroring writeToParcel,
                        // and each nested Item consumes its own fields recursively before the next
                        // one is read.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(Item.CREATOR.createFromParcel(parcel))
                        }
                    },  // substitutionList
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // totalPrice
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // shippedTotalPrice
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // acceptedTotalPrice
                    parcel.readString(),    // unit
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // unitPrice
                    if (parcel.readInt() == 0) null else VariantData.CREATOR.createFromParcel(parcel),    // variantData
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // toleranceMinWeight
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // toleranceMaxWeight
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,    // amendedEntry
                    parcel.readString(),    // amendState
                    parcel.readString(),    // offerSku
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,    // packingItem
                    if (parcel.readInt() == 0) null else parcel.readDouble(),      // rejectedQty
                    parcel.readString(),    // bundleId
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
    // Falls through only on null, not on zero, and toInt truncates toward zero: delivered 2.7
    // gives 2, and delivered null with shipped 3.0 gives 3.
    val singlePlasticItemQty: Int?
        get() = qtyDelivered?.toInt() ?: qtyShipped?.toInt() ?: qtyOrdered?.toInt()

    // Picks the first non-null price: acceptedTotalPrice, then shippedTotalPrice, then totalPrice;
    // null only when all three are null.
    val singlePlasticItemPrice: Double?
        get() = acceptedTotalPrice ?: shippedTotalPrice ?: totalPrice

    // A null or unrecognised status counts as available; only the three listed statuses exclude an
    // item.
    val isAvailable: Boolean
        get() = itemStatus != statusCancelled && itemStatus != statusOOS && itemStatus != statusSubstituted

    val quantity: Double
        get() {
            // Example: delivered null, shipped 3.0, ordered 5.0 gives 3.0; if all three are null
            // the result is 0.0 rather than null.
            return qtyDelivered ?: qtyShipped ?: qtyOrdered ?: 0.0
        }

    val isCanceled: Boolean
        get() = itemStatus == statusCancelled

    // && binds tighter than ||, so this is (isAvailable && displayIfOutOfStock) || isCanceled.
    // Cancelled items always return true, and the result is never actually null despite the
    // Boolean? type.
    fun canShowBuyAgain(displayIfOutOfStock: Boolean): Boolean? {
        return isAvailable && displayIfOutOfStock || isCanceled
    }

    // Example: ordered 5, delivered 4, shipped 3 gives min(5,4)=4, then min(4,3)=3. With delivered
    // null, ordered 5 and shipped 3 the result is 3. Delivered and shipped without ordered, or any
    // single quantity alone, yields null.
    fun minimumOfQuantities(): Double? {
        var minQuantity: Double? = null

        // Local copies of the mutable properties allow smart casts to Double, which Kotlin refuses
        // on var properties.
        val qtyDelivered =  qtyDelivered
        val qtyOrdered =  qtyOrdered
        if (qtyDelivered != null && qtyOrdered != null) {
            minQuantity = min(qtyOrdered, qtyDelivered)
        }
        qtyShipped?.let { qtyShipped ->
            if (minQuantity != null) {
                minQuantity = min(minQuantity!!, qtyShipped)
            } else if (qtyOrdered != null) {
                minQuantity = min(qtyOrdered, qtyShipped)
            }
        }
        return minQuantity
    }

    fun isByWeight(): Boolean {
        // Case-insensitive substring match, so a unit such as "per KILO" counts as by weight; a
        // null unit gives false.
        return unit?.contains(QUANTITY_TYPE_KILO, true) ?: false
    }
    // Both bounds are required or the result is false. A missing shipped quantity is treated as
    // 0.0, and both bounds are inclusive: min 0.9, max 1.1 and shipped 1.0 give true, while
    // shipped null passes only when the min is at most 0.
    fun isShippedQuantityWithinToleranceLimits(): Boolean {
        val minTolerance = toleranceMinWeight ?: return false
        val maxTolerance = toleranceMaxWeight ?: return false
        val shippedQty = qtyShipped ?: 0.0
        return (minTolerance <= shippedQty) && (shippedQty <= maxTolerance)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Strings are written directly because writeString accepts null. Every other nullable field
    // gets a 0 or 1 flag first, and the value follows only after a 1.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(itemStatus)
        out.writeString(productCode)
        if (productName == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writes the nested fields inline with no type marker, matching the LangString.CREATOR
            // call on the read side.
            productName?.writeToParcel(out, flags)
        }
        if (qtyDelivered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            qtyDelivered?.let { out.writeDouble(it) }
        }
        if (qtyOrdered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            qtyOrdered?.let { out.writeDouble(it) }
        }
        if (qtyShipped == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            qtyShipped?.let { out.writeDouble(it) }
        }
        if (substitutionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Size is written before the elements so createFromParcel knows how many nested Items
            // to read.
            out.writeInt(substitutionList!!.size)
            substitutionList!!.forEach { subItem -> subItem.writeToParcel(out, flags) }
        }
        if (totalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            totalPrice?.let { out.writeDouble(it) }
        }
        if (shippedTotalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shippedTotalPrice?.let { out.writeDouble(it) }
        }
        if (acceptedTotalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            acceptedTotalPrice?.let { out.writeDouble(it) }
        }
        out.writeString(unit)
        if (unitPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            unitPrice?.let { out.writeDouble(it) }
        }
        if (variantData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            variantData?.writeToParcel(out, flags)
        }
        if (toleranceMinWeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            toleranceMinWeight?.let { out.writeDouble(it) }
        }
        if (toleranceMaxWeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            toleranceMaxWeight?.let { out.writeDouble(it) }
        }
        if (amendedEntry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans are stored as int 1 or 0 after the presence flag, so a present false is
            // written as the pair 1, 0.
            amendedEntry?.let { out.writeInt(if (it) 1 else 0) }
        }
        out.writeString(amendState)
        out.writeString(offerSku)
        if (packingItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            packingItem?.let { out.writeInt(if (it) 1 else 0) }
        }
        if (rejectedQty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rejectedQty?.let { out.writeDouble(it) }
        }
        // bundleId must stay last here and in createFromParcel; new fields need matching positions
        // in both methods.
        out.writeString(bundleId)
    }
}
