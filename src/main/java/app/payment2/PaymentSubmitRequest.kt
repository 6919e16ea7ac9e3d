/*
 * Mutable payment submission body whose properties all start null and are assigned one by one
 * before Gson writes them under the mixed snake_case and camelCase keys shown. Because it
 * implements PaymentRequestBody, it can be placed in InitPaymentRequest.payRequestBody alongside
 * the simpler amount-only bodies.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

class PaymentSubmitRequest: PaymentRequestBody {
    @SerializedName("data")
    var data: String? =null
    @SerializedName("version")
    var version: String? =null
    @SerializedName("transaction_type")
    var transactionType: String? =null
    @SerializedName("reference_number")
    var referenceNumber: String? =null
    @SerializedName("transaction_uuid")
    var transactionUuid: String? =null
    /**
     * Billing fields use bill_to_ keys, while their Kotlin names drop that prefix, so search by
     * key when matching server names.
     */
    @SerializedName("bill_to_address_line1")
    var addressLine1: String? =null
    @SerializedName("bill_to_address_city")
    var city: String? =null
    @SerializedName("bill_to_address_postal_code")
    var postalCode: String? =null
    @SerializedName("bill_to_address_state")
    var state: String? =null
    @SerializedName("bill_to_address_country")
    var country: String? =null
    @SerializedName("bill_to_forename")
    var forename: String? =null
    @SerializedName("bill_to_surname")
    var surname: String? =null
    @SerializedName("currency")
    var currency: String? =null
    @SerializedName("profile_id")
    var profileId: String? =null
    @SerializedName("customer_ip_address")
    var ipAddress: String? =null

    /**
     * isSaved, saveAsDefault and fromCheckout are strings rather than booleans, so callers must
     * set the exact text form the server expects.
     */
    @SerializedName("isSaved")
    var isSaved: String? =null
    @SerializedName("card_nick_name")
    var cardNickName: String? =null
    @SerializedName("lang")
    var lang: String? =null
    @SerializedName("siteId")
    var siteId : String? =null
    @SerializedName("saveAsDefault")
    var saveAsDefault: String? =null
    @SerializedName("fromCheckout")
    var fromCheckout : String? =null
}
