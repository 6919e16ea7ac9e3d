/*
 * Pairs a product sku with the sku that substitutes it.
 */
package app.substitution.data

import com.google.gson.annotations.SerializedName

data class SubstitutedProduct(
    @SerializedName("sku") val sku: String,
    @SerializedName("substitutedSku") val substitutedSku: String
)
