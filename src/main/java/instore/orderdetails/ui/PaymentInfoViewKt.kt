/*
 * Draws a bordered payment card for an in-store order from a Payment item. The card has a header
 * row with two fixed labels, then an optional order-number row and an optional card row. The
 * function reads three string fields once and uses them both to decide whether to draw anything at
 * all and to pick which rows appear. The rows are stacked in a centred Column inside a Surface,
 * and the Surface's 8dp corners match the rounded top of the header background. Nothing is
 * remembered between calls, so each recomposition rebuilds the layout from the item.
 */
package instore.orderdetails.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.instore.InstoreOrderItem
import app.theme2.AppColors
import app.typography2.resolveFontFamily
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.getCardIconRes

@Composable
fun renderPaymentInfo(item: InstoreOrderItem.Payment) {
    val orderId = item.orderId
    val cardNo = item.paymentIdBin
    val cardSuffix = item.paymentIdLastFourDigits

    // Nothing to show without an order number or card details
    if (orderId.isEmpty() && cardNo.isEmpty() && cardSuffix.isEmpty()) {
        // Only the case where all three are empty skips drawing. For example, with an empty
        // orderId, a non-empty bin and an empty suffix the check passes, so the header and spacers
        // are drawn but neither detail row is, because the card row needs both card fields.
        return
    }

    // A single 1dp border is built once and handed to the Surface, so the card outline comes only
    // from this stroke.
    val cardBorder = BorderStroke(1.dp, AppColors.borderColor)

    // Elevation 0 leaves the border as the only outline. The 16dp horizontal padding sits in the
    // Surface modifier, so it insets the whole card from its parent.
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        border = cardBorder,
        elevation = 0.dp
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header background rounds only its top corners, with the same 8dp radius as the
            // Surface, so it fills the top of the card without poking past the lower corners.
            // SpaceBetween pushes the two labels to opposite edges.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.color59, shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = composeStringResource(R.string.instore_payment),
                    color = AppColors.color55,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = resolveFontFamily(),
                    lineHeight = 21.sp,
                )
                Text(
                    text = composeStringResource(R.string.instore_processed),
                    color = AppColors.color69,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = resolveFontFamily(),
                    lineHeight = 21.sp,
                )
            }
            Spacer(Modifier.height(16.dp))
            // The order row and its trailing 8dp gap are drawn together, so an empty orderId
            // removes both.
            if (orderId.isNotEmpty()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = composeStringResource(R.string.instore_order_no),
                        modifier = Modifier.padding(end = 20.dp),
                        color = AppColors.color55,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = resolveFontFamily(),
                        lineHeight = 21.sp,
                    )
                    // A long order id is cut to one line with an ellipsis. The label's 20dp end
                    // padding keeps a gap between the two texts.
                    Text(
                        text = orderId,
                        color = AppColors.color55,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = resolveFontFamily(),
                        lineHeight = 21.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // This needs both the bin and the last four digits. With no braces, the if governs
            // only this Row, so the spacer below the row is drawn in every case.
            if (cardNo.isNotEmpty() && cardSuffix.isNotEmpty())
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = composeStringResource(R.string.instore_payment),
                        modifier = Modifier.padding(end = 20.dp),
                        color = AppColors.color55,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = resolveFontFamily(),
                        lineHeight = 21.sp,
                    )
                    // This weighted spacer takes all remaining width in the Row, pushing the icon,
                    // the fixed literal and the digits against the right edge.
                    Spacer(modifier = Modifier.weight(1F))
                    // getCardIconRes picks the drawable from the bin string. The empty
                    // contentDescription gives the icon no spoken label.
                    Image(
                        modifier = Modifier.padding(end = 8.dp),
                        painter = painterResource(item.paymentIdBin.getCardIconRes()),
                        contentDescription = ""
                    )
                    // The fixed literal before the digits uses a 14sp line height, tighter than
                    // the 21sp used by the labels.
                    Text(
                        text = "\u25CF \u25CF \u25CF \u25CF",
                        modifier = Modifier.padding(end = 4.dp),
                        color = AppColors.color55,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = resolveFontFamily(),
                        lineHeight = 14.sp,
                    )
                    Text(
                        text = "${item.paymentIdLastFourDigits}",
                        color = AppColors.color55,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = resolveFontFamily(),
                        lineHeight = 16.sp,
                    )
                }

            // This bottom gap is always drawn, even when neither detail row appears, so a card
            // with only the header still ends in 16dp of space.
            Spacer(Modifier.height(16.dp))
        }
    }

}
