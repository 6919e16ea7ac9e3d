/*
 * Holds a customer care number and phone country code read by Gson. @field targets the backing
 * fields, so the snake_case JSON keys map onto the private properties.
 */
package app.support.model

import com.google.gson.annotations.SerializedName

class ContactInfo(
    @field:SerializedName("customer_care_number")
    private val customerCareNumber: String = "",
    @field:SerializedName("phone_country_code")
    private val phoneCountryCode: String = ""
) {

    fun getPhoneCountryCode(): String {
        return phoneCountryCode
    }

    fun getCustomerCareNumber(): String {
        return customerCareNumber
    }
}
