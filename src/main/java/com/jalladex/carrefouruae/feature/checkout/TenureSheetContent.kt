/*
 * Renders the instalment bottom sheet from a tenure response, with its title and subtitle taken
 * from the country config. It wires the close, select and drag callbacks back to the activity's
 * tenure sheet.
 */
package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.runtime.Composable
import com.cysanex.base.model.data.DataWrapper
import app.country.CountryConfigManager
import app.payment2.ValuTenureResponse
import valusheet.showValuInstalmentBottomSheet

internal class TenureSheetContent(
    private val response: DataWrapper<ValuTenureResponse>,
    private val activity: CheckoutActivity,
) {

    @Composable
    operator fun invoke() {
        val data = CountryConfigManager.getCountryConfig()
        // Null texts and a null currency become empty strings, a null amount becomes 0.0 and null
        // tenures become an empty list.
        showValuInstalmentBottomSheet(
            data?.checkoutLocalized?.valu?.tenureTitle.orEmpty(),
            data?.checkoutLocalized?.valu?.tenureSubTitle.orEmpty(),
            response.data.amount ?: .0,
            response.data.currencyCode.orEmpty(),
            response.data.tenures ?: arrayListOf(),
            TenureSheetDismissAction(activity),
            TenureSelectedAction(activity),
            TenureDraggableAction(activity),
        )
    }
}
