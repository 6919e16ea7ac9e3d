/*
 * Renders the empty state for the transaction list: a full-width decorative background with a
 * small icon centred over it, then a centred message below them.
 */
package lorletix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.typography2.emptyStateTextStyle
import com.teldatec.features.payment.R

@Composable
internal fun NoTransactionsUi(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The Box centres both images and draws them in declaration order, so the 45dp icon is
        // painted on top of the middle of the background image.
        Box(
            contentAlignment = Alignment.Center
        ) {
            // FillWidth scales the background to the column's width and keeps its aspect ratio, so
            // its height follows the screen width.
            Image(
                painter = painterResource(id = R.drawable.bg_green_circles),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(id = R.drawable.ic_no_file),
                contentDescription = "",
                modifier = Modifier.size(45.dp)
            )
        }
        // The text spans the full width so that TextAlign.Center centres it across the screen. The
        // explicit 16.sp takes precedence over any font size set in emptyStateTextStyle, because
        // Material3 Text applies direct parameters over the style.
        Text(
            text = composeStringResource(R.string.no_transactions_available), modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            style = emptyStateTextStyle
        )
    }
}
