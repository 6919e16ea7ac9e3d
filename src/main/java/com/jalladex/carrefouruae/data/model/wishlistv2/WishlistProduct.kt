/*
 * A parcelable product entry is read from the JSON productId and productInitialPrice fields, and
 * entries are compared and hashed by id alone.
 */
package com.jalladex.carrefouruae.data.model.wishlistv2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WishlistProduct(
    @SerializedName(value = "productId") val productId: String,
    @SerializedName(value = "productInitialPrice") val productInitialPrice: Double
) : Parcelable {

    // Products are identified by their id only; the price is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistProduct) return false
        // Entries with id "A" at prices 5.0 and 7.0 count as equal, so list contains or remove
        // match either.
        return productId == other.productId
    }

    override fun hashCode(): Int {
        // This agrees with equals, as hash-based sets and maps require.
        return productId.hashCode()
    }
}
