/*
 * Carries a contact-us message (name, country code and phone, email, ticket and case types, and
 * customer comments) under the listed JSON keys. All nine fields are nullable strings. They are
 * written to a Parcel one after another with writeString, which also records null, and CREATOR
 * reads them back in exactly the same sequence.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ContactUsSendMessageRequest(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("ticketType")
    val ticketType: String?,
    @SerializedName("caseMainType")
    val caseMainType: String?,
    @SerializedName("caseSubType")
    val caseSubType: String?,
    @SerializedName("customerComments")
    val customerComments: String?
): IAcceptableResponse, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This order is the parcel layout: strings carry no names, so swapping two lines would
        // make the reader assign values to the wrong fields.
        writeString(firstName)
        writeString(lastName)
        writeString(countryCode)
        writeString(phone)
        writeString(email)
        writeString(ticketType)
        writeString(caseMainType)
        writeString(caseSubType)
        writeString(customerComments)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactUsSendMessageRequest> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Reading into locals first ties the read order to writeToParcel, however the
                // constructor arguments below are arranged.
                val firstNameValue = readString()
                val lastNameValue = readString()
                val contryCodeValue = readString()
                val phoneValue = readString()
                val emailValue = readString()
                val ticketTypeValue = readString()
                val caseMainTypeValue = readString()
                val caseSubTypeValue = readString()
                val customerCommentsValue = readString()

                ContactUsSendMessageRequest(
                    firstName = firstNameValue,
                    lastName = lastNameValue,
                    countryCode = contryCodeValue,
                    phone = phoneValue, email = emailValue,
                    ticketType = ticketTypeValue,
                    caseMainType = caseMainTypeValue,
                    caseSubType = caseSubTypeValue,
                    customerComments = customerCommentsValue
                )
            }
            override fun newArray(size: Int): Array<ContactUsSendMessageRequest?> = arrayOfNulls(size)
        }
    }
}
