/*
 * Holds a composable lambda that lays out two centered text lines in a full-width column. The
 * first is a heading from the ready_to_scan string, and the second is a hint from
 * ensure_barcode_position. Both texts are resolved through composeStringResource and styled from
 * the shared Typography object.
 */
package ui.barcodescan.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.typography2.Typography
import com.jalladex.carrefouruae.scanning.R

object BarcodeScanningComposables {

    val content = @Composable {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column aligns its children to Start, so each Text overrides this with
            // CenterHorizontally. TextAlign.Center is also set so that wrapped lines stay centered
            // within the text's width.
            Text(
                text = composeStringResource(id = R.string.ready_to_scan),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp,bottom = 10.dp),
                textAlign = TextAlign.Center,
                style = Typography.heading
            )

            // This text has no top padding, so the heading's 10dp bottom padding is the gap
            // between the two lines, and the 16dp bottom padding here closes the block.
            Text(
                text = composeStringResource(id = R.string.ensure_barcode_position),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                textAlign = TextAlign.Center,
                style = Typography.tooltipText
            )
        }
    }
}
