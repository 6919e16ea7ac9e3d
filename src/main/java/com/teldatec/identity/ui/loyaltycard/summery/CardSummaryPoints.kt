/*
 * Composable wrapper that renders CardPointSummery with the given points and the language held in
 * shared preferences.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints

class CardSummaryPoints(
    private val points: HomeMyClubPoints,
    private val sharedPreferences: BaseSharedPreferences
) {
    @Composable
    operator fun invoke() {
        // The language is read on each composition rather than stored, so a changed preference
        // applies next time.
        CardPointSummery(points,sharedPreferences.getCurrentLanguage())
    }
}
