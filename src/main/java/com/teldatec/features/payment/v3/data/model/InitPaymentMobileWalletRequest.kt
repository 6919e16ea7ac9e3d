/*
 * Holds the nullable email and contact number for a mobile-wallet payment init request.
 */
package com.teldatec.features.payment.v3.data.model

import androidx.annotation.Keep

@Keep
data class InitPaymentMobileWalletRequest(
    val emailId: String?,
    val contactNumber: String?
)
