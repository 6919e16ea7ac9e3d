/*
 * Shows a vertical, scrolling list of menu entries as white cards with a border, a tinted icon, a
 * semi-bold title and a regular-weight description. InstoreMoreList passes each DashboardMenuItem
 * to MoreItemRow, along with the same click callback. Tapping a card calls that callback with the
 * card's item. Test tags on the list, card, icon, title and description let UI tests find each
 * part.
 */
package instore.more.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import app.color.Color2
import dimens.AppDimens
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import instore.more.model.DashboardMenuItem

@Composable
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun InstoreMoreList(itemList: List<DashboardMenuItem>, onItemClick: ((DashboardMenuItem) -> Unit)? = null) {
    // Turning on testTagsAsResourceId at the list root exposes the test tags of this list and the
    // rows inside it as resource ids, so UI Automator based tests can match them.
    LazyColumn(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("more_item_list"),
        contentPadding = PaddingValues(AppDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
    ) {
        // No key is given, so rows are identified by their position in itemList rather than by
        // item identity.
        items(itemList) { dashboardMenuItem ->
            MoreItemRow(dashboardMenuItem, onItemClick)
        }
    }
}

@Composable
fun MoreItemRow(dashboardMenuItem: DashboardMenuItem? = null, onItemClick: ((DashboardMenuItem) -> Unit)? = null) {
    Surface (
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The card is clickable even with no item or no callback, but then a tap does
                // nothing: let skips a null item and ?.invoke skips a null callback.
                dashboardMenuItem?.let {
                    onItemClick?.invoke(it)
                }
            }
            .testTag("more_item_view"),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        color = Color.White,
        border = BorderStroke(1.dp, AppColors.borderColor),
        elevation = 0.dp) {
        Row (
            modifier = Modifier.padding(AppDimens.contentPadding).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The empty content description gives the icon no spoken label, and the tint recolours
            // the drawable with AppColors.color56.
            Image(painterResource(dashboardMenuItem?.icon ?: 0), "", Modifier.testTag("more_item_view_icon"), colorFilter = ColorFilter.tint(AppColors.color56))
            Spacer(modifier = Modifier.size(AppDimens.itemSpacing))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // toString on a null title, or on a missing item, yields the literal text "null",
                // and that text is what gets shown.
                Text(text = dashboardMenuItem?.title.toString(),
                    modifier = Modifier.testTag("more_item_view_title"),
                    style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fontFamily().semiBold()).withColor(Color2.titleColor()).build()
                )
                Spacer(modifier = Modifier.size(AppDimens.textSpacing))
                // Here the colour is set directly on Text instead of inside the built style,
                // unlike the title above.
                Text(text = dashboardMenuItem?.description.toString(),
                    modifier = Modifier.testTag("more_item_view_desc"),
                    color = AppColors.color55,
                    style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fontFamily().regular()).build()
                )
            }
        }
    }
}
