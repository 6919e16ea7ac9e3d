/*
 * Gson-mapped order model that extends the create-order response with delivery, pricing, payment,
 * user and transaction fields. Many setters are private, so those values arrive through
 * deserialization, and the two user getters read a private user object. Parceling writes and reads
 * a single marker int, so an instance passed through a Parcel comes back with default values only.
 */
package com.jalladex.carrefouruae.api.model.placeorder

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.carrefouruae.api.model.checkout.User
import com.jalladex.carrefouruae.api.model.placeorder.createorder.CreateOrderResponse
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Price
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.order.CheckoutEntry
import com.jalladex.persistence.data.checkout.placeorder.PaymentInfo
import com.jalladex.persistence.data.checkout.voucher.LoyaltyVoucher
import com.google.gson.annotations.SerializedName

open class PlaceOrderData : CreateOrderResponse() {
    @SerializedName("transactionType")
    var transactionType:String =""

    @SerializedName("deliveryAddress")
    var deliveryAddress: Address? = null
        private set

    @SerializedName("deliveryCost")
    var deliveryCost: Price? = null
        private set

    @SerializedName("deliverySlotDate")
    var deliverySlotDate: String? = null
        private set

    @SerializedName("deliverySlotEndTime")
    var deliverySlotEndTime: String? = null
        private set

    @SerializedName("deliverySlotStartTime")
    var deliverySlotStartTime: String? = null
        private set

    @SerializedName("entries")
    var orderEntryList: List<CheckoutEntry>? = null

    @SerializedName("code")
    var orderNumber: String? = null

    @SerializedName("orderTotalWithTax")
    var orderTotalWithTax: Price? = null

    /**
     * Defaults to an empty string, but a JSON null for this key still sets it to null.
     */
    @SerializedName("created")
    var orderCreated: String? = ""

    @SerializedName("paymentInfo")
    var paymentInfo: PaymentInfo? = null
        private set

    /**
     * Typed Any, so Gson fills it with whatever JSON shape the status has, such as a string or a
     * map.
     */
    @SerializedName("status")
    var status: Any? = null

    @SerializedName("subTotal")
    var subTotal: Price? = null

    @SerializedName("deliverySlot")
    var timeSlot: TimeSlot? = null
        private set

    @SerializedName("totalPrice")
    var totalPrice: Price? = null

    @SerializedName("totalPriceWithTax")
    var totalPriceInclTax: Price? = null

    @SerializedName("totalTax")
    var totalTax: Price? = null
        private set

    /**
     * Kept private and exposed only through userEmail and userName, which both return null while
     * it is null.
     */
    @SerializedName("user")
    private var user: User? = null

    @SerializedName("paymentMode")
    var paymentMode: String? = ""

    @SerializedName("expressDeliveryMessage")
    var expressDeliveryMessage: String = ""

    @SerializedName("qcommDeliveryMessage")
    var qcommDeliveryMessage: String = ""

    @SerializedName("loyaltyVouchers")
    var loyaltyVouchers: List<LoyaltyVoucher>? = null
        private set

    @SerializedName("otpThreshold")
    var otpThreshold: Double = 0.toDouble()

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("triggerSubmitOrder")
    var triggerSubmitOrder: Boolean = false

    @SerializedName("transactionAmount")
    var transactionAmount: Double = 0.toDouble()

    val userEmail: String?
        get() = if (user == null) null else user!!.uid

    val userName: String?
        get() = if (user == null) null else user!!.name

    /**
     * Writes only the marker 1 and skips the base errors list and every field declared here, so it
     * must stay paired with createFromParcel below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOrderData> = object : Parcelable.Creator<PlaceOrderData> {

            override fun createFromParcel(parcel: Parcel): PlaceOrderData {

                // Consumes the marker written by writeToParcel, and the returned object holds only
                // default field values.
                parcel.readInt()
                return PlaceOrderData()
            }

            override fun newArray(size: Int): Array<PlaceOrderData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
