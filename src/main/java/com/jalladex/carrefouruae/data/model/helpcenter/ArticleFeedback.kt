/*
 * Holds an article's feedback title and its two icon strings, parcelled as three strings in a
 * fixed order.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable

data class ArticleFeedback(

	val title: String,

	val positiveIcon: String,

	val negativeIcon: String

) : Parcelable {

	/**
	 * Every field is read with !!, so a null string at any of the three positions throws; the
	 * order must match writeToParcel.
	 */
	constructor(source: Parcel) : this(
		source.readString()!!,
		source.readString()!!,
		source.readString()!!
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(positiveIcon)
		dest.writeString(negativeIcon)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ArticleFeedback> =
			object : Parcelable.Creator<ArticleFeedback> {
				override fun createFromParcel(source: Parcel): ArticleFeedback {
					return ArticleFeedback(source)
				}

				override fun newArray(size: Int): Array<ArticleFeedback?> {
					return arrayOfNulls(size)
				}
			}
	}
}
