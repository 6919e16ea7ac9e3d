/*
 * Supplies the Android ViewModelProvider with a LoyaltyCardSummaryViewModel built from the five
 * use cases passed to the constructor. The same use case instances are handed to every view model
 * it creates.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.teldatec.identity.data.usecase.loyaltycard.HelpCenterUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardUseCases
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyGenericOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.SwitchLoyaltyOfferActivationUseCase

/**
 * Factory for creating LoyaltyCardSummaryViewModel
 */
class LoyaltyViewModelFactory(
    private val loyaltyCardUseCases: LoyaltyCardUseCases,
    private val switchLoyaltyOfferActivationUseCase: SwitchLoyaltyOfferActivationUseCase,
    private val loyaltyCardOffersUseCase: LoyaltyCardOffersUseCase,
    private val loyaltyGenericOffersUseCase: LoyaltyGenericOffersUseCase,
    private val helpCenterUseCase: HelpCenterUseCase,
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is never read: every call returns a new LoyaltyCardSummaryViewModel.
     * The cast to T is unchecked, so the result is not checked here against the requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return (LoyaltyCardSummaryViewModel(
            loyaltyCardUseCases = loyaltyCardUseCases,
            loyaltyCardOffersUseCase = loyaltyCardOffersUseCase,
            loyaltyGenericOffersUseCase = loyaltyGenericOffersUseCase,
            switchLoyaltyOfferActivationUseCase = switchLoyaltyOfferActivationUseCase,
            helpCenterUseCase = helpCenterUseCase,
        ) as T)
    }
}
