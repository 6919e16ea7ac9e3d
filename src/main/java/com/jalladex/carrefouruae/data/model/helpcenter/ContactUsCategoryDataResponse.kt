/*
 * Wraps the list of contact-us categories read from the "data" JSON key so it can travel in a
 * Parcel. writeToParcel writes the list size and then each category's own parcel form, and CREATOR
 * reads a count and then that many categories back in the same order, so the two sides must stay
 * in step.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ContactUsCategoryDataResponse(
    @SerializedName("data")
    val data: List<ContactUsCategoryResponse>
): IAcceptableResponse, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactUsCategoryDataResponse> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // The count written first decides how many categories are read; a count of zero
                // gives an empty list, never null.
                val count = readInt()
                val dataC: MutableList<ContactUsCategoryResponse> = ArrayList(count)
                repeat(count) {
                    dataC.add(ContactUsCategoryResponse.CREATOR.createFromParcel(source))
                }
                ContactUsCategoryDataResponse(dataC)
            }
            override fun newArray(size: Int): Array<ContactUsCategoryDataResponse?> = arrayOfNulls(size)
        }
    }
}
