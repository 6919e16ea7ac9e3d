/*
 * Serializable Gson model of an applied voucher: code, currency, description, name and value in
 * numeric, formatted and string forms. Every setter except the one for type is private, so outside
 * code can only read those fields once Gson has filled them. isBinVoucher reads type to classify
 * the voucher.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.jalladex.persistence.data.currency.CurrencyData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AppliedVoucher: Serializable  {

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("currency")
    var currency: CurrencyData? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("isVoucherAppropriated")
    var isVoucherAppropriated: Boolean? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: Double? = null
        private set

    @SerializedName("valueFormatted")
    var valueFormatted: String? = null
        private set

    @SerializedName("valueString")
    var valueString: String? = null
        private set

    @SerializedName("voucherCode")
    var voucherCode: String? = null
        private set

    /**
     * False when type is null or any string other than the one held by BinVoucher.
     */
    val isBinVoucher: Boolean
        get() = type == VoucherType.BinVoucher.type

    /**
     * Sealed hierarchy tying voucher kinds to their JSON type strings; BinVoucher is its only
     * case.
     */
    sealed class VoucherType(var type: String) {
        object BinVoucher: VoucherType("BIN")
    }
}
