/*
 * Builds the activity's screen as a Scaffold, with the activity's toolbar as the top bar and its
 * web screen as the body.
 */
package com.teldatec.features.payment.splitpayment.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class OnCreateContent(
    private val activity: ValuPaymentWebActivityV3
) {

    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { activity.Toolbar() },
            content = { paddingValues ->
                activity.WebScreen(modifier = Modifier.padding(paddingValues))
            }
        )
    }
}
