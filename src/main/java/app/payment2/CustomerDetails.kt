/*
 * Holds a customer's contact number as a required, non-null string.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

data class CustomerDetails(
    @SerializedName("contactNumber") val contactNumber : String
)
