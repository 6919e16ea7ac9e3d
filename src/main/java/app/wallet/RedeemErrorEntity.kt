/*
 * Gson-mapped redeem error payload holding a nullable list of errors.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class RedeemErrorEntity(
	@SerializedName("errors")
	val errors: List<RedeemErrorObject>?
)
