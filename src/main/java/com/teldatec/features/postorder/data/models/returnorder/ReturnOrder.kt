/*
 * ReturnOrder holds a return request that Gson fills from the SerializedName keys, and it is
 * passed between Android components as a Parcelable. Its helper methods pick entries from the
 * charges and refund-method lists by matching each entry's type string against the companion
 * constants. getRefundMethod combines those entries into one display string. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with each nullable object or
 * list preceded by a 0/1 presence flag and each list by its size.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.impression.getContextString
import com.cysanex.base.utils.StringUtils
import com.google.gson.annotations.SerializedName
import com.teldatec.features.postorder.R

data class ReturnOrder(

    @SerializedName("charges")
    val charges: List<Charge>? = null,

    @SerializedName("consignmentID")
    val consignmentID: String? = null,

    @SerializedName("method")
    val method: Method? = null,

    @SerializedName("orderDate")
    val orderDate: String? = null,

    @SerializedName("orderID")
    val orderID: String? = null,

    @SerializedName("pickUpInfo")
    val pickUpInfo: PickUpInfo? = null,

    @SerializedName("products")
    val products: List<Product>? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("refund")
    val refund: Refund? = null,

    @SerializedName("returnDate")
    val returnDate: String? = null,

    @SerializedName("returnID")
    val returnID: String? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("awb")
    val airWayBillNumber: String? = null
) : Parcelable {

    fun getParsedReturnDate(): String? {
        return returnDate
    }

    fun getFormattedBankReferenceNumber(): String? {
        // Only the first refund method of type "creditcard" is used; the result is null when
        // refund, its list, that entry or its reference id is missing.
        val method = refund?.refundMethod?.firstOrNull { it.type.equals(REFUND_CARD) }
        return method?.bankReturnReferenceId
    }

    fun getParsedOrderDate(): String? {
        return orderDate
    }

    /**
     * Each of the three charge getters returns the first charge whose type exactly equals the
     * constant, or null when charges is null or nothing matches.
     */
    fun getTotalRefund(): Charge? {
        return charges?.firstOrNull { it.type.equals(CHARGES_TOTAL) }
    }

    fun getPickUpCost(): Charge? {
        return charges?.firstOrNull { it.type.equals(CHARGES_DEBIT) }
    }

    fun getRefundAmount(): Charge? {
        return charges?.firstOrNull { it.type.equals(CHARGES_CREDIT) }
    }

    fun getRefundMethod(context: Context?): String? {

        val refundMethodVoucherPoints =
            refund?.refundMethod?.firstOrNull { it.type.equals(REFUND_VOUCHER) }

        val refundMethodCardPoints =
            refund?.refundMethod?.firstOrNull { it.type.equals(REFUND_CARD) }

        // With more than one refund method, the text is built from the card and voucher entries
        // only. For example, a card amount of 50 and a voucher amount of 20 give "<formatted card
        // type> - 50, " followed by the voucher format string filled with "- 20". If neither entry
        // exists, for example with only cod and CashBack entries, the result is "".
        if ((refund?.refundMethod?.size ?: 0) > 1) {
            /**
             * Both card type and Voucher type refund methods are available
             * Show only voucher points and bank card type refund methods
             */
            var method = ""
            method += if (refundMethodCardPoints != null) {
                "${StringUtils.formatCardType(refundMethodCardPoints.cardType)} - ${refundMethodCardPoints.amount}"
            } else ""
            // The separator is added only when the card text is non-empty and a voucher follows,
            // so a voucher alone has no leading comma.
            method += if (method.isNotEmpty() && refundMethodVoucherPoints != null) {
                ", "
            } else {
                ""
            }
            method += if (refundMethodVoucherPoints != null) {
                // Without a context the format string is "", so the voucher part adds nothing.
                val refundMethodString = context?.getContextString(R.string.refund_method_voucher_points) ?: ""
                String.format(refundMethodString, "- ${refundMethodVoucherPoints.amount}")
            } else ""

            return method
        } else if (refundMethodVoucherPoints != null) {
            return String.format(context?.getContextString(R.string.refund_method_voucher_points) ?: "", "- ${refundMethodVoucherPoints.amount}")
        } else if (refundMethodCardPoints?.cardType != null && refundMethodCardPoints.cardNumber != null) {
            // This branch is reached only when no voucher entry exists and the first card entry
            // has both cardType and cardNumber set.
            var cardNumber = refundMethodCardPoints.cardNumber
            // Only the last CARD_NUMBER_MAX_LENGHT characters are kept; for example, a
            // 12-character "ABCDEFGHIJKL" becomes "EFGHIJKL", while a number of 8 or fewer
            // characters is shown whole.
            if (cardNumber!!.length > CARD_NUMBER_MAX_LENGHT) {
                cardNumber = cardNumber.substring(cardNumber.length - CARD_NUMBER_MAX_LENGHT, cardNumber.length)
            }

            return String.format("%s %s", StringUtils.formatCardType(refundMethodCardPoints.cardType), cardNumber)
        } else {
            /**
             * refund.method == Cash On Delivery (COD)
             */
            val codRefundMethod = refund?.refundMethod?.firstOrNull { it.type.equals(REFUND_COD) }
            // Returns the raw type string "cod" when such an entry exists, otherwise null.
            return codRefundMethod?.type
        }
    }

    fun getRefundableSharePoints(): String {
        val sharePoints = refund?.refundMethod?.firstOrNull { it.type.equals(REFUND_SHARE_POINTS) }
        // Returns "" when there is no CashBack entry or its points value is null.
        return sharePoints?.points ?: ""
    }

    fun hasRefundableSharePoints(): Boolean {
        // Returns false when refund or its method list is null.
        return refund?.refundMethod?.any { it.type.equals(REFUND_SHARE_POINTS) } ?: false
    }

    companion object {
        /**
         * The type constants are compared with case-sensitive equals, so "Voucher" and "CashBack"
         * only match that exact capitalisation.
         */
        const val CARD_NUMBER_MAX_LENGHT = 8
        val CHARGES_DEBIT = "debit"
        val CHARGES_TOTAL = "total"
        val CHARGES_CREDIT = "credit"
        val REFUND_VOUCHER = "Voucher"
        val REFUND_COD = "cod"
        val REFUND_CARD = "creditcard"
        val REFUND_SHARE_POINTS = "CashBack"

        @JvmField
        val CREATOR: Parcelable.Creator<ReturnOrder> = Creator()
    }

    class Creator : Parcelable.Creator<ReturnOrder> {
        override fun createFromParcel(source: Parcel): ReturnOrder {
            return ReturnOrder(
                charges = if (source.readInt() == 0) null else ArrayList<Charge>().apply {
                    repeat(source.readInt()) { add(Charge.CREATOR.createFromParcel(source)) }
                },
                consignmentID = source.readString(),
                method = if (source.readInt() == 0) null else Method.CREATOR.createFromParcel(source),
                orderDate = source.readString(),
                orderID = source.readString(),
                pickUpInfo = if (source.readInt() == 0) null else PickUpInfo.CREATOR.createFromParcel(source),
                products = if (source.readInt() == 0) null else ArrayList<Product>().apply {
                    repeat(source.readInt()) { add(Product.CREATOR.createFromParcel(source)) }
                },
                reason = source.readString(),
                refund = if (source.readInt() == 0) null else Refund.CREATOR.createFromParcel(source),
                returnDate = source.readString(),
                returnID = source.readString(),
                status = if (source.readInt() == 0) null else Status.CREATOR.createFromParcel(source),
                airWayBillNumber = source.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ReturnOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of writes here must match the order of reads in createFromParcel exactly.
        // Adding, removing or reordering a field without changing both misaligns every value read
        // after it.
        if (charges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.apply {
                writeInt(charges.size)
                charges.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        dest.writeString(consignmentID)
        if (method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            method.writeToParcel(dest, flags)
        }
        dest.writeString(orderDate)
        dest.writeString(orderID)
        if (pickUpInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pickUpInfo.writeToParcel(dest, flags)
        }
        if (products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.apply {
                writeInt(products.size)
                products.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(reason)
        if (refund == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            refund.writeToParcel(dest, flags)
        }
        dest.writeString(returnDate)
        dest.writeString(returnID)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        dest.writeString(airWayBillNumber)
    }

    /**
     * Returns 0 because the written data contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
