/*
 * Holds the descriptive attributes of a product details response as nullable fields that Gson
 * fills by the SerializedName keys, and lets them travel through a Parcel, for example inside an
 * Intent or Bundle. writeToParcel writes all 23 fields in declaration order, and the private
 * Parcel constructor, reached only through CREATOR, reads them back in that same order. Strings go
 * through writeString and readString, while the nullable Double, Boolean and Int go through
 * writeValue and readValue so that a null survives the round trip.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The product's descriptive attributes of the product details response.
 */
data class Attributes(
    @SerializedName("description") val description: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("warrantyMessage") val warrantyMessage: String? = null,
    @SerializedName("numberOfPoints") val numberOfPoints: Double? = null,
    @SerializedName("productCategoryHierarchy") val productCategoryHierarchy: String? = null,
    @SerializedName("marketingText") val marketingText: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("nature") val nature: String? = null,
    @SerializedName("storageConditions") val storageConditions: String? = null,
    @SerializedName("ingredients") val ingredients: String? = null,
    @SerializedName("ean") val ean: String? = null,
    @SerializedName("sampleProduct") val sampleProduct: Boolean? = null,
    @SerializedName("allergyAdvice") val allergyAdvice: String? = null,
    @SerializedName("nbrofmonth") val nbrofmonth: String? = null,
    @SerializedName("genuineStock") val genuineStock: Boolean? = null,
    @SerializedName("countryOrigin") val countryOrigin: String? = null,
    @SerializedName("approxPiecesPerKg") val approxPiecesPerKg: Int? = null,
    @SerializedName("preorderDescription") val preorderDescription: String? = null,
    @SerializedName("preparationAndUSage") val preparationAndUSage: String? = null,
    @SerializedName("brandMarketingMessage") val brandMarketingMessage: String? = null,
    @SerializedName("brandName") val brandName: String? = null,
    @SerializedName("brandCode") val brandCode: String? = null,
    @SerializedName("safetyWarnings") val safetyWarnings: String? = null
) : Parcelable {

    // Rebuilds an instance from a parcel that writeToParcel wrote. A Parcel carries no field
    // names, so each read must match the write at the same position: swapping two readString calls
    // would silently put size into description, and a read that met a value of another type would
    // fail at its cast.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Nothing here holds a file descriptor, so no content flags are reported.
    override fun describeContents(): Int = 0

    // flags is not used; adding, removing or moving a field means changing this list and the
    // Parcel constructor together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(size)
        parcel.writeString(warrantyMessage)
        // writeValue tags the value with its type and accepts null, so a missing numberOfPoints
        // reads back as null rather than 0.0, which writeDouble would give.
        parcel.writeValue(numberOfPoints)
        parcel.writeString(productCategoryHierarchy)
        parcel.writeString(marketingText)
        parcel.writeString(productType)
        parcel.writeString(nature)
        parcel.writeString(storageConditions)
        parcel.writeString(ingredients)
        parcel.writeString(ean)
        // Same reason as numberOfPoints: the nullable Boolean keeps null apart from false.
        parcel.writeValue(sampleProduct)
        parcel.writeString(allergyAdvice)
        parcel.writeString(nbrofmonth)
        parcel.writeValue(genuineStock)
        parcel.writeString(countryOrigin)
        // The nullable Int keeps null apart from 0 in the same way.
        parcel.writeValue(approxPiecesPerKg)
        parcel.writeString(preorderDescription)
        parcel.writeString(preparationAndUSage)
        parcel.writeString(brandMarketingMessage)
        parcel.writeString(brandName)
        parcel.writeString(brandCode)
        parcel.writeString(safetyWarnings)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> = object : Parcelable.Creator<Attributes> {
            // Delegates to the private constructor, so the read order lives in one place.
            override fun createFromParcel(parcel: Parcel): Attributes = Attributes(parcel)
            // Returns an array of the requested size holding only nulls, for the framework to
            // fill.
            override fun newArray(size: Int): Array<Attributes?> = arrayOfNulls(size)
        }
    }
}
