/*
 * Holds a subscription preview (schedule, address, payment, product, basket, free-delivery figures
 * and price) and carries it between Android components as a Parcelable. The two helpers read only
 * basket and frequency: one picks among four caller-supplied string resource ids, and the other
 * counts units. Serialization is written by hand, so writeToParcel and CREATOR.createFromParcel
 * must walk the fields in the same order, with an int presence flag ahead of every nullable object
 * or Double. Adding, removing or reordering a field in one of them without the other shifts every
 * later read.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SubscriptionPreviewResponse(
    val frequency: String? = "",
    val deliveryDay: Int = 0,
    val nextDeliveryDate: String? = "",
    val address: Address? = null,
    val paymentMethod: SubscriptionPaymentMethod? = null,
    val subscriptionProduct: SubscriptionProduct? = null,
    val basket: SubscriptionBasketProduct? = null,
    val freeDeliveryThreshold: Double? = 0.0,
    val freeDeliveryMessage: String? = "",
    val freeDeliveryPercentage: Double? = 0.0,
    val currency: String? = "",
    val price: TotalPrice? = null,
) : Parcelable {

    /**
     * A null basket or product list counts as empty (a subscription starts). A null or
     * non-monthly frequency picks the weekly text.
     */
    fun getButtonTextResId(startWeeklyRes: Int, startMonthlyRes: Int, addWeeklyRes: Int, addMonthlyRes: Int): Int {
        // Product count, 0 when basket or its product list is null; e.g. 2 products with monthly
        // frequency returns addMonthlyRes.
        val productSize = basket?.products?.takeIf { basket != null }?.size ?: 0
        return if (productSize > 0) {
            if (frequency == Frequency.Monthly.value) addMonthlyRes else addWeeklyRes
        } else {
            if (frequency == Frequency.Monthly.value) startMonthlyRes else startWeeklyRes
        }
    }

    fun getTotalUnits(): Int {
        // Basket product count plus one, so 2 basket products give 3, and a null basket or list
        // gives 1; the one is added whether or not subscriptionProduct is set.
        val basketSize = basket?.takeIf { it.products != null }?.products?.size ?: 0
        return basketSize + 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go straight through writeString, which records null itself, so they need no
        // flag.
        parcel.writeString(frequency)
        parcel.writeInt(deliveryDay)
        parcel.writeString(nextDeliveryDate)
        // Nullable values are preceded by a presence flag: 0 = null, 1 = present
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        if (subscriptionProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscriptionProduct.writeToParcel(parcel, flags)
        }
        if (basket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            basket.writeToParcel(parcel, flags)
        }
        // Doubles need the flag because writeDouble takes a non-null primitive.
        if (freeDeliveryThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(freeDeliveryThreshold)
        }
        parcel.writeString(freeDeliveryMessage)
        if (freeDeliveryPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(freeDeliveryPercentage)
        }
        parcel.writeString(currency)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPreviewResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPreviewResponse {
            // Arguments are positional and follow the constructor order, which matches the write
            // order above; each flag int is read before the value it guards.
            return SubscriptionPreviewResponse(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubscriptionPaymentMethod.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubscriptionProduct.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubscriptionBasketProduct.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Required by Parcelable.Creator; returns size null slots.
         */
        override fun newArray(size: Int): Array<SubscriptionPreviewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
