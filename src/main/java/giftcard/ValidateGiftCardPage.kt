/*
 * Renders a gift card entry screen with two header texts, a digit-only number field with a barcode
 * scanner button, and a validate button. ValidateGiftCardView lays out the column and hands the
 * input to GiftCardNumberTextField. Both read and write the MutableState holders in
 * ValidateGiftCardParams. Each edit can update giftCardNumber and always recomputes buttonState,
 * which enables the button; clicking passes the current number to validateGiftCardButtonClick. The
 * field's focus state, collected from its interaction source, switches the label text, icon tint
 * and info row color.
 */
package giftcard

import android.text.TextUtils
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.theme2.AppColors
import theme.ThemeColors
import app.typography2.Typography
import app.base.compose.ComposeInformationRow
import com.teldatec.features.payment.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.compose.ui.ComposeButton

@Composable
fun ValidateGiftCardView(paramsWrapper: ValidateGiftCardParams) {
    // Scrolls vertically when the content is taller than the space it is given.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = composeStringResource(id = R.string.header_gift_card_number),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = Typography.tooltipText,
            textAlign = TextAlign.Center,
        )
        Text(
            text = composeStringResource(id = R.string.message_please_enter_gift_card),
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.CenterHorizontally),
            style = Typography.tooltipText,
        )
        Spacer(
            modifier = Modifier
                .height(36.dp)
                .fillMaxWidth()
        )
        // Draws the field and its info row; edits there update giftCardNumber and buttonState,
        // which the button below reads.
        GiftCardNumberTextField(paramsWrapper)
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
        // enabled reads buttonState.value, so the button recomposes as edits cross the 24-digit
        // mark; the click lambda is remembered per params object and reads giftCardNumber.value
        // only when clicked, so it sends the text current at that moment.
        ComposeButton(
            text = composeStringResource(id = R.string.validate_gift_card),
            enabled = paramsWrapper.buttonState.value,
            onClick =  remember(paramsWrapper) {{
                paramsWrapper.validateGiftCardButtonClick(paramsWrapper.giftCardNumber.value)
            }}
        )
    }
}

@Composable
private fun GiftCardNumberTextField(params: ValidateGiftCardParams) {
    // Also keys the remembered Done handler, so that handler is rebuilt only when the controller
    // changes.
    val defaultKeyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same source survives recomposition; the field reports focus through it,
    // and collectIsFocusedAsState turns that into state read by the label, icon and info row.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val textAlign = if (LocalLayoutDirection.current == LayoutDirection.Rtl) TextAlign.End else TextAlign.Start
    val defaultTextStyle = LocalTextStyle.current
    // Alignment follows the layout (End under RTL), while text direction is forced left to right
    // so the digits keep their order in RTL layouts.
    val textStyle = defaultTextStyle.copy(textAlign = textAlign, textDirection = TextDirection.Ltr)
    // The NumberPassword keyboard offers a digit pad, but onValueChange still rejects any
    // non-digit text that reaches it.
    OutlinedTextField(
        value = params.giftCardNumber.value,
        // Accept at most 24 digits; the button is enabled once all 24 are entered
        onValueChange = remember(params){{ value ->
            if (value.length <= 24 && TextUtils.isDigitsOnly(value))
                // isDigitsOnly returns true for an empty string, so clearing the field is accepted
                // and stores an empty number.
                params.giftCardNumber.value = value
            // Runs even when the edit is rejected and tests the stored value, not the incoming
            // one: with 23 digits stored, a 25-digit paste is dropped and the button stays off;
            // typing a 24th digit turns it on.
            params.buttonState.value = params.giftCardNumber.value.length >= 24
        }},
        modifier = Modifier
            .fillMaxWidth(),
        textStyle = textStyle,
        label = {
            if (isFocused.value || params.giftCardNumber.value.isNotEmpty()){
                // Shown while the field is focused or holds text: the short label in button text
                // style.
                Text(
                    composeStringResource(id = R.string.gift_card_num),
                    style = Typography.buttonText,
                )
            }else{
                // Shown while the field is unfocused and empty: the full prompt in the default
                // label style.
                Text(
                    composeStringResource(id = R.string.enter_24_digit_gift_card_number),
                )

            }
        },
        placeholder = {},
        trailingIcon = {

            IconButton(onClick= params.openBarcodeScanner) {
                // Turns black while the field is focused and uses color7 otherwise; the
                // surrounding IconButton carries the tap.
                androidx.compose.material.Icon(
                    painter = painterResource(id = LandeRiaR.drawable.ic_barcode_scanner),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    tint =if (isFocused.value) Color.Black  else AppColors.color7
                )
                            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = remember(defaultKeyboardController) {{
            // With no controller, Done does nothing.
            defaultKeyboardController?.hide()
        }}),
        singleLine = true,
        interactionSource = interactionSource,
        colors = ThemeColors.textFieldColors()
    )
    // Uses the same focused-or-non-empty test as the label, so the row color and the label change
    // together.
    ComposeInformationRow(
        composeStringResource(id = R.string.msg_gift_card_number),
        resId = R.drawable.ic_info,
        color = if (isFocused.value || params.giftCardNumber.value.isNotEmpty()){
            AppColors.color16
        } else {
            AppColors.color7
        }
    )

}
