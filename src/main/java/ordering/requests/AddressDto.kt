/*
 * Holds a street name and address line, which Gson serializes under matching keys and which print
 * under the label Address.
 */
package ordering.requests

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("streetName") val streetName: String,
    @SerializedName("addressLine1") val addressLine1: String,
) {
    override fun toString(): String =
        "Address(streetName=$streetName, addressLine1=$addressLine1)"
}
