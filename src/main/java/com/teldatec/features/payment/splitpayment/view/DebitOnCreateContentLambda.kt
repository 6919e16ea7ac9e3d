/*
 * Wraps the debit activity's LoadContent composable around a fixed HTML string so it can be passed
 * as content.
 */
package com.teldatec.features.payment.splitpayment.view

import androidx.compose.runtime.Composable

internal class DebitOnCreateContentLambda(
    private val activity: DebitCardSplitPaymentWebActivity,
    private val html: String,
) {
    @Composable
    fun invoke() {
        activity.LoadContent(html)
    }
}
