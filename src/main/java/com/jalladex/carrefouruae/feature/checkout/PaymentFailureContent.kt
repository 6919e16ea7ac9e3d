/*
 * Shows the payment failure view for the given error model, and its dismiss button runs the retry
 * action that closes the failure sheet.
 */
package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.runtime.Composable
import com.teldatec.features.payment.data.model.PaymentErrorModel
import app.payment.view.PaymentFailureView

internal class PaymentFailureContent(
    private val model: PaymentErrorModel,
    private val activity: CheckoutActivity,
) {
    @Composable
    operator fun invoke() {
        PaymentFailureView(
            paymentErrorModel = model,
            dismissButtonAction = PaymentFailureDismissAction(activity),
        )
    }
}
