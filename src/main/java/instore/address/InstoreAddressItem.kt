/*
 * Shows an address as a row: a pin icon, the address text, and an edit label when a click handler
 * is given. The whole row receives the click through noRippleClickable.
 */
package instore.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefour.instore.style.R
import app.impression.composeStringResource
import compose.modifier.noRippleClickable
import theme.accentBlue
import theme.deepMarineBlue
import app.fonts.appFontFamily

@Composable
fun InstoreAddressItem(
    addressData: InstoreAddressData,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Remembered per onClick so the row keeps one lambda across recompositions. With a null
    // onClick the row still receives clicks, but they do nothing.
    val onClickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }
    Row(
        modifier = modifier
            .noRippleClickable(onClick = onClickAction),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(addressData.pinId),
            contentDescription = ""
        )
        // weight(1f) gives the address all the width left after the icon and label, keeping the
        // edit label at the end. Text past three lines is cut off with an ellipsis.
        Text(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .weight(1f),
            text = addressData.address,
            fontSize = 14.sp,
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            color = deepMarineBlue,
            lineHeight = 21.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // The edit label appears only when onClick is set, so a row without a handler shows no
        // action hint.
        if (onClick != null) {
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = composeStringResource(id = R.string.edit_option),
                fontSize = 14.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Bold,
                color = accentBlue,
                lineHeight = 21.sp,
            )
        }
    }
}
