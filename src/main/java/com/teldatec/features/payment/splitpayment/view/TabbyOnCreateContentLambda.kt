/*
 * Marks the activity as loading and then renders the given HTML through its LoadContent
 * composable.
 */
package com.teldatec.features.payment.splitpayment.view

import androidx.compose.runtime.Composable

internal class TabbyOnCreateContentLambda(
    private val activity: TabbySplitPaymentWebActivity,
    private val html: String,
) {
    @Composable
    fun invoke() {
        activity.setLoading(true)
        activity.LoadContent(html)
    }
}
