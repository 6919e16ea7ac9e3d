/*
 * Renders a scrolling list of orders as a single white card over a tinted background. The card is
 * split across lazy items: an optional header, a top item with rounded top corners holding the
 * store info, one row per order, and a bottom item with rounded bottom corners holding the pickup
 * or dine-in notice, then an optional footer. Taps on order rows go to the caller through
 * onItemClick. The caller decides whether the notice appears with showStatus, status and
 * isTakeaway.
 */
package app.instore2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.AppDimens
import app.fonts.appFontFamily
import app.instore.InstoreOrderItem.Order
import app.instore.InstoreOrderItem.Store
import app.impression.composeFormattedStringResource as appStringResource
import app.theme2.AppColors
import ftg.orderdetails.ui.FtgStoreInfoBasicView
import com.jalladex.carrefouruae.mobilefoodtogo.R

@Composable
fun FtgOrderLazyColumn(
    orders: List<Order>,
    modifier: Modifier = Modifier,
    showStatus: Boolean = false,
    onItemClick: (Order, Int) -> Unit = { _, _ -> },
    headerContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
    store: Store? = null,
    status: String = "",
    isTakeaway: Boolean
) {
    // The tint painted here shows around the inset white card items, so the card looks separate
    // from the screen edges.
    LazyColumn(modifier = modifier.background(AppColors.color73)) {
        // When headerContent is null, no header item is added, so the store card becomes the first
        // item.
        headerContent?.let { header ->
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .padding(AppDimens.paddingMedium)
                ) {
                    header()
                }
            }
        }
        // This item is always added, even when store is null, so the rounded top corners stay in
        // the same place in the item order.
        item {
            Column(
                modifier = Modifier
                    .padding(horizontal = AppDimens.paddingMedium)
                    .background(Color.White, RoundedCornerShape(topStart = AppDimens.paddingSmall, topEnd = AppDimens.paddingSmall))
            ) {
                // With a null store the column has no children, so it takes no height and nothing
                // shows above the first order.
                store?.let {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                    )
                    FtgStoreInfoBasicView(it)
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                    )
                }
            }
        }
        // Each order is its own key. LazyColumn needs keys to be unique, so the list must not hold
        // two equal orders.
        items(
            orders,
            key = { it }
        ) { order ->
            Column(
                modifier = Modifier
                    .padding(horizontal = AppDimens.paddingMedium)
                    .background(AppColors.color73)
            ) {
                // The white background sits inside the tinted, horizontally padded column, so each
                // row lines up with the card edges above and below.
                FtgOrderItem(
                    order = order,
                    modifier = Modifier
                        .background(Color.White)
                        .padding(start = AppDimens.paddingMedium, top = AppDimens.paddingMedium, end = AppDimens.paddingMedium, bottom = AppDimens.paddingSmall),
                    onQuantityChange = { item, position ->
                        onItemClick(item, position)
                    }
                )
            }
        }
        item {
            // The bottom sectionSpacing padding adds space between the card and the footer. When
            // the notice is hidden, this item is only the card's bottom edge.
            Column(
                modifier = Modifier
                    .padding(start = AppDimens.paddingMedium, top = 0.dp, end = AppDimens.paddingMedium, bottom = AppDimens.sectionSpacing)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(bottomStart = AppDimens.paddingSmall, bottomEnd = AppDimens.paddingSmall))
            ) {
                // Pickup / dine-in notice, hidden once the order is delivered
                if(showStatus){
                    // The check is an exact, case-sensitive match on "Delivered". The default
                    // empty status keeps the notice visible whenever showStatus is true.
                    if(status != "Delivered"){
                        // This 1dp line separates the last order row from the notice.
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .background(AppColors.color59)
                            .height(1.dp))
                        Row(
                            modifier = Modifier
                                .padding(start = AppDimens.paddingMedium, top = AppDimens.paddingMedium, end = AppDimens.paddingMedium, bottom = 0.dp)
                                .fillMaxWidth()
                                .background(Color.White)
                        ) {
                            // isTakeaway chooses both this icon and the title below, so the two
                            // always match.
                            Image(painter = painterResource(if(isTakeaway) R.drawable.ic_takeaway else R.drawable.ic_dinein), contentDescription = "")
                            Spacer(modifier = Modifier.size(AppDimens.paddingSmall))
                            Column (modifier = Modifier.padding(bottom = AppDimens.paddingMedium).background(Color.White)){
                                Text(text = appStringResource(if(isTakeaway) R.string.ftg_pickup else R.string.ftg_dinein), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 21.sp, color = Color.Black)
                                Spacer(modifier = Modifier.size(4.dp))
                                Text(text = appStringResource(R.string.ftg_pick_food_prepration), fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = appFontFamily(), lineHeight = 18.sp, color = Color.Black)
                                Spacer(modifier = Modifier.size(4.dp))
                                // Only this message uses color7. The title and preparation text
                                // above it are black.
                                Text(text = appStringResource(R.string.ftg_waste_food_message), fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = appFontFamily(), lineHeight = 18.sp, color = AppColors.color7)
                            }
                        }
                    }
                }
            }
        }
        // The footer goes after the bottom card, outside its white background and rounded corners.
        footerContent?.let { footer ->
            item {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    footer()
                }
            }
        }
    }
}
