/*
 * Renders the auto-refund info content, passing a callback that shows the page's bottom sheet
 * under the key "AUTO_REFUND_INFO_BOTTOM_SHEET".
 */
package com.teldatec.features.payment.lorletix.fragment

import androidx.compose.runtime.Composable
import com.teldatec.features.payment.lorletix.ui.autoRefundInfoBottomSheet

@Composable
private fun WalletsLandingPage.WalletsLandingPageMainContent() {
       autoRefundInfoBottomSheet {
          showBottomSheet("AUTO_REFUND_INFO_BOTTOM_SHEET")
       }
    }
