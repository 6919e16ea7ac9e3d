/*
 * Navigation icon for the debit payment screen: a back-icon button whose click finishes the
 * activity through FinishOnClick.
 */
package com.teldatec.features.payment.splitpayment.view

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import splitpayment.compose.SplitPaymentComposables

internal class NavigationIconContent(private val activity: DebitCardSplitPaymentWebActivity) {
    @Composable
    fun invoke() {
        IconButton(
            FinishOnClick(activity),
            content = SplitPaymentComposables.getBackIconContent()
        )
    }
}
