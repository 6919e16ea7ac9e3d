/*
 * An immutable PaymentRequestBody whose fields are all required at construction; Gson writes each
 * under its annotated key, with the amount sent as a string.
 */
package app.payment2

import com.jalladex.persistence.data.switchcountry.Sku
import com.google.gson.annotations.SerializedName

data class TabbyPaymentRequestBody (
    @SerializedName("amount")
    val amount:String,
    @SerializedName("transactionId")
    val transactionId:String,
    @SerializedName("customerPhone")
    val customerPhone:String,
    @SerializedName("language")
    val language:String,
    @SerializedName("sku")
    val sku:MutableList<Sku>
    ): PaymentRequestBody
