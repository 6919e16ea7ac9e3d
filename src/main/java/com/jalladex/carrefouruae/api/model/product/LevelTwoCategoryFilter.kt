/*
 * Holds one category filter node that Gson fills from the JSON keys in the annotations, with
 * nested children of the same type forming a tree. The node can travel between Android components
 * as a Parcelable. writeToParcel walks the tree depth-first, writing each node's child count and
 * child subtrees before the node's own fields. createFromParcel reads it back in exactly that
 * order, recursing for each child, so any field added, removed or reordered in one method must
 * change identically in the other.
 */
package com.jalladex.carrefouruae.api.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The five trailing properties are mutable and have defaults, so callers can build a node without
 * them; the earlier ten are required.
 */
data class LevelTwoCategoryFilter(@SerializedName("children") val children: List<LevelTwoCategoryFilter>,
                                  @SerializedName("code") val code: String,
                                  @SerializedName("count") val count: Int,
                                  @SerializedName("facetName") val facetName: String,
                                  @SerializedName("id") val id: String,
                                  @SerializedName("level") val level: Int,
                                  @SerializedName("name") val name: String,
                                  @SerializedName("name_ar") val nameAr: String,
                                  @SerializedName("parent") val parent: String,
                                  @SerializedName("selected") val selected: Boolean,
                                  @SerializedName("url") var url: String = "",
                                  @SerializedName("bg_color") var bgColor: String = "",
                                  @SerializedName("cta_url") var ctaUrl: String = "",
                                  @SerializedName("media_mobile") var media: String = "",
                                  @SerializedName("thumbnail") var thumbnail: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Children are written as a count followed by each child's own parcel data
        parcel.writeInt(children.size)
        for (filter in children) {
            // Each child writes its whole subtree here. For example, a node with two leaf children
            // writes 2, then for each child 0 followed by its fields, and only then the parent's
            // own fields.
            filter.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        parcel.writeInt(count)
        parcel.writeString(facetName)
        parcel.writeString(id)
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeString(nameAr)
        parcel.writeString(parent)
        // The Boolean is stored as an Int, and it reads back as true for any nonzero value.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(bgColor)
        parcel.writeString(ctaUrl)
        parcel.writeString(media)
        parcel.writeString(thumbnail)
    }

    /**
     * Zero signals that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LevelTwoCategoryFilter> {
        override fun createFromParcel(parcel: Parcel): LevelTwoCategoryFilter {
            val size = parcel.readInt()
            val children = ArrayList<LevelTwoCategoryFilter>(size)
            var i = 0
            // The loop runs exactly size times, and a size of 0 leaves the children list empty.
            while (i != size) {
                // This recursion consumes a child's full subtree before the parent's own fields
                // are read, which mirrors the write order.
                children.add(createFromParcel(parcel))
                i++
            }
            // Arguments follow the write order. A null string read back fails the `as String`
            // cast, so every required string written must be non-null; the optional trailing
            // strings read back as empty when null.
            return LevelTwoCategoryFilter(
                    children,
                    parcel.readString() as String,
                    parcel.readInt(),
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt(),
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<LevelTwoCategoryFilter?> {
            return arrayOfNulls(size)
        }
    }
}
