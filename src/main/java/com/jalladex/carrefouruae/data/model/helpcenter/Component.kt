/*
 * Describes one content block of an article, with its JSON type key mapped from __component by
 * Gson. Strings are parcelled directly. The position sits behind a 0/1 null flag, and steps are
 * written as a flag, then a count, then each Step through Step.CREATOR. The reader and the writer
 * share one field order.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Component(

	@SerializedName("__component")
	val typeName: String?,

	val title: String?,

	val text: String?,

	val belowText: String?,

	val position: Int?,

	val image: String?,

	val video: String?,

	val steps: List<Step>?

) : Parcelable {

	/**
	 * Strings are read without !!, so any of them may come back null. Only position and steps need
	 * flags, because readInt cannot express null.
	 */
	constructor(source: Parcel) : this(
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		if (source.readInt() == 0) null else source.readInt(),
		source.readString(),
		source.readString(),
		if (source.readInt() == 0) null else ArrayList<Step>().apply { repeat(source.readInt()) { this.add(
			Step.CREATOR.createFromParcel(source)
		) } }
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(typeName)
		dest.writeString(title)
		dest.writeString(text)
		dest.writeString(belowText)
		if (position == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(position)
		}
		dest.writeString(image)
		dest.writeString(video)
		// A list of three steps writes 1, 3, then each step's fields; a null list writes only 0.
		if (steps == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(steps.size)
			steps.forEach { it -> it.writeToParcel(dest, flags) }
		}

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Component> =
			object : Parcelable.Creator<Component> {
				override fun createFromParcel(source: Parcel): Component {
					return Component(source)
				}

				override fun newArray(size: Int): Array<Component?> {
					return arrayOfNulls(size)
				}
			}
	}
}
