package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import app.base.AppComponentHolder
import com.cysanex.base.feature.address.viewmodel.AddressViewModel

/**
 * Resolves the address view model from the app component on every call; nothing is cached here.
 */
private object AddressViewModelProvider : () -> AddressViewModel {

    override fun invoke(): AddressViewModel =
        AppComponentHolder.get()
            .addressModule()
            .addressViewModel()
}
