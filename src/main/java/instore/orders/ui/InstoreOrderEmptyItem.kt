/*
 * Draws a horizontally centred empty-state block: an illustration, a bold localized heading and a
 * one-line localized message beneath it. It takes no parameters and holds no state, so callers
 * decide when to show it in place of a list of order rows.
 */
package instore.orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import com.jalladex.carrefour.instore.style.R
import app.impression.LocalizedStrings
import app.theme2.AppColors
import app.typography2.Typography

/**
 * The column fills the full width so that centred alignment puts the image and both texts on the
 * parent's centre line rather than at the left of a narrow column.
 */
@Composable
fun InstoreOrderEmptyItem() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.emptystate_receipts),
            contentDescription = "",
            modifier = Modifier.padding(top = 20.dp),
        )
        Text(
            text = LocalizedStrings.getContextString(R.string.no_receipt),
            modifier = Modifier.padding(top = 24.dp),
            color = colorResource(R.color.color0A437C),
            fontSize = TextUnit(22F, TextUnitType.Sp),
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.resolveFontWeight(),
        )
        // The message is capped at one line with an ellipsis, so a long translation is cut off
        // instead of making the block taller; the 8dp padding applies on every side.
        Text(
            text = LocalizedStrings.getContextString(R.string.no_receipt_msg),
            modifier = Modifier.padding(8.dp),
            color = AppColors.getColor80(),
            fontSize = TextUnit(16f, TextUnitType.Sp),
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.resolveFontWeight(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
