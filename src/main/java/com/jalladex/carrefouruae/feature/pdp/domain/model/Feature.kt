package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureValueContract
import com.google.gson.annotations.SerializedName

class Feature() : ClassificationFeatureContract, Parcelable {
    /**
     * mFeatureValues is read back last, as written by writeToParcel. readValue
     * gives back the written null, keeping each Boolean's unset state.
     */
    constructor(parcel: Parcel) : this() {
        mCode = parcel.readString()
        comparable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        mName = parcel.readString()
        range = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        @Suppress("UNCHECKED_CAST")
        mFeatureValues = parcel.readArrayList(FeatureValue::class.java.classLoader) as? List<FeatureValue>
    }

    @SerializedName("featureValues")
    var mFeatureValues: List<FeatureValue>? = null

    @SerializedName("code")
    var mCode: String? = null

    @SerializedName("comparable")
    var comparable: Boolean? = null

    @SerializedName("name")
    var mName: String? = null

    @SerializedName("range")
    var range: Boolean? = null

    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature = Feature(parcel)

        override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
    }

    override fun getCode(): String? = mCode

    override fun getName(): String? = mName

    /**
     * Requires mFeatureValues to be set; a null list throws NullPointerException here. A
     * Feature restored from a parcel keeps the list it was written with.
     */
    override fun getClassificationFeatureList(): List<ClassificationFeatureValueContract> = mFeatureValues!!

    override fun describeContents() = 0


    /**
     * The order code, comparable, name, range, feature values must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCode)
        parcel.writeValue(comparable)
        parcel.writeString(mName)
        parcel.writeValue(range)
        parcel.writeList(mFeatureValues)
    }
}
