/*
 * Holds one basket line item that Gson fills from JSON (annotated keys map to snake_case names,
 * the rest match by property name) and that Android can pass between components as a Parcelable.
 * writeToParcel writes every field in constructor order, and CREATOR reads them back in that same
 * order by position, so the two lists must change together. The nullable Int and Boolean each
 * carry a presence flag, while the strings rely on Parcel's own null handling.
 */
package com.jalladex.carrefouruae.fendemex.data.models.basket.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BasketItems(
    @SerializedName("category") val category: String? = "",
    @SerializedName("trx_line_num") val lineNumber: String? = "",
    @SerializedName("item_brcode") val itemBarCode: String? = "",
    @SerializedName("item_name_eng") var itemNameEnglish: String? = "",
    @SerializedName("sal_amt_wtax") val amountWithTax: String? = "",
    @SerializedName("sal_unit_qty") val unitQty: Int? = 0,
    @SerializedName("quantityUpdateAllowed") var isQuantityUpdateAllowed: Boolean? = true,
    @SerializedName("item_code") val itemCode: String? = "",
    @SerializedName("share_price") var sharePrice: String? = "",
    var mainImageUrl: String? = "",
    var promoStartDate: String? = "",
    var promoEndDate: String? = "",
    var brandMarketingMsg: String? = "",
    var brandName: String? = "",
    var countryOrigin: String? = "",
    var ingredients: String? = "",
    var size: String? = "",
    var dietry: String? = "",
    var department: String? = "",
    var section: String? = "",
    var family: String? = "",
    var subfamily: String? = "",
    var locationCode: String? = "",
    @SerializedName("promo_price") var promoPrice: String? = "",
    var discount: String? = ""
) : Parcelable {

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in createFromParcel exactly; inserting or
     * reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(category)
        out.writeString(lineNumber)
        out.writeString(itemBarCode)
        out.writeString(itemNameEnglish)
        out.writeString(amountWithTax)
        // Nullable values are prefixed with a presence flag (1 = present, 0 = null)
        unitQty?.let { out.writeInt(1); out.writeInt(it) } ?: run { out.writeInt(0) }
        // Boolean is stored as two ints, flag then value: false becomes 1,0, true becomes 1,1 and
        // null becomes 0 alone.
        isQuantityUpdateAllowed?.let { out.writeInt(1); out.writeInt(if (it) 1 else 0) }
            ?: run { out.writeInt(0) }
        out.writeString(itemCode)
        out.writeString(sharePrice)
        out.writeString(mainImageUrl)
        out.writeString(promoStartDate)
        out.writeString(promoEndDate)
        out.writeString(brandMarketingMsg)
        out.writeString(brandName)
        out.writeString(countryOrigin)
        out.writeString(ingredients)
        out.writeString(size)
        out.writeString(dietry)
        out.writeString(department)
        out.writeString(section)
        out.writeString(family)
        out.writeString(subfamily)
        out.writeString(locationCode)
        out.writeString(promoPrice)
        out.writeString(discount)


    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketItems> {
            // Kotlin evaluates these arguments left to right, which keeps each read in step with
            // the write order. For a flagged field, the flag is read first and the value is read
            // only when the flag is non-zero, so unitQty 3 written as 1,3 reads back as 3.
            override fun createFromParcel(source: Parcel): BasketItems = BasketItems(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()

            )

            // Gives the framework an array of nulls of the requested size to fill when it
            // unparcels a list.
            override fun newArray(size: Int): Array<BasketItems?> = arrayOfNulls(size)
        }
    }


}
