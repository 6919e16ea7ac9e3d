/*
 * Draws one numbered tag row: the index label, a fixed gap, then a full-width clipped row holding
 * the tag name and a remove button. Nothing is stored here, so any removal happens in the caller
 * after onCrossClicked fires. The callback receives the row's name rather than its index, so two
 * tags with the same name cannot be told apart by the caller.
 */
package wishlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import app.typography2.Typography
import com.jalladex.carrefouruae.R
import typography.TextStyles

/**
 * The index is shown exactly as passed with a trailing dot, so index 3 renders as "3." and
 * numbering from one or zero is up to the caller.
 */
@Composable
fun TagItem(name: String, index: Int, onCrossClicked: (String) -> Unit) {

    // The 4dp vertical padding on every row gives 8dp between neighbouring tags.
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 1. Index number
        Text(
            text = "$index.",
            color = AppColors.color9,
            style = TextStyles.indexLabel
        )

        // The fixed 22dp gap keeps the name rows aligned only while the index labels have the same
        // width.
        Spacer(modifier = Modifier.width(22.dp))

        // 2. Rounded rectangle with background
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(18.dp))
                .background(Color.Transparent)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 3. Aligned start text inside the rectangle
            Text(
                text = name,
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, bottom = 8.dp)
                    .weight(1F),
                color = AppColors.color9,
                style = Typography.bodyRegular
            )
            // 4. Cross icon at the end
            IconButton(onClick = { onCrossClicked(name) }) {
                // The name text is weighted 1F, so it takes all leftover width and pushes this
                // 24dp icon to the row's end; the content description includes the tag name so
                // each row's button is announced distinctly.
                Icon(
                    painter = painterResource(id = R.drawable.illustration_error),
                    contentDescription = "Remove tag $name",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(0.dp),
                    tint = AppColors.gray7BC
                )
            }
        }
    }
}
