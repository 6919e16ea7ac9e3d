/*
 * Carries one picking order as Gson reads it: the order and consignment codes, the picker, the
 * currency and the products, where each product may hold substitute options.
 */
package app.substitution.data

import com.google.gson.annotations.SerializedName

class PickingOrder {
    /**
     * Seconds remaining, as sent; this stays 0 when the key is missing.
     */
    @SerializedName("remainingTimeInSec")
    var remainingTimeInSec: Long = 0
        private set

    @SerializedName("orderCode")
    val orderCode: String = ""

    @SerializedName("consignmentCode")
    val consignmentCode: String = ""

    @SerializedName("pickerName")
    val pickerName: String = ""

    @SerializedName("currency")
    var currency: CurrencyName? = null
        private set

    @SerializedName("products")
    var products: List<SubstitutionItem2>? = null
        private set
}
