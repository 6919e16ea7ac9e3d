/*
 * Holds one dietary attribute with its domain, code, description, icon and a map of descriptions.
 * DietaryContract getters expose these values and turn null into an empty string or an empty map.
 * It is also Parcelable: writeToParcel writes the four strings and then the map, and
 * Creator.createFromParcel reads them back in that order. Dietary relies on this layout when it
 * stores lists of these items.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.google.gson.annotations.SerializedName

data class DietaryItem(
    @SerializedName("domain")
    private val domain: String?,
    @SerializedName("attributeDescription")
    private val attributeDescription: String?,
    @SerializedName("attributeCode")
    private val attributeCode: String?,
    @SerializedName("icon")
    private val icon: String?,
    @SerializedName("description")
    private val description: HashMap<String, String>?
) : DietaryContract, Parcelable {

    /**
     * Callers of these getters never see null; a missing value comes back as an empty string or an
     * empty HashMap.
     */
    override fun getAttributeCode(): String = attributeCode ?: ""

    override fun getAttributeDescription(): String = attributeDescription ?: ""

    override fun getDescription(): Map<String, String> = description ?: HashMap()

    override fun getDomain(): String = domain ?: ""

    override fun getIconUrl(): String = icon ?: ""

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(domain)
            writeString(attributeDescription)
            writeString(attributeCode)
            writeString(icon)

            // 0 marks a null map, otherwise 1 followed by size and key/value pairs
            if (description == null) {
                writeInt(0)
            } else {
                writeInt(1)

                writeInt(description.size)
                description.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<DietaryItem> {
        override fun createFromParcel(parcel: Parcel): DietaryItem {
            val domain = parcel.readString()
            // This second string is the one written from attributeDescription, and it goes into
            // that constructor slot below.
            val description = parcel.readString()
            val code = parcel.readString()
            val icon = parcel.readString()

            val featureValues = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    HashMap<String?, String?>(size).apply {
                        // With a size of 0 the range 1..0 is empty and the map stays empty; each
                        // pass reads a key and then its value, matching the write order.
                        for (i in 1..size) {
                            this[parcel.readString()] = parcel.readString()
                        }
                    }
                }
            }

            @Suppress("UNCHECKED_CAST")
            return DietaryItem(domain, description, code, icon, featureValues as HashMap<String, String>?)
        }

        override fun newArray(size: Int) = arrayOfNulls<DietaryItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DietaryItem> = Creator()
    }
}
