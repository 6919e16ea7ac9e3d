/*
 * Supplies an AddressViewModel on each call by asking the app component held by AppComponentHolder
 * to build one.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import app.base.AppComponentHolder

internal object AddressViewModelProvider : () -> AddressViewModel {
    override fun invoke(): AddressViewModel {
        return AppComponentHolder.get().appComponent.addressViewModel()
    }
}
