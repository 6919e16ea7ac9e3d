/*
 * Shows a tappable white card with a location icon, a "deliver to" caption, the address on a
 * single truncated line and a trailing arrow, and calls onClick when any part of it is tapped.
 * CartAddressBarView supplies the three children, and AddressBarBox lays them out in a row with
 * the card's margins, background, clipping, click handling and accessibility grouping.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.impression.composeFormattedStringResource
import app.theme2.AppColors
import app.typography2.Typography
import com.jalladex.carrefouruae.landeria.R
import com.teldatec.features.cart.R as CartR
import compose.modifier.mirrorIfRtl

/**
 * The address is required, but addressText may be null, and then an empty string is formatted into
 * the caption.
 */
@Composable
fun CartAddressBarView(
    addressText: String? = null,
    address: String,
    onClick: () -> Unit,
) {
    // The trailing lambda runs in RowScope, which is what lets the Column below call weight.
    AddressBarBox(onClick) {
        Image(
            painterResource(R.drawable.ic_location_address),
            contentDescription = "",
            modifier = Modifier.size(24.dp))
        // weight(1f) gives the text column all the width left after the two 24dp icons, so the
        // arrow always stays at the end of the row.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp)
        ) {
            Text(
                text = composeFormattedStringResource(
                    id = CartR.string.delivery_to_address,
                    addressText ?: ""
                ),
                style = Typography.paragraph_regular
            )
            // A long address is cut to one line ending in an ellipsis instead of wrapping and
            // making the bar taller.
            Text(
                text = address,
                modifier = Modifier.testTag("address_text"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.heading3_semibold
            )
        }
        // Arrow is mirrored for right-to-left layouts
        Image(
            painterResource(R.drawable.ic_right_arrow),
            contentDescription = "",
            modifier = Modifier.testTag("address_arrow").size(24.dp)
                .mirrorIfRtl(LocalLayoutDirection.current),
            colorFilter = ColorFilter.tint(AppColors.color16)
        )
    }
}

@Composable
private fun AddressBarBox(onButtonClicked: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // These modifiers come before the background, so the 16dp by 12dp padding acts as an outer
    // margin that the white card does not fill; isTraversalGroup makes accessibility services
    // visit the bar's children together.
    val square = Modifier
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .semantics { isTraversalGroup = true }
        .testTag("address_box")
        .fillMaxWidth()

    // Used only as the card's background fill.
    val contentColor = Color.White
    // Order matters: background and clip come before clickable, so the press ripple stays inside
    // the 8dp corners, and the last padding insets the content 12dp inside the tappable area.
    Row(
        modifier = square
            .background(contentColor, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onButtonClicked)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
