/*
 * A stored payment card that Gson maps through @SerializedName keys and Jackson maps with unknown
 * JSON properties ignored.
 */
package payment.saved

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class SavedCard {
    @SerializedName("type")
    var type: String? = null

    /**
     * Expiry month and year stay 0 when the JSON gives no value.
     */
    @SerializedName("expiryMonth")
    var expiryMonth = 0

    @SerializedName("expiryYear")
    var expiryYear = 0

    @SerializedName("bin")
    var bin: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("lastFourDigits")
    var lastFourDigits: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("customerId")
    var customerId: String? = null

    @SerializedName("clientDeviceId")
    var clientDeviceId: String? = null

    @SerializedName("accountHolderName")
    var accountHolderName: String? = null

    @SerializedName("isDefault")
    @JsonProperty
    var isDefault = false

    var isCardSelected: Boolean? = false

    /**
     * The JSON key "isMerchantAuthorized" maps to the capitalised property IsMerchantAuthorized.
     */
    @SerializedName("isMerchantAuthorized")
    var IsMerchantAuthorized: Boolean? = false
}
