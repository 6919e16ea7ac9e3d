package com.cysanex.base.helper.core

import yq0.b_2

object PaymentWalletController {
    /**
     * The element type is nullable, so subscribers must handle null emissions.
     */
    val paymentWalletPublishSubject = b_2.d<PaymentWalletViewState?>()
}
