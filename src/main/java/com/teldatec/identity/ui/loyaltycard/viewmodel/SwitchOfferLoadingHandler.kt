/*
 * Receives the offer-switch loading flag and changes no state at all.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

internal object SwitchOfferLoadingHandler : (Boolean) -> Unit
{
    override fun invoke(loading: Boolean) {

    }
}
