/*
 * Holds one CMS child entry that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. Several JSON keys differ from the property names; for example, "textColor"
 * fills titleTextColor. writeToParcel puts the fields into the parcel in a fixed sequence, and
 * CREATOR.createFromParcel reads that same sequence back. Adding, removing or reordering a field
 * must therefore change both places together, or every later read shifts. equals and hashCode
 * cover the same subset of fields.
 */
package com.jalladex.persistence.data.cms.basecms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Arrays

/**
 * viewHolderType starts at -1 and isImpressionTracked at false. bgGradientColor starts as an empty
 * array rather than null, and createFromParcel keeps it non-null by asserting on the array it
 * reads.
 */
data class CmsChildren(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("contentDescription")
    var contentDescription: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("textColor")
    var titleTextColor: Int = 0,
    @SerializedName("subtitleText")
    var subtitleText: CmsTextAttr? = null,
    @SerializedName("availableInText")
    var availableInText: CmsTextAttr? = null,
    @SerializedName("mediaMobile")
    var mediaMobile: CmsImage? = null,
    @SerializedName("bgColor")
    var bgColor: String? = null,
    @SerializedName("backgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("backgroundImage")
    var backgroundImage: CmsImage? = null,
    @SerializedName("bgGradientColor")
    var bgGradientColor: IntArray = IntArray(0),

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("linkUrl")
    var linkUrl: String? = null,

    @SerializedName("ctaUrl")
    var ctaUrl: String? = null,

    @SerializedName("mobileComponentType")
    var mobileComponentType: String? = null,

    @SerializedName("googleAdDetails")
    var googleAdDetails: GoogleAdDetails? = null,
    var clickTracking: String? = null,
    var impressionTracking: String? = null,
    var viewHolderType: Int = -1,
    var isImpressionTracked: Boolean = false
) : CmsFeed(), Parcelable {

    // Equality leaves out the description, availability text, background image and tracking state.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Comparing javaClass instead of using an is-check means an instance of any subclass is
        // never equal to a plain CmsChildren.
        if (o == null || javaClass != o.javaClass) return false
        val children = o as CmsChildren
        if (id != children.id) return false
        if (name != children.name) return false
        if (bgColor != children.bgColor) return false
        // Arrays.equals compares the gradient colours element by element, because != on two
        // IntArrays would compare only their identity.
        if (!Arrays.equals(bgGradientColor, children.bgGradientColor)) return false
        if (backgroundColor != children.backgroundColor) return false
        if (mediaMobile != children.mediaMobile) return false
        if (url != children.url) return false
        if (title != children.title) return false
        if (subtitleText != children.subtitleText) return false
        if (linkUrl != children.linkUrl) return false
        if (ctaUrl != children.ctaUrl) return false
        if (titleTextColor != children.titleTextColor) return false
        if (mobileComponentType != children.mobileComponentType) return false
        if (googleAdDetails != children.googleAdDetails) return false
        // viewHolderType counts toward equality, so the same content assigned different holder
        // types compares unequal.
        return viewHolderType == children.viewHolderType
    }

    override fun hashCode(): Int {
        // The hash uses exactly the fields that equals checks, so equal objects hash alike, and a
        // null field contributes 0. For example, a null id and a name of "a" give 31 * 0 + 97 = 97
        // after the second step.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(bgGradientColor)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (mediaMobile?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitleText?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (ctaUrl?.hashCode() ?: 0)
        result = 31 * result + titleTextColor
        result = 31 * result + (mobileComponentType?.hashCode() ?: 0)
        result = 31 * result + (googleAdDetails?.hashCode() ?: 0)
        result = 31 * result + viewHolderType
        return result
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.contentDescription)
        dest.writeString(this.name)
        dest.writeString(this.title)
        dest.writeInt(this.titleTextColor)
        // Each nullable nested object is preceded by an int flag: 0 means null and 1 means
        // present. When it is present, the nested type writes its own fields inline right after
        // the flag.
        if (this.subtitleText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.subtitleText!!.writeToParcel(dest, flags)
        }

        if (this.availableInText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // availableInText and backgroundImage are written to the parcel even though equals
            // ignores them, so a parcel round trip still keeps them.
            this.availableInText!!.writeToParcel(dest, flags)
        }

        if (this.mediaMobile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.mediaMobile!!.writeToParcel(dest, flags)
        }

        dest.writeString(this.bgColor)
        dest.writeString(this.backgroundColor)
        if (this.backgroundImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.backgroundImage!!.writeToParcel(dest, flags)
        }

        // writeIntArray records the array length before the elements, which lets createIntArray
        // rebuild an array of the same size.
        dest.writeIntArray(this.bgGradientColor)
        dest.writeString(this.url)
        dest.writeString(this.linkUrl)
        dest.writeString(this.ctaUrl)
        dest.writeString(this.mobileComponentType)
        // The reader checks this flag with != 0 rather than == 0, which has the same meaning for
        // the 0 and 1 written here.
        if (this.googleAdDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.googleAdDetails!!.writeToParcel(dest, flags)
        }
        dest.writeString(this.clickTracking)
        dest.writeString(this.impressionTracking)
        dest.writeInt(this.viewHolderType)
        // The boolean goes into the parcel as an int, 1 or 0, and the reader turns any nonzero
        // value back into true.
        dest.writeInt(if (this.isImpressionTracked) 1 else 0)
    }

    override fun toString(): String {
        // Arrays.toString prints the gradient values instead of the array's identity string.
        return "CmsChildren(id=$id, contentDescription=$contentDescription, name=$name, title=$title, titleTextColor=$titleTextColor, subtitleText=$subtitleText, availableInText=$availableInText, mediaMobile=$mediaMobile, bgColor=$bgColor, backgroundColor=$backgroundColor, backgroundImage=$backgroundImage, bgGradientColor=${Arrays.toString(bgGradientColor)}, url=$url, linkUrl=$linkUrl, ctaUrl=$ctaUrl, mobileComponentType=$mobileComponentType, googleAdDetails=$googleAdDetails, clickTracking=$clickTracking, impressionTracking=$impressionTracking, viewHolderType=$viewHolderType, isImpressionTracked=$isImpressionTracked)"
    }

    /**
     * Naming the companion CREATOR gives the class a static field of that name, which is where
     * Android's Parcelable machinery looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<CmsChildren> {
        override fun createFromParcel(parcel: Parcel): CmsChildren {
            // Arguments are read in the order writeToParcel wrote them; a 0 flag marks a null object.
            return CmsChildren(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else CmsTextAttr.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CmsTextAttr.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CmsImage.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CmsImage.CREATOR.createFromParcel(parcel),
                parcel.createIntArray()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) GoogleAdDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel calls that
         * read typed arrays of this class.
         */
        override fun newArray(size: Int): Array<CmsChildren?> {
            return arrayOfNulls(size)
        }
    }


}
