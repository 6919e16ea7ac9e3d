/*
 * Two composables: one shows CardPointSummeryLoadingState, and the other shows CreateErrorUI on
 * Color2.errorBackground.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.teldatec.identity.R
import app.impression.composeFormattedStringResource as stringResource
import app.color.Color2

internal object MyClubCardSummaryLambdas {
    // Lambda implementations used by MyClubCardSummary.kt
    val lambda_1 :@Composable () -> Unit =  { CardPointSummeryLoadingState() }
    /**
     * stringResource is the import alias for composeFormattedStringResource.
     */
    val lambda_2 :@Composable () -> Unit =  {   CreateErrorUI(errorMsg = stringResource(id = R.string.text_loading_error)
        ,color = Color2.errorBackground
    )  }

}
