/*
 * Renders one row of a lazy list of share milestones. The item at the given index is cast to
 * milestone data and shown together with the last milestone index. A thin divider follows the row.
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
import com.cysanex.base.feature.featuretoggle.MilestoneData
import com.cysanex.base.feature.featuretoggle.ShareMilestoneResponse
import theme.ThemeColors

public class ShareCardRewardItemContent(
    private val items: List<*>,
    private val milestoneData: ShareMilestoneResponse,
) {
  @Composable
  public operator fun LazyItemScope.invoke(index: Int) {
    val cardInfo = items[index] as MilestoneData
    ShareMileStoneRow(
        index,
        milestoneData.milestones.size - 1,
        cardInfo,
    )
    Divider(
        modifier =
            Modifier.fillMaxWidth()
                .height(1.dp)
                .background(color = ThemeColors.primary.withAlpha(0.3F).value),
    )
  }
}
