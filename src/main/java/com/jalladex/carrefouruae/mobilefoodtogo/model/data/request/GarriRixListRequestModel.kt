/*
 * Holds the filter inputs for a product list request and packs them into a Parcel so they can
 * travel in an Intent or Bundle. writeToParcel and CREATOR.createFromParcel handle the fields in
 * the same order: three nullable strings, a string list, then two flags stored as Int values.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.request

import android.os.Parcel
import android.os.Parcelable

data class GarriRixListRequestModel(
    val title: String? = null,
    val categoryId: String? = null,
    val searchQuery: String? =null,
    val productIds: List<String> = emptyList(),
    val userInput:Boolean = false,
    val isAddOns : Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings may be null; writeString and readString carry null through, so a
        // missing title stays null after restore.
        parcel.writeString(title)
        parcel.writeString(categoryId)
        parcel.writeString(searchQuery)
        // The list is written between the strings and the flags, and the reader reads it at that
        // same position with createStringArrayList.
        parcel.writeStringList(productIds)
        // For example, userInput true and isAddOns false writes 1 then 0; the reader maps any
        // non-zero Int to true.
        parcel.writeInt(if (userInput) 1 else 0)
        parcel.writeInt(if (isAddOns) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarriRixListRequestModel> {
        override fun createFromParcel(parcel: Parcel): GarriRixListRequestModel {
            return GarriRixListRequestModel(
                title = parcel.readString(),
                categoryId = parcel.readString(),
                searchQuery = parcel.readString(),
                productIds = parcel.createStringArrayList()!!,
                userInput  = parcel.readInt() != 0,
                isAddOns = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GarriRixListRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
