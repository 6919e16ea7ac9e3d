/*
 * Pairs a tenure with its emi; either may be null after parsing.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

data class TenureItem(
    @SerializedName("tenure")
    val tenure: Int?,
    @SerializedName("emi")
    val emi: Double?
)
