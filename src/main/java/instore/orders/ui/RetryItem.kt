/*
 * Draws a full-width, centered block with an error message and a button that calls the given
 * callback. OrderList shows it when a refresh load fails and passes a lambda that retries the
 * paging load.
 */
package instore.orders.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalladex.carrefour.instore.style.R.color
import com.cysanex.base.R.string

import app.theme2.AppColors
import app.typography2.Typography

/**
 * Holds no state; the caller decides what a retry does, and this item only forwards the click.
 */
@Composable
fun RetryItem(onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The message comes from a string resource and a theme color, in a fixed 12sp bold
            // style.
            Text(
                text = stringResource(string.something_wrong_error_message),
                color = AppColors.color28,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.resolveFontWeight(),
                lineHeight = 14.sp
            )
            // Filled with the colorPrimary resource; the top padding keeps it apart from the
            // message above.
            Button(
                onClick = { onClick() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = color.colorPrimary)
                ),
                modifier = Modifier.padding(top = 8.dp)
            ) {

            }
        }
    }
}
