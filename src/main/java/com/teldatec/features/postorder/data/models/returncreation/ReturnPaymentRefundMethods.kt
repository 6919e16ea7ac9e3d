/*
 * Gson target listing refund payment types with a flag for displaying cash; absent keys give null.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

data class ReturnPaymentRefundMethods(
    @SerializedName("returnPaymentTypes") val paymentRefundMethods: List<PaymentRefundMode>?,
    @SerializedName("displayCashFlag") val displayCashFlag: Boolean?
)
