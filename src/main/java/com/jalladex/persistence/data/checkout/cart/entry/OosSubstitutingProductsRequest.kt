/*
 * Request body that sends the substitution items under the "items" key.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

data class OosSubstitutingProductsRequest (

	@SerializedName("items") val items : List<SubstitutionItem>
)
