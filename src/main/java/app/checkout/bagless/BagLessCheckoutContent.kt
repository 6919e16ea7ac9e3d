/*
 * Draws the body of the single-use bag sheet as a scrolling column and reports the user's choice
 * through onResult. The checkbox and the button share checkedState, so the button answers whatever
 * the box shows. When the box is hidden, the button answers the value the state already holds. The
 * caller owns both checkedState and the scroll state, so they survive recomposition.
 */
package app.checkout.bagless

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.landeria.R

/**
 * The single-use bags sheet's content: the message (cut to three lines unless [expanded]), the
 * consent checkbox when [selectable], and the button, which answers the consent ([checkedState]).
 * The close icon answers no consent; with [confirmOnDismiss] the sheet itself answers yes on dismiss.
 */
@Composable
internal fun BagLessCheckoutContent(
    confirmOnDismiss: Boolean,
    overscroll: ScrollState,
    expanded: Boolean,
    checkedState: MutableState<Boolean>,
    message: String,
    @StringRes buttonTextResId: Int,
    selectable: Boolean,
    showCloseIcon: Boolean,
    onResult: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(overscroll).padding(16.dp)) {
        // The icon is hidden under confirmOnDismiss even when showCloseIcon is set. Otherwise a
        // tap answers false whatever the checkbox shows.
        if (showCloseIcon && !confirmOnDismiss) {
            IconButton(onClick = { onResult(false) }, modifier = Modifier.align(Alignment.End)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close))
            }
        }
        // Int.MAX_VALUE lifts the line limit when expanded. Otherwise the message is cut after
        // three lines.
        Text(text = message, maxLines = if (expanded) Int.MAX_VALUE else 3)
        if (selectable) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Writes straight into the caller's state. This recomposes the content and changes
                // what the button will report.
                Checkbox(checked = checkedState.value, onCheckedChange = { checkedState.value = it })
            }
        }
        Button(
            onClick = { onResult(checkedState.value) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(text = stringResource(buttonTextResId))
        }
    }
}
