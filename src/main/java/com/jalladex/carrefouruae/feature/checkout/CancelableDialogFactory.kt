/*
 * Builds a new checkout dialog on each call, one the user cannot cancel.
 */
package com.jalladex.carrefouruae.feature.checkout

import dialogs.CheckoutDialog

internal object CancelableDialogFactory : () -> CheckoutDialog {
    override fun invoke() = CheckoutDialog().apply {
        setCancelable(false)
    }
}
