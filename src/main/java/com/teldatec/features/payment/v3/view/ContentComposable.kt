/*
 * Exposes the activity's ScreenContent as a callable composable object, and each invocation
 * delegates straight to it.
 */
package com.teldatec.features.payment.v3.view

import androidx.compose.runtime.Composable

internal class ContentComposable(private val activity: PaymentWebActivityV3) {
    @Composable
    operator fun invoke() {
        activity.ScreenContent()
    }
}
