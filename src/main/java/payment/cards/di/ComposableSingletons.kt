/*
 * Holds one shared composable lambda for the card-scanning prompt: a full-width column with a
 * centred heading and a centred positioning hint below it. Both texts come from scanning string
 * resources.
 */
package payment.cards.di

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
import app.style.heading
import app.style.tooltipText
import com.jalladex.carrefouruae.scanning.R

object ComposableSingletons {
    /**
     * The lambda is created once, with the object, and reused by every caller.
     */
    val cardScanningContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // align overrides the column's Start alignment for this text only. The 10 dp bottom
            // padding sets the gap to the hint below.
            Text(
                text = composeStringResource(R.string.ready_to_scan),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
                textAlign = TextAlign.Center,
                style = heading
            )
            // With no top padding, this hint sits directly under the heading's 10 dp bottom
            // padding.
            Text(
                text = composeStringResource(R.string.ensure_card_position),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                textAlign = TextAlign.Center,
                style = tooltipText
            )
        }
    }
}
