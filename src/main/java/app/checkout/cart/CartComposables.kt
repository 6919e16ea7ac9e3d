/*
 * Exposes the available payment methods view as a composable lambda for cart content.
 */
package app.checkout.cart

import androidx.compose.runtime.Composable
import checkout.view.AvailablePaymentMethodsView

object CartComposables {
    val CartContent: @Composable () -> Unit = { AvailablePaymentMethodsView() }
}
