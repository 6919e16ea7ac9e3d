/*
 * Draws one in-store order as a white rounded card: a header row with the store label and a total
 * caption, then the store name beside the formatted total price, an optional status badge, a
 * divider, and a footer with the formatted date and a details link. The caller passes the order,
 * whether to show the status, and an optional click callback that receives the same order back.
 * The status text and colours come from getStatusStyles, which passes the order to
 * OrderStatusMapper. A zero resource id from the mapper hides the status row entirely.
 */
package instore.orders.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import com.jalladex.carrefour.instore.style.R
import app.instore.InstoreOrderItem
import app.theme2.AppColors
import app.typography2.Typography
import app.impression.LocalizedStrings
import app.country.CountryConfigManager
import dimens.AppDimens
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.OrderStatusMapper

/**
 * showStatus defaults to false and onItemClick to null, so a call with only the item draws no
 * status badge and a tap on the details link does nothing.
 */
@Composable
fun InstoreOrderListRowItem(
    item: InstoreOrderItem,
    showStatus: Boolean = false,
    onItemClick: ((InstoreOrderItem) -> Unit)? = null,
) {
    // Zero elevation plus a 2dp border in the theme's white colour gives the card an outline
    // instead of a shadow.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = Color.White,
        border = BorderStroke(2.dp, AppColors.white()),
        elevation = 0.dp,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = item.store.label,
                    color = AppColors.getColor80(),
                    fontSize = TextUnit(12F, TextUnitType.Sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.resolveFontWeight(),
                    lineHeight = TextUnit(15F, TextUnitType.Sp),
                )
                // The caption resource depends on the country config read from the current
                // composition context: Qatar gets instore_total, and every other country gets
                // instore_total_incl.
                Text(
                    text =
                        LocalizedStrings.getContextString(
                            if (CountryConfigManager.isQatar(LocalContext.current)) R.string.instore_total else R.string.instore_total_incl,
                        ),
                    color = AppColors.getColor80(),
                    fontSize = TextUnit(12F, TextUnitType.Sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.resolveFontWeight(),
                    lineHeight = TextUnit(14F, TextUnitType.Sp),
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            // Weights split the width left after the fixed 10dp spacer in a 1.5 to 1 ratio; in a
            // 310dp row the name gets 180dp and the price 120dp, and a long name wraps to two
            // lines before the ellipsis.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = item.store.name,
                    modifier = Modifier.weight(1.5f),
                    color = AppColors.getColor80(),
                    fontSize = TextUnit(16F, TextUnitType.Sp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = Typography.resolveFontWeight(),
                    lineHeight = TextUnit(19F, TextUnitType.Sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.size(10.dp))
                // wrapContentSize(TopEnd) lets the price take only its own width and pins it to
                // the top right of its weighted slot, so it lines up with the card's right edge.
                Text(
                    text = InStoreHelper.formatPriceWithCurrency(item.summary.totalOrderPrice),
                    modifier =
                        Modifier
                            .weight(1f)
                            .wrapContentSize(Alignment.TopEnd),
                    color = AppColors.getColor80(),
                    fontSize = TextUnit(14F, TextUnitType.Sp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = Typography.resolveFontWeight(),
                    lineHeight = TextUnit(17F, TextUnitType.Sp),
                )
            }
            if (showStatus) {
                // This is computed on every composition where showStatus is true, with no
                // remember, so the mapper always sees the current item.
                val statusInfo = getStatusStyles(item)
                // A first value of 0 means the mapper has no label for this status; the spacer and
                // the whole row are then skipped rather than showing an empty badge.
                if (statusInfo.first != 0) {
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = LocalizedStrings.getContextString(R.string.instore_status),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = AppColors.getColor80(),
                            fontSize = TextUnit(12F, TextUnitType.Sp),
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.resolveFontWeight(),
                            lineHeight = TextUnit(16F, TextUnitType.Sp),
                            maxLines = 1,
                        )
                        // The weighted spacer takes all the free width, pushing the badge to the
                        // row's end, and its 16dp height gives the row a minimum height.
                        Spacer(
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .height(16.dp),
                        )
                        // Modifier order matters: the background is drawn first at 34% alpha of
                        // the mapper's badge colour, then padding is added inside it, so the
                        // tinted pill surrounds the text with 8dp and 4dp margins; the text colour
                        // is the mapper's third value.
                        Text(
                            text =
                                LocalizedStrings.getContextString(
                                    statusInfo.first,
                                ),
                            modifier =
                                Modifier
                                    .align(Alignment.CenterVertically)
                                    .background(statusInfo.second.copy(alpha = 0.34f), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                                    .wrapContentSize(Alignment.TopEnd),
                            color = statusInfo.third,
                            fontSize = TextUnit(12F, TextUnitType.Sp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = Typography.resolveFontWeight(),
                            lineHeight = TextUnit(17F, TextUnitType.Sp),
                        )
                    }
                }
            }
            // Divider line
            Spacer(
                modifier =
                    Modifier
                        .padding(top = AppDimens.dividerSpacing)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.white()),
            )
            // The footer is separated from the divider by 16dp of top padding, and SpaceBetween
            // puts the date at the start and the details link at the end.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = InStoreHelper.formatDate(item.store.date),
                    color = AppColors.getColor80(),
                    fontSize = TextUnit(12F, TextUnitType.Sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.resolveFontWeight(),
                    lineHeight = TextUnit(18F, TextUnitType.Sp),
                )
                // Only this text is clickable, not the whole card; the item given to the
                // composable is handed back to onItemClick, and a null callback makes the tap a
                // no-op.
                Text(
                    text = LocalizedStrings.getContextString(R.string.instore_view_details),
                    modifier = Modifier.clickable { onItemClick?.invoke(item) },
                    color = colorResource(R.color.ums_view_details_color),
                    fontSize = TextUnit(12F, TextUnitType.Sp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = Typography.resolveFontWeight(),
                    lineHeight = TextUnit(18F, TextUnitType.Sp),
                )
            }
        }
    }
}

/**
 * Returns the status label resource (0 when there is none), the badge background color
 * and the label text color for the given order.
 */
fun getStatusStyles(item: InstoreOrderItem): Triple<Int, Color, Color> {
    // There is no caching or transformation here: whatever triple the mapper returns is used as is
    // by the row above.
    return OrderStatusMapper.mapOrderStatus(item)
}
