/*
 * Shows a trade-in entry row and, on tap, a thank-you sheet. tradeInEntryView renders an icon
 * beside a two-colour label ending in the price. A tap opens the sheet through
 * createActivityDialog and then calls onTradeInClicked. The sheet, built by tradeInBottomSheet,
 * shows an optional title, a thank-you image and an optional message, and its continue-shopping
 * button dismisses the sheet handle it was given.
 */
package app.pdp.customview

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.compose.ComposableBottomSheet
import app.base.compose.createActivityDialog
import app.color.Color2
import app.theme2.AppFonts
import app.typography.TextStyleBuilder
import typography.AppTypography
import app.ui.AppColors
import com.jalladex.carrefouruae.feature.pdp.R
import com.cysanex.base.R as BaseR
import com.cysanex.base.compose.ui.BlueSurroundedButton

/**
 * A null cancelableBottomSheet leaves the button with nothing to dismiss; a null title or message
 * simply omits that text and its padding.
 */
@Composable
fun tradeInBottomSheet(
    cancelableBottomSheet: ComposableBottomSheet?, title: String?, message: String?
) {
    Column(
        Modifier
            .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title?.let {
            Text(
                text = it, modifier = Modifier.padding(top = 16.dp), textAlign = TextAlign.Center,
                style = TextStyleBuilder()
                    .font(AppTypography().styles().title)
                    .color(Color2.Default)
                    .build()
            )
        }

        // ContentScale.None draws the image at its own size without scaling it.
        Image(
            painter = painterResource(id = BaseR.drawable.ic_thank_you),
            contentDescription = "trade_in_thank_you_image",
            modifier = Modifier.padding(top = 16.dp),
            contentScale = ContentScale.None
        )
        message?.let {
            Text(
                text = it, modifier = Modifier.padding(top = 16.dp, bottom = 32.dp), textAlign = TextAlign.Center,
                style = TextStyleBuilder()
                    .font(AppTypography().styles().description)
                    .color(Color2.Default)
                    .build()
            )
        }

        BlueSurroundedButton(
            text = stringResource(BaseR.string.continue_shopping),
            onClick = {
                cancelableBottomSheet?.dismissAllowingStateLoss()
            }
        )
    }
}


/**
 * context must be an AppCompatActivity; any other Context makes the cast in the click handler
 * throw ClassCastException. A null price shows only the first label part followed by a space.
 */
@Composable
fun tradeInEntryView(
    context: Context, onTradeInClicked: () -> Unit, price: String?, title: String?, message: String?
) {
    // This is a plain local rather than remembered state, so every recomposition starts it at
    // null; only the click that opens a sheet assigns it.
    var cancelableBottomSheet: ComposableBottomSheet? = null
    Row(
        modifier = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .clickable {
                // The content lambda captures the variable itself, not its current value, so
                // tradeInBottomSheet reads whatever handle is stored when the content runs. Each
                // tap creates another dialog and overwrites the stored handle.
                cancelableBottomSheet = (context as AppCompatActivity).createActivityDialog(
                    cancelable = false, content = {
                        tradeInBottomSheet(cancelableBottomSheet, title, message)
                    }
                )
                // The click is reported once per tap
                onTradeInClicked()

            },
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = BaseR.drawable.ic_trade_in),
            contentDescription = "trade_in_icon",
            contentScale = ContentScale.None
        )
        // The label is built from spans: the first part in the secondary colour, a space, then the
        // price in the default colour, with both spans at 14 sp bold.
        val builder = AnnotatedString.Builder()
        builder.withStyle(
            SpanStyle(
                color = Color2.Secondary.color, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily()
            )
        ) {
            append(stringResource(R.string.trade_in_part1))
        }

        // The space sits outside both spans, so it takes the Text's caption style instead.
        builder.append(" ")
        builder.withStyle(
            SpanStyle(
                color = Color2.Default.color, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily()
            )
        ) {
            append(price.orEmpty())
        }

        // Within their own ranges, the span styles override the caption style's colour and size.
        Text(text = builder.toAnnotatedString(),
            modifier = Modifier.testTag("pdp_trade_in"),
            style = TextStyleBuilder()
                .font(AppTypography().styles().caption)
                .color(Color2.Secondary)
                .build())

    }
}
