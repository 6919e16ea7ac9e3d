/*
 * Collects payment form fields as nullable, mutable properties that Gson turns into JSON under
 * each SerializedName key. Callers set only the fields they need. With Gson's default settings,
 * properties left null are dropped from the output unless the builder enables serializeNulls.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

class PaymentFormRequest : PaymentRequestBody{

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("lang")
    var language: String? = null

    @SerializedName("payment_token")
    var paymentToken: String? = null

    @SerializedName("reference_number")
    var referenceNumber: String? = null

    @SerializedName("bill_to_forename")
    var billToForename: String? = null

    @SerializedName("bill_to_surname")
    var billToSurname:String? = null

    @SerializedName("transaction_uuid")
    var transactionUuid:String? = null

    @SerializedName("profile_id")
    var profileId: String? = null

    @SerializedName("transaction_type")
    var transactionType: String? = null

    @SerializedName("version")
    var version: String? = null

    /**
     * Gson writes the annotation key, so renaming this Kotlin property leaves the JSON unchanged.
     */
    @SerializedName("customer_ip_address")
    var ipAddress: String? = null

    /**
     * These flags use camelCase keys, unlike the snake_case keys above.
     */
    @SerializedName("isSaved")
    var isSaved: Boolean? = null

    @SerializedName("saveAsDefault")
    var saveAsDefault: Boolean? = null

    @SerializedName("fromCheckout")
    var fromCheckout: Boolean? = null

    @SerializedName("siteId")
    var siteId: String? = null

    @SerializedName("data")
    var data: String? = null
}
