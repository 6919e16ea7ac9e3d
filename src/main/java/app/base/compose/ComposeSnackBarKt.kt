/*
 * Two composables draw custom snackbars inside a SnackbarHost, which shows content only while the
 * caller's SnackbarHostState holds current snackbar data. The first draws a fixed-colour bar whose
 * icon and text come from its own arguments. The second reads the queued snackbar's action label
 * to choose the background colour and icon, and to decide whether to show a retry link. That link
 * passes the whole label back to the caller.
 */
package app.base.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cysanex.base.R
import app.impression.composeStringResource
import app.theme2.AppColors
import typography.AppTypography

/**
 * snackBarImage is a drawable resource id for painterResource. The text shown is the message
 * argument, not the message queued on the state, so the state only decides when the bar is
 * visible.
 */
@Composable
fun showSnackBar(snackBarHostState: SnackbarHostState, message: String, snackBarImage: Int) {
    SnackbarHost(hostState = snackBarHostState) {
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = AppColors.color67,
            elevation = 4.dp
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = snackBarImage),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the text the row's leftover width, so a long message wraps
                // beside the icon rather than pushing past the edge.
                Text(
                    text = message,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    style = AppTypography.codeBlock
                )
            }
        }
    }
}

/**
 * onRetry receives the full action label, including any status markers, not just the retry marker.
 */
@Composable
fun showSnackBarWithRetry(
    snackBarHostState: SnackbarHostState,
    onRetry: (feedbackActionName: String) -> Unit
) {
    SnackbarHost(hostState = snackBarHostState) { data ->
        // The action label carries the feedback status and whether a retry is offered.
        val actionLabel = data.actionLabel ?: ""
        // These are substring tests, so one label can carry several statuses. Because success is
        // tested first in the colour choice, a label containing both the success and warning
        // labels renders as success.
        val isSuccess = actionLabel.contains(FeedbackStatus.Success.label)
        val isWarning = actionLabel.contains(FeedbackStatus.Warning.label)

        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp),
            shape = RoundedCornerShape(4.dp),
            color = when {
                isSuccess -> AppColors.color11
                isWarning -> AppColors.color18
                else -> AppColors.color70
            },
            elevation = 4.dp
        ) {
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only success gets the check icon. Warning and default both use the alert icon.
                Image(
                    painter = painterResource(if (isSuccess) R.drawable.ic_check_circle else R.drawable.ic_snackbar_alert),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    modifier = Modifier.weight(1f),
                    text = data.message,
                    color = Color.White,
                    style = AppTypography.codeBlock
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The retry link depends only on the retry marker, so it can appear alongside any
                // status colour.
                if (actionLabel.contains(FeedbackStatus.Retry.label)) {
                    Text(
                        modifier = Modifier.clickable { onRetry(actionLabel) },
                        text = composeStringResource(R.string.retry_text),
                        color = Color.White,
                        style = AppTypography.headlineMedium
                    )
                }
            }
        }
    }
}
