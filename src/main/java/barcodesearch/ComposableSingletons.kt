/*
 * Holds three fixed composable lambdas for the scanning screen: a ready-to-scan prompt, a
 * please-wait state with a spinner, and an item-not-found state with an illustration. Each is a
 * full-width column whose children are centred horizontally. Because each is a val on an object,
 * every caller gets the same lambda instance. The lambdas read only string, drawable, colour and
 * typography resources, and no state is kept here.
 */
package barcodesearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.impression.composeStringResource

import app.theme2.AppColors
import app.typography2.Typography

import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.fendemex.R as FendeMexR
import com.jalladex.carrefouruae.scanning.R as ScanningR

object ComposableSingletons {
    val readyToScanContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The heading's bottom padding is 10dp and the hint below has 0dp top padding, so the
            // gap between the two lines is exactly 10dp.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 10.dp
                    ),
                text = composeStringResource(ScanningR.string.ready_to_scan),
                style = Typography.heading,
                textAlign = TextAlign.Center
            )

            // The 16dp side padding matches the heading's, so both centred lines wrap within the
            // same width.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                text = composeStringResource(ScanningR.string.ensure_barcode_position),
                style = Typography.tooltipText,
                textAlign = TextAlign.Center
            )

        }
    }

    val pleaseWaitContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Padding is applied before size, so the 16dp sits outside the 48dp box and the
            // spinner takes 64dp of height in total.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.loaderColor,
                strokeWidth = 4.dp
            )

            // Uniform 16dp padding separates the message from the spinner above and from whatever
            // follows the column.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                text = composeStringResource(FendeMexR.string.pls_wait_prd_scanning),
                style = Typography.tooltipText,
                textAlign = TextAlign.Center
            )

        }
    }

    val itemNotFoundContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A null contentDescription marks the image as decorative to accessibility services;
            // the text below carries the message. Only top padding is set, so the image sits 16dp
            // below the column's top edge.
            Image(
                painter = painterResource(R.drawable.ic_item_not_found),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .align(Alignment.CenterHorizontally)
            )

            // Unlike the other two states, this message uses the inputHint style rather than
            // tooltipText.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                text = composeStringResource(R.string.barcode_search_item_not_found),
                style = Typography.inputHint,
                textAlign = TextAlign.Center
            )

        }
    }
}
