package app.isocodes

import com.google.gson.annotations.SerializedName

/**
 * Data class representing an entry from ISO_codes.json.
 */
data class IsoCode(
    @SerializedName("Alphabetic_Code")
    val alphabeticCode: String,
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("Entity")
    val entity: String,
    @SerializedName("Minor_Unit")
    val minorUnit: Int,
    @SerializedName("Numeric_Code")
    val numericCode: String
)
