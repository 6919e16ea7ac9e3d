/*
 * Supplies one reusable no-argument composable that draws the NIC number entry hint as full-width
 * text in hintTextColor, suitable for a composable hint slot.
 */
package checkout.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.impression.composeStringResource
import app.theme.hintTextColor
import com.cysanex.base.R

object NicNumberSingletons {
    val nicHintContent: @Composable () -> Unit =
        {
            Text(
                text = composeStringResource(id = R.string.nic_hint_enter_nic_number),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                color = hintTextColor
            )
        }
}
