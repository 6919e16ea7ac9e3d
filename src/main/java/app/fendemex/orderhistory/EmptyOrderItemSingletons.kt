/*
 * Holds the button label as one stored lambda, so EmptyOrderItem passes the same instance to
 * Button on every recomposition instead of building a new one.
 */
package app.fendemex.orderhistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.typography2.Typography
import com.jalladex.carrefouruae.fendemex.R
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

internal object EmptyOrderItemSingletons {
    /**
     * Runs in the Button's RowScope; maxLines = 1 keeps the 14sp label on a single line.
     */
    val useNowContent: @Composable RowScope.() -> Unit = {
        Text(
            composeStringResource(R.string.use_sng_now),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Typography.fontFamily(),
            lineHeight = 21.sp,
            maxLines = 1,
        )
    }
}
