/*
 * Draws a white, rounded notch for one active order, and only when the order has a non-blank
 * token. Its width is the screen width minus an offset, and the offset drops by 20 dp when the
 * view model holds exactly one active order. While composing, it passes the order's transaction id
 * to the view model. A tap sends onViewClick, with the order's basket id and store key, to the
 * caller's click handler.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GetActiveOrdersResponse
import app.fonts.appFontFamily as regularFontFamily
import app.ftg.cart.orderStatusMessage
import app.impression.composeFormattedStringResource as appStringResource
import app.ui.AppColors
import order.status.ActiveOrdersViewModel

@Composable
fun LandingPageOrderStatusNotchView(
    click: (LandingClickEvent) -> Unit,
    landingViewModel: ActiveOrdersViewModel,
    order: GetActiveOrdersResponse.ActiveOrder
) {
    // A null active-order list is not equal to 1, so it is treated like several orders.
    val isOnlyOneOrder = landingViewModel.activeOrders.value?.size == 1
    val statusTextLayout = 56
    // For example, one order gives an offset of 56 - 20 = 36 dp, and any other case gives 56 dp.
    // On a 360 dp screen the notch is then 324 or 304 dp wide.
    val startOffset = if(isOnlyOneOrder) statusTextLayout - 20 else statusTextLayout
    val tokenId = order.tokenNo
    // An order is an in-store basket once it has a token.
    val isInStoreBasket = tokenId.isNotBlank()
    // An order with a blank token emits no UI and skips the setOrderNumber call.
    if (isInStoreBasket) {
        val eventBoxWidth = LocalConfiguration.current.screenWidthDp.dp.minus(startOffset.dp)
        // The headline text comes from the order's iikoOrderStatus, resolved against the current
        // context.
        val orderMessage = (order.iikoOrderStatus).orderStatusMessage(LocalContext.current)
        // This runs during composition, so it is called again on every recomposition of each notch
        // shown, not once per order.
        landingViewModel.setOrderNumber(orderNumber = order.orderTransactionId)
        // Padding comes after background, so the white fill spans the full 66 dp. Clickable comes
        // after padding, so taps register within the inset content area.
        Row(
            modifier = Modifier
                .height(66.dp)
                .width(eventBoxWidth)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(size = 16.dp)
                )
                .padding(
                    start = 12.dp,
                    top = 6.dp,
                    end = 8.dp,
                    bottom = 6.dp
                )
                .clickable(onClick = {click(LandingClickEvent.onViewClick(order.basketId, order.storeKey))}),
        ) {
            // Weight 1f gives the text column whatever width is left after the 10 dp spacer and
            // the 48 dp badge.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One line with an ellipsis keeps a long status message from growing past the
                // row's fixed height.
                Text(
                    text = orderMessage,
                    color = AppColors.palette.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = regularFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))
                Text(
                    text = appStringResource(R.string.ftg_notch_msg),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = regularFontFamily
                )
            }

            Spacer(modifier = Modifier.size(10.dp))

            // This fixed 48 dp badge shows the token. Its text has no line limit, so a long token
            // can wrap inside the box.
            Box(modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterVertically)
                .background(
                    color = AppColors.palette.primary,
                    shape = RoundedCornerShape(size = 16.dp)
                )
            ) {
                Text(
                    text = tokenId,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(2.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = regularFontFamily
                )
            }
        }
    }
}
