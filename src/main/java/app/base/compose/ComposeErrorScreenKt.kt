/*
 * Draws a full-screen error state: a fixed 200dp icon on the screen background, then a centered
 * title, message and action button stacked in a column. Each of the three text parts appears only
 * when its string is non-null and non-empty, so a caller can show just the icon. The button
 * forwards clicks to onRetry when one is given. If buttonText is set but onRetry is null, the
 * button still shows and a click does nothing.
 */
package app.base.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.dimension.MafButtonDimension
import app.button.spacing.MafButtonSpacing
import colors.AppColor as ColorToken
import dimens.Dimens as Spacing
import app.typography.TextStyleBuilder
import typography.TypographyProvider

@Composable
fun ComposeErrorScreen(
    modifier: Modifier = Modifier,
    iconId: Int,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    onRetry: (() -> Unit)? = null
) {
    // The caller's modifier is applied first, so any size or padding it carries is combined with
    // the fill and top padding added here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorToken.screenBackground.color)
            .padding(top = Spacing.screenTopPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so the bottom gap sits outside the 200dp box and the item
        // takes 200dp plus that gap in height.
        Image(painter = painterResource(id = iconId), contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = Spacing.iconBottomPadding)
                .size(200.dp))
        if (!title.isNullOrEmpty()) Text(
            text = title,
            modifier = Modifier.padding(
                start = Spacing.horizontalPadding,
                top = Spacing.titleTopPadding,
                end = Spacing.horizontalPadding
            ),
            color = ColorToken.primaryText.color,
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().base(TypographyProvider().styles().title()).build()
        )
        // Unlike the title, the message gets the same small gap above and below, which also
        // separates it from the button.
        if (!message.isNullOrEmpty()) Text(
            text = message,
            modifier = Modifier.padding(
                start = Spacing.horizontalPadding,
                top = Spacing.smallPadding,
                end = Spacing.horizontalPadding,
                bottom = Spacing.smallPadding
            ),
            color = ColorToken.primaryText.color,
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().base(TypographyProvider().styles().body()).build()
        )

        // fillMaxWidth comes before padding, so the button spans the column width less
        // smallPadding on each side.
        if (!buttonText.isNullOrEmpty()) MafButtonImpl().defaultButton(
            buttonSize = MafButtonDimension.Default.modifier()
                .fillMaxWidth()
                .padding(horizontal = Spacing.smallPadding),
            ButtonColorImpl().primaryColor(),
            true,
            ButtonColorImpl().primaryColor().stroke,
            ButtonCornersImpl.withMediumRadius(),
            buttonClickListener = { onRetry?.invoke() },
            contentPadding = MafButtonSpacing.Default.paddingValues()
        ) {
            // The label color is set to onPrimary on top of the base button typography.
            Text(
                text = buttonText,
                style = TextStyleBuilder()
                    .base(TypographyProvider().styles().button())
                    .color(ColorToken.onPrimary)
                    .build()
            )
        }
    }
}
