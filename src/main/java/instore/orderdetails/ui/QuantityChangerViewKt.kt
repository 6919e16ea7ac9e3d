/*
 * Draws a horizontal quantity stepper: a remove icon and the count appear only while the quantity
 * is positive, followed by an add icon that is always present. The caller owns the quantity and
 * reacts to onAdd and onRemove; this function keeps no state and only reflects the value passed
 * in. The enabled flag swaps each icon for its disabled drawable, changes the count colour, and
 * turns taps into no-ops.
 */
package instore.orderdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.typography2.resolveFontFamily
import com.jalladex.carrefour.instore.style.R

@Composable
fun renderQuantityChanger(
    quantity: Int,
    onAdd: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A single item shows a delete icon, more than one a minus icon
        var deleteImage =
            if (enabled) R.drawable.instore_add_update_view_delete else R.drawable.instore_add_update_view_delete_disabled
        // With a quantity of 1 the delete drawable stays, and with 2 or more it becomes minus. In
        // both cases enabled decides between the normal and disabled variant.
        if (quantity > 1) {
            deleteImage =
                if (enabled) R.drawable.instore_add_update_view_minus else R.drawable.instore_add_update_view_minus_disabled
        }
        // A quantity of 0 or below draws neither the remove icon nor the count, leaving only the
        // plus icon.
        if (quantity > 0) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // The clickable modifier stays attached when disabled, so taps are still
                        // received but call nothing.
                        if (enabled) onRemove.invoke()
                    },
                painter = painterResource(id = deleteImage),
                contentDescription = ""
            )
            Text(
                text = "$quantity",
                modifier = Modifier
                    .padding(horizontal = 26.dp),
                color = if (enabled) AppColors.color53 else AppColors.color80,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = resolveFontFamily(),
                lineHeight = 21.sp,
            )
        }

        // Plus is drawn whatever the quantity, so adding from zero works whenever enabled is true.
        Image(
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    if (enabled) onAdd.invoke()
                },
            painter = painterResource(id = if (enabled) R.drawable.instore_add_update_view_plus else R.drawable.instore_add_update_view_plus_disabled),
            contentDescription = ""
        )
    }
}
