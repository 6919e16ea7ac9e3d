/*
 * Forwards a help-center response unchanged to the view model's help-center data through
 * postValue, which LiveData delivers later on the main thread.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.data.models.loyalty.HelpCenterResposne

internal class HelpCenterResultHandler(
    private val viewModel: LoyaltyCardSummaryViewModel
) : (HelpCenterResposne) -> Unit
{
    override fun invoke(helpCenterData: HelpCenterResposne) {
        viewModel._helpCenterData.postValue(helpCenterData)
    }
}
