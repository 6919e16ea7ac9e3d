/*
 * Option maps a JSON object through Gson field names and can pass through an Android Parcel,
 * including a tree of nested options. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The nullable id and the nested list each have a 0/1 presence flag in
 * front of them. Nested options are read and written recursively, and each child consumes its own
 * block of the stream.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("childrenCustomizations")
    val childrenCustomizations: List<String>?=null,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("media")
    val media: String?=null,
    @SerializedName("name")
    val name: String?,
    @SerializedName("published_at")
    val published_at: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updated_at")
    val updated_at: String?,
    @SerializedName("options")
    val options: List<Option>?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.readString(),
        source.readString(),
        // presence flag followed by the value
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        // presence flag, then size and the nested options
        if (source.readInt() == 0) null else {
            val size = source.readInt()
            // Each child is rebuilt through CREATOR, so it reads its own full field sequence,
            // including its own nested options.
            ArrayList<Option>(size).apply {
                repeat(size) { add(CREATOR.createFromParcel(source)) }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeStringList(childrenCustomizations)
        writeString(created_at)
        writeString(description)
        // For example, id 7 writes 1 then 7, while a null id writes only 0, which the reader
        // checks before reading a value.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(media)
        writeString(name)
        writeString(published_at)
        writeString(title)
        writeString(updated_at)
        if (options == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the elements so the reader knows how many to rebuild; an empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            override fun createFromParcel(source: Parcel): Option = Option(source)
            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }
}
