/*
 * Response carrying substitute items and errors, both nullable so either key may be absent; it
 * implements AcceptableResponse.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class OosSubstitutingProductsResponse (

	@SerializedName("items") val items : List<Item>?,
	@SerializedName("errors")
	val errors: List<Error>?
): AcceptableResponse
