/*
 * Stacks the page header and body in a centered Box, where the body is drawn after the header and
 * so on top.
 */
package com.teldatec.features.payment.lorletix.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
private fun WalletsLandingPage.WalletsLandingPageLayoutContent() {
    Box(contentAlignment = Alignment.Center) {
        showHeader()
        showBody()
    }
}
