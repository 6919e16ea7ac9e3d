/*
 * Returns an AddressViewModel by asking the application component in AppComponentHolder on every
 * call.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import app.base.AppComponentHolder

object AddressViewModelProvider : () -> AddressViewModel {
    override fun invoke(): AddressViewModel {
        return AppComponentHolder.getComponent().addressViewModel()
    }
}
