/*
 * Holds one substitute product's details as Gson reads them from JSON, each property bound to the
 * key named in its annotation.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

/**
 * Quantity is carried as text rather than a number, and pis as a list of strings.
 */
data class OosSubstituteProductDetail (
	@SerializedName("quantity") val quantity : String,
	@SerializedName("productId") val productId : String,
	@SerializedName("imageUrl") val imageUrl : String,
	@SerializedName("offerId") val offerId : String,
	@SerializedName("productName") val productName : String,
	@SerializedName("intent") val intent : String,
	@SerializedName("pis") val pis : List<String>,
	@SerializedName("shopId") val shopId : String,
	@SerializedName("shopName") val shopName : String,
	@SerializedName("isSoldByWeight") val isSoldByWeight : Boolean
)
