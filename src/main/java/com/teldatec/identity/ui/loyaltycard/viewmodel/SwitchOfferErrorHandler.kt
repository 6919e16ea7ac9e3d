/*
 * Handles a failed offer switch by passing the requested offer to updateOfferList with the inverse
 * of its current isActivated value, so true is passed as false; the error, null or not, is
 * ignored.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData

internal class SwitchOfferErrorHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val requestedOfferData: LoyaltyOfferData
) : (com.cysanex.base.model.error.ErrorEntity?) -> Unit
{
    override fun invoke(error: ErrorEntity?) {
        viewModel.updateOfferList(requestedOfferData, !requestedOfferData.isActivated.value)
    }
}
