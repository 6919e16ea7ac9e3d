/*
 * Draws a scrollable, centred wallet payment screen in Compose: a title, a balance caption, the
 * currency and price passed in, a hint text, the QR bitmap and a logo, then bottom spacing. Its
 * only state is the scroll position, so the caller supplies the texts and the ready-made bitmap on
 * each call. Every element carries a testTag so UI tests can find it.
 */
package app.payment.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.AppColors
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.teldatec.features.payment.R
import dimens.Dimens
import app.impression.composeFormattedStringResource as stringResource
import app.typography.TextStyleBuilder
import typography.AppTypography

@Composable
fun WalletQRCodeView(currency: String, price: String, barcode: Bitmap) {
    // Remembered so the scroll offset survives recomposition; vertical scrolling lets the whole
    // screen fit on short displays.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each text style starts from an AppTypography style through TextStyleBuilder; only the
        // currency adds a colour override.
        Text(
            modifier = Modifier.testTag("pay_with_wallet"),
            text = stringResource(R.string.pay_with_wallet),
            style = TextStyleBuilder().base(AppTypography().styles.title).build()
        )

        Text(
            modifier = Modifier
                .padding(top = Dimens.balanceTopPadding)
                .testTag(tag = "current_wallet_balance"),
            text = stringResource(R.string.current_wallet_balance),
            style = TextStyleBuilder().base(AppTypography().styles.subtitle).build()
        )

        // currency and price are shown exactly as given, with no formatting in this function.
        Text(
            modifier = Modifier
                .padding(top = Dimens.currencyTopPadding)
                .testTag(tag = "currency"),
            text = currency,
            style = TextStyleBuilder()
                .base(AppTypography().styles.headline)
                .color(AppColors.secondary)
                .build()
        )

        Text(
            modifier = Modifier.testTag("price"),
            text = price,
            style = TextStyleBuilder().base(AppTypography().styles.display).build()
        )

        // Start, top and end padding narrow the centred description; no bottom padding is set.
        Text(
            modifier = Modifier
                .padding(
                    start = Dimens.contentPadding,
                    top = Dimens.contentPadding,
                    end = Dimens.contentPadding
                )
                .testTag(tag = "show_qr_code_desc"),
            text = stringResource(R.string.show_qr_code_desc),
            style = TextStyleBuilder().base(AppTypography().styles.body).build(),
            textAlign = TextAlign.Center
        )

        // size comes before padding, so the top padding sits inside the square qrCodeSize box and
        // shrinks the drawn area; FillBounds then stretches the bitmap to that area without
        // keeping its aspect ratio.
        Image(
            bitmap = barcode.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(Dimens.qrCodeSize)
                .padding(top = Dimens.contentPadding)
                .testTag("qr_code"),
            contentScale = ContentScale.FillBounds
        )

        // The logo has no size modifier, so it draws at the drawable's own size.
        Image(
            painter = painterResource(LanderiaR.drawable.ic_logo_carrefour_full),
            contentDescription = "",
            modifier = Modifier
                .padding(top = Dimens.contentPadding)
                .testTag("ic_logo_carrefour_full")
        )

        // Fixed space after the logo keeps it clear of the bottom edge at the end of the scroll.
        Spacer(modifier = Modifier.height(Dimens.bottomSpacerHeight))
    }
}
