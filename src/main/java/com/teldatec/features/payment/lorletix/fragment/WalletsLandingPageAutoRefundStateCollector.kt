/*
 * Mirrors each emitted DataWrapper<Boolean> into the page's auto-refund state and snackbars.
 * Loading sets only the loading flag. Success stores the data as the enabled flag and shows a
 * success message. Error clears loading, keeps the previous enabled value and shows a generic
 * error.
 */
package com.teldatec.features.payment.lorletix.fragment

import com.cysanex.base.model.data.DataWrapper
import com.teldatec.features.base.compose.SnackBarStyle
import app.impression.getLocalizedString
import com.teldatec.features.payment.R
import kotlinx.coroutines.flow.FlowCollector

private class WalletsLandingPageAutoRefundStateCollector(
    private val page: WalletsLandingPage,
) : FlowCollector<DataWrapper<Boolean>> {
    override suspend fun emit(value: DataWrapper<Boolean>) {
        // 0: loading, 1: success, 2: error
        when (value.status.currentState) {
            0 -> page.isAutoRefundLoading.value = true
            1 -> {
                page.isAutoRefundLoading.value = false
                page.isAutoRefundEnabled.value = value.data
                page.showSnackBar(
                    page.getLocalizedString(R.string.mgs_autorefund_success),
                    SnackBarStyle.Success.style(),
                )
            }
            2 -> {
                page.isAutoRefundLoading.value = false
                page.showSnackBar(
                    page.getLocalizedString(com.cysanex.base.R.string.something_wrong_error_message),
                    WalletsLandingPage.errorSnackBarStyle(),
                )
            }
        }
    }
}
