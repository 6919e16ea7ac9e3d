package app.base.compose

import a4.j_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import typography.AppTypography
import com.cysanex.base.compose.ui.SubmitButton
import app.unit.y_2
import app.ui.overscroll.t_2
import j1.q0_2
import m3.f_2
import u1.y3_2
import v2.u1_2

/**
 * Each null parameter leaves its element out; the 32dp bottom spacer is always added.
 */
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
        verticalArrangement = j1.b_2.a.b(),
        horizontalAlignment = p2.b_2.a.g()
    ) {
        title?.let {
            y3_2.b(
                modifier = Modifier.padding(16.dp),
                text = it,
                style = AppTypography.getTitleStyle()
            )
        }

        // contentDescription is null, so the icon gets no spoken description.
        iconRes?.let {
            t_2.a(
                painter = f_2.d(it),
                contentDescription = null,
                modifier = Modifier.padding(12.dp)
            )
        }

        message?.let {
            y3_2.b(
                modifier = Modifier.padding(16.dp),
                text = it,
                textAlign = j_2.b.a(),
                style = AppTypography.getDialogBody().c(fontSize = y_2.g(16))
            )
        }

        // Custom content sits between the message and the button.
        content?.invoke()

        // The button is shown whenever buttonText is set; with onButtonClick null, tapping does
        // nothing.
        buttonText?.let {
            Box(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
            ) {
                SubmitButton(
                    text = it,
                    textColor = u1_2.b.i(),
                    color = AppColors.getButtonColor(),
                    onClick = { onButtonClick?.invoke() }
                )
            }
        }

        // The link appears whenever linkText is set, and tapping does nothing if onLinkClick is
        // null.
        linkText?.let {
            y3_2.b(
                modifier = Modifier
                    // Extra top space when no button is shown above the link
                    .padding(top = (if (onButtonClick == null) 24 else 0).dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .clickable { onLinkClick?.invoke() },
                text = it,
                color = AppColors.getColor16()
            )
        }
        q0_2.a(modifier = Modifier.height(32.dp))
    }
}
