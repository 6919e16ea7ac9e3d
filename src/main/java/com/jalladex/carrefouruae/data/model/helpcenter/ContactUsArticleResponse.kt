/*
 * Maps a contact-us article from JSON, where every field is optional, and parcels it for passing
 * between Android components. id and components each carry a leading 0/1 flag. components is
 * followed by its size, and each item is written by ContactUsComponentResponse itself. The
 * constructor reads everything back in that same order.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ContactUsArticleResponse(
	@SerializedName("id")
	val id: Int?,
	@SerializedName("title")
	val title: String?,
	@SerializedName("components")
	val components: List<ContactUsComponentResponse>?
) : IAcceptableResponse, Parcelable {
	/**
	 * The first readInt is the id flag. For example, an id of 7 arrives as 1 then 7, while a null
	 * id is a lone 0, so the next value read is already the title.
	 */
	constructor(source: Parcel) : this(
		if (source.readInt() == 0) null else source.readInt(),
		source.readString(),
		if (source.readInt() == 0) null else ArrayList<ContactUsComponentResponse>().apply {
			repeat(
				source.readInt()
			) {
				this.add(
					ContactUsComponentResponse.CREATOR.createFromParcel(
						source
					)
				)
			}
		}
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (id == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(id)
		}
		dest.writeString(title)
		if (components == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(components.size)
			components.forEach { it -> it.writeToParcel(dest, flags) }
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContactUsArticleResponse> =
			object : Parcelable.Creator<ContactUsArticleResponse> {
				override fun createFromParcel(source: Parcel): ContactUsArticleResponse =
					ContactUsArticleResponse(source)

				override fun newArray(size: Int): Array<ContactUsArticleResponse?> = arrayOfNulls(
					size
				)
			}
	}
}
