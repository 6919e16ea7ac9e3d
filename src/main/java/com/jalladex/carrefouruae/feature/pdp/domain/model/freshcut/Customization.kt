/*
 * Describes one customization entry with its options and timestamps, filled by Gson from a mix of
 * camelCase and snake_case keys, and copies it through a Parcel field by field. writeToParcel and
 * the Creator must agree on the order of all eleven fields. The nullable id and options fields get
 * a leading 0/1 flag, while the strings rely on Parcel's own handling of null strings.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Customization(
    @SerializedName("buttonType")
    val buttonType: String?,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("parentOption")
    val parentOption: String? = null,
    @SerializedName("parent_option")
    val parent_option: String? = null,
    @SerializedName("published_at")
    val published_at: String,
    @SerializedName("store")
    val store: String? = null,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updated_at")
    val updated_at: String?
): Parcelable {

    class Creator: Parcelable.Creator<Customization> {
        override fun createFromParcel(parcel: Parcel): Customization {
            return Customization(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Option>().apply { repeat(parcel.readInt()) { add(Option.CREATOR.createFromParcel(parcel)) } },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Customization?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(buttonType)
        out.writeString(created_at)
        val id = id
        if (id == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(id) }
        out.writeString(name)
        val options = options
        // Options follow the count with no flag per element, which matches the loop over
        // Option.CREATOR on the read side.
        if (options == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(options.size); options.forEach { it.writeToParcel(out, flags) } }
        // parentOption and parent_option are separate fields, each tied to its own JSON key, and
        // are written in the order they are declared.
        out.writeString(parentOption)
        out.writeString(parent_option)
        out.writeString(published_at)
        out.writeString(store)
        out.writeString(title)
        out.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
