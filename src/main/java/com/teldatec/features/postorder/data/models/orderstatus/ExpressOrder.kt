/*
 * Holds the status of one order, filled from JSON using the Gson key on each field, and carries it
 * between Android components as a Parcelable. The Parcel constructor reads fields in the same
 * order writeToParcel writes them: eleven strings, an int flag, the nested ExpressOrderMessages
 * only when that flag is 1, and then the last string. Equality and hashing look only at status and
 * statusUpdateTime.
 */
package com.teldatec.features.postorder.data.models.orderstatus

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips JSON keys that have no matching property instead of failing. Note that
 * messagesExpress is filled from the "message" key and paymentMethod from "deliveryType".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ExpressOrder(
    @SerializedName("customerEmail")
    var customerEmail: String?,
    @SerializedName("orderCode")
    var orderCode: String?,
    @SerializedName("consignmentCode")
    var consignmentCode: String?,
    @SerializedName("orderDate")
    var orderDate: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("statusUpdateTime")
    var statusUpdateTime: String?,
    @SerializedName("expectedDeliveryDate")
    var expectedDeliveryDate: String?,
    @SerializedName("statusWeightage")
    var statusWeightage: String?,
    @SerializedName("actualDeliveryDate")
    var actualDeliveryDate: String?,
    @SerializedName("carrierTrackingUrl")
    var carrierTrackingUrl: String?,
    @SerializedName("deliveryProposition")
    var deliveryProposition: String?,
    @SerializedName("message")
    var messagesExpress: ExpressOrderMessages?,
    @SerializedName("deliveryType")
    var paymentMethod: String?
) : Parcelable {
    /**
     * A Parcel carries no field names, so this list must match writeToParcel step for step. Adding
     * or moving a field on only one side shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A leading int flag tells whether the messages follow
        if (parcel.readInt() == 0) null else ExpressOrderMessages.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerEmail)
        parcel.writeString(orderCode)
        parcel.writeString(consignmentCode)
        parcel.writeString(orderDate)
        parcel.writeString(status)
        parcel.writeString(statusUpdateTime)
        parcel.writeString(expectedDeliveryDate)
        parcel.writeString(statusWeightage)
        parcel.writeString(actualDeliveryDate)
        parcel.writeString(carrierTrackingUrl)
        parcel.writeString(deliveryProposition)
        // The property is copied to a local val so that the null check can smart-cast it; a var
        // property cannot be smart-cast.
        val messages = messagesExpress
        // Example: with no messages the parcel gets 0 and then paymentMethod. With messages it
        // gets 1, the four message blocks, and then paymentMethod.
        if (messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messages.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExpressOrder

        // Two orders with the same status and statusUpdateTime are equal even when orderCode,
        // dates or messages differ.
        if (status != other.status) return false
        if (statusUpdateTime != other.statusUpdateTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null String? gives 0, so a null status starts the result at 0. It
        // uses the same two fields as equals, so equal orders always hash alike.
        var result = status.hashCode()
        result = 31 * result + statusUpdateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExpressOrder(" +
                "customerEmail=$customerEmail, " +
                "orderCode=$orderCode, " +
                "consignmentCode=$consignmentCode, " +
                "orderDate=$orderDate, " +
                "status=$status, " +
                "statusUpdateTime=$statusUpdateTime, " +
                "expectedDeliveryDate=$expectedDeliveryDate, " +
                "statusWeightage=$statusWeightage, " +
                "actualDeliveryDate=$actualDeliveryDate, " +
                "carrierTrackingUrl=$carrierTrackingUrl, " +
                "deliveryProposition=$deliveryProposition, " +
                "messagesExpress=$messagesExpress, " +
                "paymentMethod=$paymentMethod)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressOrder> = object : Parcelable.Creator<ExpressOrder> {
            override fun createFromParcel(parcel: Parcel): ExpressOrder {
                return ExpressOrder(parcel)
            }

            override fun newArray(size: Int): Array<ExpressOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
