/*
 * Gson-mapped response for a hosted checkout order, carrying CyberSource request and response
 * URLs, a country-specific fields map, the selected payment mode and the nested order data. Like
 * PlaceOrderData, it parcels as a single marker int, so a parceled copy loses every field.
 */
package com.jalladex.carrefouruae.api.model.placeorder.createorder

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.google.gson.annotations.SerializedName
import com.teldatec.features.payment.data.model.createorder.CountrySpecificFieldsMap

class CreateHostedCheckoutOrderResponse : CreateOrderResponse() {

     @SerializedName("fieldsMap")
     var fieldsMap : CountrySpecificFieldsMap? = null

     /**
      * Gson sets this by reflection, and if the key is absent, reading it throws
      * UninitializedPropertyAccessException.
      */
     @SerializedName("cybersource_request_url")
     lateinit var cybersourceRequestUrl: String

     @SerializedName("cybersource_response_url")
     lateinit var cybersourceResponseUrl: String

     @SerializedName("paymentModeSelected")
     var paymentModeSelected: String? = null

     @SerializedName("orderWsDto")
     var placeOrderData: PlaceOrderData? = null

     @SerializedName("success")
     var success: Boolean? = null

       override  fun writeToParcel(out: Parcel, flags: Int) {
           out.writeInt(1)
       }

    companion object {
        @JvmField
          val CREATOR: Parcelable.Creator<CreateHostedCheckoutOrderResponse> = object : Parcelable.Creator<CreateHostedCheckoutOrderResponse> {

            // Reads back the marker and returns a fresh instance, so both lateinit URLs are unset
            // again.
            override fun createFromParcel(parcel: Parcel): CreateHostedCheckoutOrderResponse {

                parcel.readInt()
                return CreateHostedCheckoutOrderResponse()
            }

            override fun newArray(size: Int): Array<CreateHostedCheckoutOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
