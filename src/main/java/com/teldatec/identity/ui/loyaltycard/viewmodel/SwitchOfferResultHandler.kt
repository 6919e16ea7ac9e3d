/*
 * Passes the requested offer and the activation flag from a successful switch straight to the view
 * model's updateOfferList.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData

internal class SwitchOfferResultHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val requestedOfferData: LoyaltyOfferData
) : (Boolean) -> Unit
{
    override fun invoke(activated: Boolean) {
        viewModel.updateOfferList(requestedOfferData, activated)
    }
}
