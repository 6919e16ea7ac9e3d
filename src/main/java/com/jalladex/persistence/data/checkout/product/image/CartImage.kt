/*
 * Gson-mapped cart image whose fields may all be null.
 */
package com.jalladex.persistence.data.checkout.product.image

import com.google.gson.annotations.SerializedName

data class CartImage(
    @SerializedName("format") var format: String? = null,
    @SerializedName("imageType") var imageType: String? = null,
    @SerializedName("url") var url: String? = null
    ){
    fun getImage():String{
        // A missing url yields an empty string, never null.
        return url ?: ""
    }
}
