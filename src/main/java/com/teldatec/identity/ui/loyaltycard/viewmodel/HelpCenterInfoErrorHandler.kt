package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.cysanex.base.model.error.ErrorEntity

/**
 * Stateless singleton, so every caller shares one instance and no view-model state changes on
 * error.
 */
object HelpCenterInfoErrorHandler : (ErrorEntity?) -> Unit {
    override fun invoke(it: ErrorEntity?) {
        // Help center errors are ignored
    }
}
