/*
 * Holds a Gson-parsed loyalty voucher with two nullable amounts; getVoucherActualValue returns
 * currencyValue when useCurrency is true, otherwise voucherValue.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.google.gson.annotations.SerializedName

data class LoyaltyVoucher(

    @SerializedName("barCode")
    var barCode: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("transactionUid")
    var transactionUid: String? = null,
    @SerializedName("voucherCode")
    var voucherCode: String? = null,

    @SerializedName("voucherValue")
    var voucherValue: VoucherValue? = null,

    @SerializedName("currencyValue")
    var currencyValue: VoucherValue? = null
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
     */
    var isPartialRedemption: Boolean = false

    fun getVoucherActualValue(useCurrency:Boolean): VoucherValue?{
        return if(useCurrency) currencyValue else voucherValue
    }
}
