/*
 * Exposes one app-wide PublishSubject for wallet view states, and subscribers get only what is
 * emitted after they subscribe.
 */
package com.cysanex.base.helper.core

import io.reactivex.rxjava3.subjects.PublishSubject

object PaymentWalletController {
    val paymentWalletPublishSubject = PublishSubject.create<PaymentWalletViewState?>()
}
