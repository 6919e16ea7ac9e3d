/*
 * Gson-mapped product classification (code, name and a feature list) that is read through
 * ClassificationContract and passed between Android components as a Parcelable. Gson fills the
 * three mutable fields by their serialized names. writeToParcel and the Parcel constructor move
 * those fields in one fixed order, and CREATOR rebuilds instances from a parcel.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureContract
import com.google.gson.annotations.SerializedName

class Classification() : ClassificationContract, Parcelable {

    @SerializedName("code")
    var mCode: String? = null

    @SerializedName("name")
    var mName: String? = null

    @SerializedName("features")
    var features: MutableList<Feature>? = null


    /**
     * Reads code, name then features, the same order writeToParcel writes them. Change both sides together
     * or the fields swap.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    constructor(parcel: Parcel) : this() {
        mCode = parcel.readString()
        mName = parcel.readString()
        // readArrayList needs Feature's class loader to rebuild the elements. The unchecked cast
        // assumes writeList stored only Feature items. A list written as null reads back as null.
        features = parcel.readArrayList(Feature::class.java.classLoader) as MutableList<Feature>?
    }

    /**
     * Returns the field itself rather than a copy, so a caller that changes the list changes this
     * object.
     */
    override fun getClassificationFeatureList(): MutableList<out ClassificationFeatureContract>? = features

    override fun getCode(): String? = mCode

    override fun getName(): String? = mName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCode)
        parcel.writeString(mName)
        parcel.writeList(features)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Classification> {
        override fun createFromParcel(parcel: Parcel): Classification {
            return Classification(parcel)
        }

        override fun newArray(size: Int): Array<Classification?> {
            return arrayOfNulls(size)
        }
    }

}
