/*
 * Holds one classification feature value from JSON and exposes it through
 * ClassificationFeatureValueContract. It parcels as a single string, and Feature writes its list
 * of these with writeList, which parcels each entry through this class.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureValueContract
import com.google.gson.annotations.SerializedName

class FeatureValue() : ClassificationFeatureValueContract,Parcelable {

    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
    }

    @SerializedName("value")
    var value: String? = null

    companion object CREATOR : Parcelable.Creator<FeatureValue> {
        override fun createFromParcel(parcel: Parcel): FeatureValue = FeatureValue(parcel)

        override fun newArray(size: Int): Array<FeatureValue?> = arrayOfNulls(size)
    }

    /**
     * Reads through to value on each access, so later changes to value show up here.
     */
    override val classificationFeatureValue: String? get() = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
