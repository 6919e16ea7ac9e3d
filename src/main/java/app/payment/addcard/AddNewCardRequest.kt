/*
 * Holds card details for an add-card request; Jackson serializes isDefault under that exact key,
 * and IsMerchantAuthorized defaults to false.
 */
package app.payment.addcard

import com.fasterxml.jackson.annotation.JsonProperty

data class AddNewCardRequest(
    var accountHolderName: String,
    var cardNickName: String,
    @get:JsonProperty("isDefault")
    var isDefault: Boolean,
    var token: String,
    var bin: String,
    var expiryYear: Int,
    var clientDeviceId: String,
    var lastFourDigits: String,
    var expiryMonth: Int,
    var IsMerchantAuthorized: Boolean = false
)
