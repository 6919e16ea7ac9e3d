/*
 * Composable that shows the points summary, passing the current language read from shared
 * preferences each time it composes.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints

class MyClubPointsSummaryContent(
    private val points: HomeMyClubPoints,
    private val sharedPreferences: BaseSharedPreferences,
) {
    @Composable
    operator fun invoke() {
        CardPointSummery(points, sharedPreferences.getCurrentLanguage())
    }
}
