/*
 * Carries the country code and names for a wallet creation request. Gson writes each field under
 * its own key, and toString prints all three.
 */
package wallet.model

import com.google.gson.annotations.SerializedName

data class CreateWalletRequestModel(
    @SerializedName("countryISOCode")
    val countryISOCode: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
) {
    override fun toString(): String {
        return "CreateWalletRequestModel(countryISOCode=$countryISOCode, firstName=$firstName, lastName=$lastName)"
    }
}
