/*
 * Models the rows of a promotion list as two kinds: a header row that carries a title, and a
 * promotion detail that can be passed between Android components as a Parcelable. The detail's
 * parcel format is its nine fields in declaration order, with a presence flag written before the
 * nullable page count, and the creator reads them back in the same order.
 */
package com.jalladex.carrefouruae.feature.promotion.model

import android.os.Parcel
import android.os.Parcelable

sealed class PromotionModel {

    data class PromotionDetail(
        val label: String? = null,
        val validity: String? = null,
        val title: String? = null,
        val iPaperUrl: String? = null,
        val totalPageCount: Int? = null,
        val pdfUrl: String? = null,
        val typeCode: String? = null,
        val uid: String? = null,
        val imageUrl: String? = null
    ) : PromotionModel(), Parcelable {
        class PromotionDetailCreator : Parcelable.Creator<PromotionDetail> {
            override fun createFromParcel(parcelIn: Parcel): PromotionDetail {
                // Kotlin evaluates named arguments in the order they are written here, so this
                // read sequence must match writeToParcel field for field, or every later value is
                // read from the wrong slot.
                return PromotionDetail(
                    label = parcelIn.readString(),
                    validity = parcelIn.readString(),
                    title = parcelIn.readString(),
                    iPaperUrl = parcelIn.readString(),
                    totalPageCount = if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
                    pdfUrl = parcelIn.readString(),
                    typeCode = parcelIn.readString(),
                    uid = parcelIn.readString(),
                    imageUrl = parcelIn.readString()
                )
            }

            override fun newArray(size: Int): Array<PromotionDetail?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(validity)
            dest.writeString(title)
            dest.writeString(iPaperUrl)
            // A flag int comes before the count so that null can be told apart from a real value.
            // Null writes only 0, while 12 writes 1 and then 12.
            if (totalPageCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(totalPageCount)
            }
            dest.writeString(pdfUrl)
            dest.writeString(typeCode)
            dest.writeString(uid)
            dest.writeString(imageUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromotionDetail> = PromotionDetailCreator()
        }
    }

    /**
     * A title row in the list; unlike the detail, it is not Parcelable.
     */
    data class PromotionHeader(val headerTitle: String) : PromotionModel()
}
