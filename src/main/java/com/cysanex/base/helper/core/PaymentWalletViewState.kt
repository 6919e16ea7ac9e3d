/*
 * Wallet events are either a validation result or a flag for whether payment succeeded.
 */
package com.cysanex.base.helper.core

 sealed class PaymentWalletViewState {
        data class PublishValidationResult(val valid:Boolean) : PaymentWalletViewState()
        data class paymentSucceeded(val succeeded:Boolean):PaymentWalletViewState()

}
