package com.jalladex.carrefouruae.data.model.wishlistv2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Equality still compares every property, so two lists sharing an id but differing in name are
 * unequal yet share a hash.
 */
@Parcelize
data class WishlistV2(
    @SerializedName(value = "list_id") val listId: String,
    @SerializedName(value = "list_name") var listName: String,
    @SerializedName(value = "count") var count: Int = 0,
    @SerializedName(value = "is_default") var isDefault: Boolean = false,
    @SerializedName(value = "offerTextIfAny") val offerTextIfAny: String? = null
) : Parcelable {

    // Hash only by the list id so it stays stable while the mutable fields change.
    override fun hashCode(): Int {
        return listId.hashCode()
    }
}
