/*
 * Defines the Gson-mapped shape of an order-details response, with the order record carried as the
 * type argument of BaseResponse. Item holds the order header fields and its basket lines as a list
 * of SubItem.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

import ordering.requests.AddressDto
import com.jalladex.persistence.data.base.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FtgOrderDetailsResponse : BaseResponse<FtgOrderDetailsResponse.Item>() {

    /**
     * Amounts, quantities, dates and the barcode flag all arrive as nullable strings, so callers
     * must parse them and handle null. The basket list is read from either an "item" or an "Item"
     * key. Several JSON keys are renamed, such as earned_points to sharePoints and
     * total_trx_sal_amt_wtax to totalAmount. The last three fields are mutable and default to
     * null.
     */
    data class Item(
        @SerializedName("orderType") val orderType: String?,
        @SerializedName("address") val address: AddressDto?,
        @SerializedName("basketId") val basketId: String?,
        @SerializedName("basketStatus") val basketStatus: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName(value = "item", alternate = ["Item"]) val item: List<SubItem>?,
        @SerializedName("orderTransactionId") val orderTransactionId: String?,
        @SerializedName("iikoOrderStatus") val iikoOrderStatus: String?,
        @SerializedName("paymentIdBin") val paymentIdBin: String?,
        @SerializedName("paymentIdLastFourDigits") val paymentIdLastFourDigits: String?,
        @SerializedName("paymentStatus") val paymentStatus: String?,
        @SerializedName("earned_points") val sharePoints: String?,
        @SerializedName("storeKey") val storeKey: String?,
        @SerializedName("storeName") val storeName: String?,
        @SerializedName("tokenNo") val tokenNo: String?,
        @SerializedName("total_trx_sal_amt_wtax") val totalAmount: String?,
        @SerializedName("amount_burned") val amountBurned: String?,
        @SerializedName("totalQty") val totalQty: String?,
        @SerializedName("updateDate") val updateDate: String?,
        @SerializedName("createDate") val createDate: String?,
        @SerializedName("username") val username: String?,
        @SerializedName("is_barcodeenabled") val isBarcodeEnabled: String?,
        @SerializedName("grand_total") var grandTotal: String? = null,
        @SerializedName("cookingInstruction") var cookingInstruction: String? = null,
        @SerializedName("paymentServiceStatus") var paymentServiceStatus: String? = null

    ) : Serializable {

        // Holds one basket line, with itemNameEng mapped to itemName and itemPrice to
        // perItemPrice. It implements Serializable so that Java serialization of an Item can also
        // write the SubItem entries in its list.
        data class SubItem(
            @SerializedName("itemBarcode") val itemBarcode: String?,
            @SerializedName("itemNameEng") val itemName: String?,
            @SerializedName("itemQty") val itemQty: String?,
            @SerializedName("itemPrice") val perItemPrice: String?,
            @SerializedName("itemImageUrl") val itemImageUrl: String?,
            @SerializedName("description") val itemDescription: String?

        ) : Serializable

    }
}
