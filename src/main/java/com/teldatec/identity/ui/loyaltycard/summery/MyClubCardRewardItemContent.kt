/*
 * Renders one row of a lazy list of club milestones. The item at the given index is cast to
 * milestone data and shown with a lower limit computed from the full milestone list. A thin
 * divider follows the row.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanex.base.feature.featuretoggle.MyClubMilestoneData
import com.cysanex.base.feature.featuretoggle.MyClubMilestoneResponse
import theme.ThemeColors

public class MyClubCardRewardItemContent(
    private val items: List<*>,
    private val milestoneData: MyClubMilestoneResponse,
) {
  @Composable
  public operator fun LazyItemScope.invoke(indexInList: Int) {
    // The cast throws if an element of the untyped list is not MyClubMilestoneData.
    val cardInfo = items[indexInList] as MyClubMilestoneData
    MyClubMileStoneRow(
        indexInList,
        milestoneData.calculateLowerLimit(indexInList, milestoneData.milestones),
        cardInfo,
    )
    // A 1 dp line in the primary theme color at 30% alpha separates rows.
    Divider(
        modifier =
            Modifier.fillMaxWidth()
                .height(1.dp)
                .background(color = ThemeColors.primary.withAlpha(0.3F).value),
    )
  }
}
