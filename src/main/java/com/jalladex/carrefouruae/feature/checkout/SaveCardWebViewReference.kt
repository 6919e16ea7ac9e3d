package com.jalladex.carrefouruae.feature.checkout

import com.teldatec.features.payment.view.non_hosted_cyberource.SaveCreditCardWebView

/**
 * Adapter referenced implementation of [(SaveCreditCardWebView) -> Unit] for [CheckoutActivity.updateSaveCreditCardWebViewProperty].
 */
internal class SaveCardWebViewReference(private val receiver: CheckoutActivity) :
    (SaveCreditCardWebView) -> Unit {
    /**
     * Forwards the web view unchanged to updateSaveCreditCardWebViewProperty on the bound
     * activity.
     */
    override fun invoke(p1: SaveCreditCardWebView) = receiver.updateSaveCreditCardWebViewProperty(p1)
}
