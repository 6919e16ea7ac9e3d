/*
 * Carries one help-center article, mapped from JSON through Gson and parcelled for passing between
 * Android components. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Nested feedback, components and tags are handed
 * to their own CREATORs, so both methods must change together.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class Article(

	val id: Int,

	val title: String,

	@SerializedName("likecount")
	val likeCount: Int?,

	val position: Int?,

	@SerializedName("viewCount")
	val viewCount: Int?,

	val sectionTitle: String?,

	val articleFeedback: ArticleFeedback?,

	val type: String?,

	val components: List<Component>?,

	val tags: List<Tag>

) : IAcceptableResponse, Parcelable {

	/**
	 * Each nullable number or object is preceded by an int flag, where 0 means null. title is read
	 * with !!, so a parcel carrying a null title throws here.
	 */
	constructor(source: Parcel) : this(
		source.readInt(),
		source.readString()!!,
		if (source.readInt() == 0) null else source.readInt(),
		if (source.readInt() == 0) null else source.readInt(),
		if (source.readInt() == 0) null else source.readInt(),
		source.readString(),
		if (source.readInt() == 0) null else ArticleFeedback.CREATOR.createFromParcel(source),
		source.readString(),
		if (source.readInt() == 0) null else ArrayList<Component>().apply { repeat(source.readInt()) { this.add(
			Component.CREATOR.createFromParcel(source)
		) } },
		ArrayList<Tag>().apply { repeat(source.readInt()) { this.add(
			Tag.CREATOR.createFromParcel(source)
		) } }
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(title)
		// For example, a likeCount of 5 writes 1 then 5, while a null likeCount writes a single 0.
		if (likeCount == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(likeCount)
		}
		if (position == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(position)
		}
		if (viewCount == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(viewCount)
		}
		dest.writeString(sectionTitle)
		if (articleFeedback == null) dest.writeInt(0) else {
			dest.writeInt(1)
			articleFeedback.writeToParcel(dest, flags)
		}
		dest.writeString(type)
		if (components == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(components.size)
			components.forEach { it -> it.writeToParcel(dest, flags) }
		}
		// tags has no null flag, so only its size precedes the items, and an empty list writes
		// just 0.
		dest.writeInt(tags.size)
		tags.forEach { it.writeToParcel(dest, flags) }

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Article> =
			object : Parcelable.Creator<Article> {
				override fun createFromParcel(source: Parcel): Article {
					return Article(source)
				}

				override fun newArray(size: Int): Array<Article?> {
					return arrayOfNulls(size)
				}
			}
	}
}
