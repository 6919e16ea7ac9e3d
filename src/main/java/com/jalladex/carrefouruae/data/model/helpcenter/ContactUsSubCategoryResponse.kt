/*
 * Gson maps id, title and category_id from JSON into a parcelable subcategory model, which also
 * carries a separate mutable StateLocation that reads as HOME until one is set.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactUsSubCategoryResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("category_id") val categoryId: String?
)  : IAcceptableResponse, Parcelable {

    /**
     * Declared in the class body, so data-class equals, hashCode and copy skip it, and Parcelize
     * does not write it; after a parcel round trip, stateLocation reads HOME again.
     */
    private var stateLocationValue: StateLocation? = null

    // Falls back to HOME while no location has been set
    var stateLocation: StateLocation
        get() = stateLocationValue ?: StateLocation.HOME
        set(stateValue) {
            this.stateLocationValue = stateValue
        }

}
