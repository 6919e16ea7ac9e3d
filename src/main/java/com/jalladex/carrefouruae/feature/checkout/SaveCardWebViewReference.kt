/*
 * Function object that passes each save card web view it receives to the activity's updater for
 * the save credit card web view property.
 */
package com.jalladex.carrefouruae.feature.checkout

import com.teldatec.features.payment.view.non_hosted_cyberource.SaveCardWebView

/**
 * Adapter referenced implementation of [(SaveCardWebView) -> Unit] for [CheckoutActivity.updateSaveCreditCardWebViewProperty].
 */
internal class SaveCardWebViewReference(private val receiver: CheckoutActivity) :
    (SaveCardWebView) -> Unit {
    override fun invoke(p1: SaveCardWebView) = receiver.updateSaveCreditCardWebViewProperty(p1)
}
