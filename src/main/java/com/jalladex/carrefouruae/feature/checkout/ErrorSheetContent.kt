/*
 * Fills the not eligible bottom sheet with a caption, title and description from the country
 * config's localized checkout texts, and wires its retry button to close the error sheet.
 */
package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.runtime.Composable
import app.country.CountryConfigManager
import valusheet.notEligibleBottomSheetContent

internal class ErrorSheetContent(private val activity: CheckoutActivity) {
    @Composable
    operator fun invoke() {
        // A missing config, or any missing level under it, passes null for that text.
        val data = CountryConfigManager.getCountryConfig()
        notEligibleBottomSheetContent(
            caption = data?.checkoutLocalized?.valu?.tenureTitle,
            title = data?.checkoutLocalized?.valu?.errorDesc1,
            description = data?.checkoutLocalized?.valu?.errorDesc2,
            retryAction = ErrorSheetDismissAction(activity),
        )
    }
}
