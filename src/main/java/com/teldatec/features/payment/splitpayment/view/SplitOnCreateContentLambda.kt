/*
 * Wraps the split payment activity's LoadContent composable around a fixed HTML string so it can
 * be passed as content.
 */
package com.teldatec.features.payment.splitpayment.view

import androidx.compose.runtime.Composable

internal class SplitOnCreateContentLambda(
    private val activity: SplitPaymentWebActivity,
    private val html: String,
) {
    @Composable
    fun invoke() {
        activity.LoadContent(html)
    }
}
