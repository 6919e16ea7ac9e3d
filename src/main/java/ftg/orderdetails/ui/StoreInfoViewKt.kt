/*
 * Shows a store's name in a full-width row beside a map-pin icon, on the store-info background,
 * with the name kept to one bold line.
 */
package ftg.orderdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefouruae.mobilefoodtogo.R
import app.fonts.appFontFamily
import app.instore.InstoreOrderItem
import theme.storeInfoBackground
import theme.storeNameColor

@Composable
internal fun FtgStoreInfoBasicView(item: InstoreOrderItem.Store) {
    // Padding comes before background in the modifier chain, so the 16dp side insets stay outside
    // the coloured area instead of being filled by it.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(storeInfoBackground)
    )
    {
        Image(
            painter = painterResource(R.drawable.ftg_ic_map_pin),
            contentDescription = ""
        )
        // A 4dp gap separates the pin icon from the name column.
        Spacer(Modifier.size(4.dp))
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            // maxLines = 1 with ellipsis keeps a long store name from wrapping, so the row height
            // stays fixed at one 24sp line plus 2dp above and below.
            Text(
                text = item.name,
                modifier = Modifier.padding(vertical = 2.dp),
                color = storeNameColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily(),
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
                )

        }
    }
}
