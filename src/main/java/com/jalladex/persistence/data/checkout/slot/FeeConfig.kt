/*
 * Gson model of a slot fee with amount, surcharge and denomination, all kept as nullable strings.
 */
package com.jalladex.persistence.data.checkout.slot

import com.google.gson.annotations.SerializedName

data class FeeConfig (
	@SerializedName("amount") val amount : String?,
	@SerializedName("surcharge") val surcharge : String?,
	@SerializedName("denomination") val denomination : String?
)
