/*
 * Holds a basket returned by the server, with fields bound to JSON keys by Gson's SerializedName,
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Nullable Ints and the
 * item list are each preceded by a presence flag. Each basket item is delegated to BasketItems'
 * own writeToParcel and CREATOR.
 */
package com.jalladex.carrefouruae.fendemex.data.models.basket.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fields declared var (totals, burned amount, order and payment references) can be reassigned
 * after parsing. The others are fixed once built.
 */
data class BasketResponse(
    @SerializedName("basket_id") val basketId: String,
    @SerializedName("create_date") val createDate: String?,
    @SerializedName("update_date") val updateDate: String?,
    @SerializedName("basket_status") val basketStatus: String?,
    @SerializedName("total_trx_sal_amt_wtax") var totalAmout: String?,
    @SerializedName("username") val userName: String?,
    @SerializedName("store_key") val storeKey: String?,
    @SerializedName("card_key") val cardKey: String?,
    @SerializedName("terminal_id") val terminalId: String?,
    @SerializedName("total_qty") val totalQty: Int?,
    @SerializedName("Item") val items: List<BasketItems>?,
    @SerializedName("num_of_lines") val numOfLines: Int?,
    @SerializedName("store_name") val storeName: String?,
    @SerializedName("payment_reference") val paymentReference: String?,
    @SerializedName("amount_burned") var amountBurned: String?,
    @SerializedName("grand_total") var grandTotal: String?,
    @SerializedName("payment_status") val paymentStatus: String?,
    @SerializedName("order_transaction_id") val orderTransactionId: String?,
    @SerializedName("is_enable") val isEnable: Boolean,
    @SerializedName("force_scan") val isForceScan: Boolean,
    @SerializedName("orderId") var orderId: String?,
    @SerializedName("merchant_ref_num") var merchantRefNum: String?,
    @SerializedName("transactionId") var transactionId: String?,
    @SerializedName("paymentServiceStatus") var paymentServiceStatus: String?,
    @SerializedName("payment_source") var paymentSource: String?
) : Parcelable {

    // Returning 0 sets no special-contents flags.
    override fun describeContents(): Int {
        return 0
    }

    // Adding, removing or reordering a field here requires the same change at the same position in
    // createFromParcel. Otherwise every later read is misaligned.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketId)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeString(basketStatus)
        parcel.writeString(totalAmout)
        parcel.writeString(userName)
        parcel.writeString(storeKey)
        parcel.writeString(cardKey)
        parcel.writeString(terminalId)
        // A flag distinguishes null from a value: null writes just 0, while totalQty = 3 writes 1
        // then 3.
        if (totalQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalQty)
        }
        // Layout is flag, size, then each item in turn. Two items write 1, 2, item1, item2. An
        // empty list writes 1, 0 and reads back as an empty list rather than null.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for(l in items){
                l.writeToParcel(parcel, flags)
            }
        }
        if (numOfLines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numOfLines)
        }
        parcel.writeString(storeName)
        parcel.writeString(paymentReference)
        parcel.writeString(amountBurned)
        parcel.writeString(grandTotal)
        parcel.writeString(paymentStatus)
        parcel.writeString(orderTransactionId)
        // Booleans are stored as 1 or 0 and restored by testing for non-zero.
        parcel.writeInt(if(isEnable) 1 else 0)
        parcel.writeInt(if(isForceScan) 1 else 0)
        parcel.writeString(orderId)
        parcel.writeString(merchantRefNum)
        parcel.writeString(transactionId)
        parcel.writeString(paymentServiceStatus)
        parcel.writeString(paymentSource)
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
    // unparcelling.
    companion object CREATOR : Parcelable.Creator<BasketResponse> {
        override fun createFromParcel(parcel: Parcel): BasketResponse {
            // basketId is non-null in the class, so writeToParcel always writes a string here, and
            // the read asserts it back to non-null.
            val basketId = parcel.readString()!!
            val createDate = parcel.readString()
            val updateDate = parcel.readString()
            val basketStatus = parcel.readString()
            val totalAmount = parcel.readString()
            val username = parcel.readString()
            val storeKey = parcel.readString()
            val cardKey = parcel.readString()
            val terminalId = parcel.readString()
            var totalQty:Int? = null
            // Reads the presence flag first; the value follows only when the flag is non-zero,
            // matching the write side.
            if(parcel.readInt() != 0){
                totalQty = parcel.readInt()
            }
            var items:ArrayList<BasketItems>? = null
            if(parcel.readInt() != 0){
                // The post-decrement loop runs exactly count times, for example 2, then 1,
                // stopping at 0. The list is presized to that count.
                var count = parcel.readInt()
                items = ArrayList(count)
                while(count-->0){
                    // Each call consumes exactly the data one BasketItems.writeToParcel produced,
                    // keeping the stream aligned for the next field.
                    val bsks = BasketItems.CREATOR.createFromParcel(parcel)
                    items.add(bsks)
                }
            }
            var numOfLines:Int? = null
            if(parcel.readInt() != 0){
                numOfLines = parcel.readInt()
            }
            val storeName = parcel.readString()
            val paymentReference = parcel.readString()
            val amountBurned = parcel.readString()
            val grandTotal = parcel.readString()
            val paymentStatus = parcel.readString()
            val orderTransactionId = parcel.readString()
            // Any non-zero int reads as true.
            val isEnable = parcel.readInt() != 0
            val isForceScan = parcel.readInt() != 0
            val orderId = parcel.readString()
            val merchantRefNum = parcel.readString()
            val transactionId = parcel.readString()
            val paymentServiceStatus = parcel.readString()
            val paymentSource = parcel.readString()
            return BasketResponse(
                basketId,
                createDate,
                updateDate,
                basketStatus,
                totalAmount,
                username,
                storeKey,
                cardKey,
                terminalId,
                totalQty,
                items,
                numOfLines,
                storeName,
                paymentReference,
                amountBurned,
                grandTotal,
                paymentStatus,
                orderTransactionId,
                isEnable,
                isForceScan,
                orderId,
                merchantRefNum,
                transactionId,
                paymentServiceStatus,
                paymentSource
            )
        }

        /**
         * Supplies a correctly typed array whose slots all start as null.
         */
        override fun newArray(size: Int): Array<BasketResponse?> {
            return arrayOfNulls(size)
        }
    }
}
