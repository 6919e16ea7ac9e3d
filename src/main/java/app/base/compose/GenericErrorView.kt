/*
 * Lays out an error screen as a centred column. Each part appears only when its argument is
 * non-null, in a fixed order: title, icon, message, custom content, submit button and clickable
 * link. A 32.dp spacer always closes the column, so callers pick the sections just by which
 * arguments they pass.
 */
package app.base.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import typography.AppTypography
import com.cysanex.base.compose.ui.SubmitButton

@Composable
fun GenericApiError(
    modifier: Modifier = Modifier,
    title: String? = null,
    iconRes: Int? = null,
    message: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title?.let {
            Text(
                modifier = Modifier.padding(16.dp),
                text = it,
                style = AppTypography.getTitleStyle()
            )
        }

        // The icon is decorative, so it has no content description.
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(12.dp)
            )
        }

        message?.let {
            Text(
                modifier = Modifier.padding(16.dp),
                text = it,
                textAlign = TextAlign.Center,
                style = AppTypography.getDialogBody().copy(fontSize = 16.sp)
            )
        }

        // Custom content goes between the message and the button, so callers can insert extra
        // views there.
        content?.invoke()

        // The button is shown whenever buttonText is set, even without onButtonClick. In that case
        // a click does nothing, because the callback is invoked with ?.
        buttonText?.let {
            Box(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
            ) {
                SubmitButton(
                    text = it,
                    textColor = Color.Black,
                    backgroundColor = AppColors.getButtonColor(),
                    onClick = { onButtonClick?.invoke() }
                )
            }
        }

        linkText?.let {
            Text(
                modifier = Modifier
                    // Extra top space when no button is shown above the link
                    .padding(top = (if (buttonText == null) 24 else 0).dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .clickable { onLinkClick?.invoke() },
                text = it,
                color = AppColors.getColor16()
            )
        }
        // This spacer is added even when every optional part is null, so the column then holds
        // only 32.dp of empty space.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
