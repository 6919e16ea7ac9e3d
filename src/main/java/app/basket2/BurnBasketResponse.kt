/*
 * Holds the fields Gson reads from a burn basket response, keyed by the @SerializedName names.
 * Every value, including quantities and amounts, is a nullable String, so callers must parse
 * numbers and handle null themselves.
 */
package app.basket2

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so instances compare by identity and get no generated
 * toString or copy. Each parameter defaults to null, so keys absent from the JSON stay null.
 */
class BurnBasketResponse (

    @SerializedName("Burn_Bit_id"         ) val burnBitId        : String? = null,
    @SerializedName("basket_id"           ) val basketId         : String? = null,
    @SerializedName("username"            ) val userName         : String? = null,
    @SerializedName("card_key"            ) val cardKey          : String? = null,
    @SerializedName("create_date"         ) val createDate       : String? = null,
    @SerializedName("update_date"         ) val updateDate       : String? = null,
    @SerializedName("total_trx_sal_amt_wtax") val totalAmtWithText  : String? = null,
    @SerializedName("total_qty"           ) val totalQty         : String? = null,
    @SerializedName("store_key"           ) val storeKey         : String? = null,
    @SerializedName("basket_status"       ) val basketStatus     : String? = null,
    @SerializedName("terminal_id"         ) val terminalId       : String? = null,
    @SerializedName("force_scan"          ) val forceScan        : String? = null,
    @SerializedName("amount_burned"       ) val amountBurned     : String? = null,
    @SerializedName("grand_total"         ) val grandTotal       : String? = null
)
