/*
 * Gives the same two composables as MyClubCardSummaryLambdas: CardPointSummeryLoadingState, and
 * CreateErrorUI showing text_loading_error on Color2.errorBackground.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.teldatec.identity.R
import app.impression.composeFormattedStringResource as stringResource
import app.color.Color2

// Composable lambdas used by ShareCardSummary.kt
internal object ShareCardSummaryLambdas {
    val lambda_1: @Composable () -> Unit = { CardPointSummeryLoadingState() }
    /**
     * stringResource resolves to composeFormattedStringResource through the import alias.
     */
    val lambda_2: @Composable () -> Unit = {
        CreateErrorUI(
            errorMsg = stringResource(id = R.string.text_loading_error),
            color = Color2.errorBackground
        )
    }
}
