/*
 * Renders an empty-state panel: a centered icon and bold white title fill the free height above a
 * full-width red button. The button's label comes from EmptyOrderItemSingletons.useNowContent, and
 * pressing the button calls the caller's onClick, which defaults to doing nothing.
 */
package app.fendemex.orderhistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.typography2.Typography
import com.jalladex.carrefouruae.fendemex.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

@Composable
fun EmptyOrderItem(
    onClick: () -> Unit = {},
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
    )

    {

        // weight(1f) gives this inner column all vertical space left after the 40dp button, so the
        // icon and title stay centered in that remainder while the button sits at the bottom of
        // the outer column.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 26dp padding surrounds the icon on every side, spacing it from the title below.
            Image(painter = painterResource(id = R.drawable.ic_scango_history), contentDescription = "",
                modifier = Modifier.padding(26.dp))

            // The title style is set inline rather than from a theme; a 20sp line height over a
            // 16sp font leaves 4sp of leading.
            Text(
                composeStringResource(R.string.scan_empty_receipt_title),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.fontFamily(),
                lineHeight = 20.sp
            )
        }

        // Only the background color is overridden from resources; the label is the shared lambda
        // from EmptyOrderItemSingletons.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.red)),
            content = EmptyOrderItemSingletons.useNowContent,
        )
    }
}
