/*
 * Renders an in-store order's status card: a white, rounded, bordered column. When the item has a
 * status, the card can show a zero-padded token number, a looping Lottie illustration chosen from
 * the iiko or plain status string, a status message chosen by payment state, a bold two-part note
 * and a barcode with the date. The showBarcode flag decides which of two rules sets the token and
 * barcode flags. FtgOrderStatusView builds the layout and calls the private Barcode extension
 * inside its ColumnScope, which caches the generated bitmap for each barcode string.
 */
package ftg.orderdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.cysanex.base.utils.BarcodeGenerator
import dimens.Dimens
import app.fonts.appFontFamily
import app.instore.InstoreOrderItem
import app.impression.composeStringResource
import app.color.TextColor
import app.typography.TextStyleBuilderImpl
import theme.cardBorderColor
import theme.statusMessageColor
import theme.tokenTextColor
import app.font.FontFamilyBuilder

@Composable
fun FtgOrderStatusView(item: InstoreOrderItem, date: String, showBarcode: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.sectionSpacing)
            .border(1.dp, cardBorderColor, RoundedCornerShape(Dimens.cornerRadius))
            .background(Color.White, RoundedCornerShape(Dimens.cornerRadius)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val status = item.status
        // With a null status nothing is drawn inside the card, so the bordered column renders with
        // only its vertical padding.
        if (status != null) {
            val showQrCode: Boolean
            val showToken: Boolean
            // showQrCode gates the token heading and digits, and showToken gates the barcode.
            // Without showBarcode, the digits need status.showToken and a tokenNo that parses as
            // Int, and the barcode is always requested. With showBarcode, both depend on
            // isBarcodeEnabled, and the digits also need a numeric tokenNo. For example,
            // showBarcode false, showToken true and tokenNo "A1" give a barcode but no digits.
            if (!showBarcode) {
                showQrCode = status.showToken && status.tokenNo.isNotEmpty() && status.tokenNo.toIntOrNull() != null
                showToken = true
            } else {
                var isBarcodeEnabled = status.isBarcodeEnabled
                if (!isBarcodeEnabled || status.tokenNo.toIntOrNull() == null) {
                    showQrCode = false
                } else {
                    showQrCode = true
                }
                showToken = status.isBarcodeEnabled
            }
            if (showQrCode) {
                Spacer(Modifier.fillMaxWidth().height(Dimens.sectionSpacing))
                Text(
                    text = composeStringResource(R.string.your_token_number),
                    style = TextStyleBuilderImpl()
                            .withFontDetail(FontFamilyBuilder().build().label())
                            .withColor(TextColor.primary())
                            .build()
                )
                // toInt cannot throw here because showQrCode already required toIntOrNull to
                // succeed; %03d pads to three digits, so "7" shows as 007 while "1234" stays 1234.
                val tokenNumber = String.format("%03d", status.tokenNo.toInt())
                Text(
                    text = tokenNumber,
                    color = tokenTextColor,
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                    lineHeight = 64.sp
                )
            }

            // The card starts with the wait_cooking animation, which stays in use when the status
            // string matches none of the four names below; the composition loads asynchronously,
            // so value can be null on early frames.
            var composition = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.wait_cooking)
            ).value
            // Without an iiko status the order status is used instead
            if (item.iikoOrderStatus.isNullOrEmpty()) {
                item.iikoOrderStatus = item.statusInString
            }
            // Keys are compared exactly, case included: "CookingCompleted" picks ready_to_pick,
            // while "cookingcompleted" falls to else and keeps wait_cooking.
            when (item.iikoOrderStatus) {
                "WaitCooking" -> composition = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.wait_cooking)
                ).value
                "CookingStarted" -> composition = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.being_prepared)
                ).value
                "CookingCompleted" -> composition = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.ready_to_pick)
                ).value
                "Closed" -> composition = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.order_closed)
                ).value
                else -> Unit
            }

            // While the composition is null, both sides fall back to 1, giving a square box; a
            // loaded 400×300 composition gives an aspect ratio of 400/300 ≈ 1.33.
            val width = composition?.bounds?.width()?.toFloat() ?: 1f
            val height = composition?.bounds?.height()?.toFloat() ?: 1f
            LottieAnimation(
                composition,
                Modifier
                    .aspectRatio(width / height)
                    .background(Color.White)
                    .align(Alignment.CenterHorizontally)
                    .testTag("order_status_illustration"),
                iterations = LottieConstants.IterateForever
            )

            // A null payment status becomes an empty string so it takes the same path as empty:
            // "SUCCESS" or empty shows orderStatusMessage, and any other value, such as "PENDING",
            // shows the localized waiting-for-confirmation text.
            val payment = item.paymentServiceStatus ?: ""
            var orderStatusMsg = when (payment) {
                "SUCCESS" -> status.orderStatusMessage
                else -> when (payment) {
                    "" -> status.orderStatusMessage
                    else -> composeStringResource(R.string.ftg_your_order_confirmation_in_waiting)
                }
            }
            Text(
                text = orderStatusMsg,
                color = statusMessageColor,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().headline())
                    .build()
            )
            // The note appears only when both parts are non-empty; the parts are appended back to
            // back in bold with no separator, so any spacing must come from the strings
            // themselves.
            if (status.orderStatusMessage1.isNotEmpty() && status.orderStatusMessage2.isNotEmpty()) {
                var text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(status.orderStatusMessage1)
                    }
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(status.orderStatusMessage2)
                    }
                }
                Text(
                    text =text,
                    modifier = Modifier.padding(
                        start = Dimens.messageHorizontalPadding,
                        top = Dimens.messageTopPadding,
                        end = Dimens.messageHorizontalPadding
                    ),
                    textAlign = TextAlign.Center,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().caption())
                        .withColor(TextColor.secondary())
                        .build()
                )
            }
            // Barcode draws nothing when barcodeString is empty, so a true showToken alone does
            // not put a barcode on screen.
            if (showToken) {
                Barcode(status.barcodeString, date)
            }
            Spacer(Modifier.fillMaxWidth().height(Dimens.sectionSpacing))
        }
    }
}

/**
 * Draws the barcode image with the date beneath it, and draws neither when the string is empty or
 * the generator returns no bitmap.
 */
@Composable
private fun ColumnScope.Barcode(barcode: String, date: String) {

    val barcodeString = barcode
    if (barcodeString.isNotEmpty()) {

        // Keyed on barcodeString, so the 1000×1000 bitmap is generated once per distinct string
        // and reused across recompositions; ContentScale.Fit scales it down into the 62dp-high
        // box.
        val barcodeImage = remember(barcodeString) {
            val barcodeGenerator = BarcodeGenerator().apply {
                setDimensions(1000, 1000)
            }
            barcodeGenerator.getBarcode(barcodeString)
        }


        if (barcodeImage != null) {
            val barcodeModifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 16.dp, 16.dp, 0.dp)
                .height(62.dp)

            Image(
                bitmap = barcodeImage.asImageBitmap(),
                contentDescription = "",
                modifier = barcodeModifier.border(1.dp, cardBorderColor, RoundedCornerShape(8.dp))
                    .padding(4.dp, 8.dp, 4.dp, 8.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text =date,
                modifier = Modifier.padding(top = Dimens.cornerRadius),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().caption())
                    .withColor(TextColor.primary())
                    .build()
            )

        }
    }
}
