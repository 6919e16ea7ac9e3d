/*
 * Gson-filled eligibility record for one product, with helpers that pick caller-supplied strings
 * for the return button, the deadline text and the title from the product's flags and the food
 * flag. Parceling writes each nullable field after an int presence flag, and the Creator reads
 * them back in the same order. That order has to stay identical on both sides.
 */
package com.teldatec.features.postorder.data.models.returncreation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Returnable(
    @SerializedName("isProductActive") var isProductActive: Boolean = false,
    @SerializedName("isReturnable") var isReturnable: Boolean = false,
    @SerializedName("productCode") var productCode: String? = null,
    @SerializedName("returnableBy") var returnableBy: String? = null,
    @SerializedName("maxReturnableQTY") var maxReturnableQTY: Double? = null,
    @SerializedName("productUOM") var productUOM: String? = null,
    @SerializedName("isSerialReturner") val isSerialReturner: Boolean? = null
) : Parcelable {

    val returnableQuantity get() = maxReturnableQTY
    val isSerialReturnerSet get()= isSerialReturner?:false

    /**
     * Same check as didExceedReturnPeriod, but it also needs a non-empty returnableBy date to
     * display.
     */
    fun canShowReturnWindowClosed()= !isReturnable && !isProductActive && !returnableBy.isNullOrEmpty()
    fun didExceedReturnPeriod()= !isReturnable && !isProductActive

    fun getReturnButtonText(isFoodProduct:Boolean?, returnForFoodText:String, returnForOthersText:String) =
        when(isFoodProduct){
            true-> returnForFoodText
            else -> returnForOthersText
        }

    /**
     * The chosen template gets returnableBy as its only argument, so the template should have one
     * placeholder for the date.
     */
    fun getReturnableByText(isFoodProduct:Boolean?, itemsReturnableForFoodText:String, itemsReturnableForOthersText:String) =
        String.format(
            when(isFoodProduct){
                true-> itemsReturnableForFoodText
                else -> itemsReturnableForOthersText
            },
            returnableBy
        )
    fun getReturnTitle(isFoodProduct:Boolean?, foodProductTitle:String, othersTitle:String, exceededTitle:String) =
        when {
            didExceedReturnPeriod() -> exceededTitle
            isFoodProduct == true -> foodProductTitle
            else -> othersTitle
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isProductActive) 1 else 0)
        parcel.writeInt(if (isReturnable) 1 else 0)
        parcel.writeString(productCode)
        parcel.writeString(returnableBy)
        // A 0 flag marks null, and a 1 flag is followed by the double, which keeps absent and zero
        // quantities apart.
        if (maxReturnableQTY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxReturnableQTY!!)
        }
        parcel.writeString(productUOM)
        // Two ints encode the nullable Boolean: a presence flag, then 1 or 0 for the value.
        if (isSerialReturner == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(if(isSerialReturner == true) 1 else 0)
        }
    }
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Returnable> {
        override fun createFromParcel(parcel: Parcel): Returnable {
            return Returnable(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Returnable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Returnable> = Creator()
    }
}
