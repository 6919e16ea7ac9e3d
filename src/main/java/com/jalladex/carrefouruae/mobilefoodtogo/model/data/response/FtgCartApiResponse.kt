/*
 * Models the cart JSON that Gson maps onto these classes through the @SerializedName keys, with
 * the nested Item passed as BaseResponse's type argument. Item holds basket-level totals and a
 * list of SubItem lines, and each SubItem nests its Images.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

import com.jalladex.persistence.data.base.BaseResponse
import com.google.gson.annotations.SerializedName

class FtgCartApiResponse : BaseResponse<FtgCartApiResponse.Item>() {
    /**
     * Amounts and quantities stay as raw strings, so callers must parse them before doing any
     * arithmetic.
     */
    data class Item(
        @SerializedName("basketId")
        val basketId: String?,
        @SerializedName("Item")
        val item: List<SubItem>?,
        @SerializedName("total_trx_sal_amt_wtax")
        val totalAmount: String?,
        @SerializedName("totalQty")
        val totalQty: String?,
        @SerializedName("amount_burned")
        val amountBurned: String?,
        @SerializedName("grand_total")
        val grandTotal: String?
    ) {
        data class SubItem(
            @SerializedName("id")
            val id: String?,
            @SerializedName("itemBarcode")
            val itemBarcode: String?,
            @SerializedName("itemCode")
            val itemCode: String?,
            @SerializedName("itemNameEng")
            val itemNameEng: String?,
            @SerializedName("itemPrice")
            val itemPrice: String?,
            @SerializedName("itemQty")
            val itemQty: String?,
            @SerializedName("images")
            val images: Images,
            @SerializedName("itemDescEng")
            val itemDescription: String? = null
        ) {
            data class Images(
                val imageUrl: String,
                val plpImageUrl: String,
                val thumbnailImageUrl: String
            )
        }
    }
}
