/*
 * Maps a member's JSON record onto a data class through Gson's SerializedName keys: a status,
 * name, gender and mobile, plus point and monetary balance figures.
 */
package app.basket2

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON stays
 * null, and numeric figures such as balance arrive as text.
 */
data class SharePointsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("member_id") val memberId: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("total_redeemed") val totalRedeemed: String? = null,
    @SerializedName("monetary_balance_before") val monetaryBalanceBefore: String? = null,
    @SerializedName("monetary_balance_after") val monetaryBalanceAfter: String? = null
)
