/*
 * Draws the gift card redemption screen from one GiftCardParams instance: a heading, an optional
 * error message, the formatted card amount, a masked PIN field and a continue button. The PIN
 * field writes accepted digits into the caller's giftCardPin state and recomputes buttonState on
 * each edit. RedeemGiftCardView reads buttonState to enable the button, and the button's click
 * passes the current PIN to redeemButtonClick. The password visibility flag is the only state kept
 * inside this file.
 */
package giftcard

import android.text.TextUtils
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.theme2.AppColors
import theme.ThemeColors
import app.typography2.Typography
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.compose.ui.ComposeButton
import com.cysanex.base.utils.CurrencyFormatter
import com.teldatec.features.payment.R
import app.base.compose.ComposeInformationRow

/**
 * Both the TextField and the hint row below it read the same focus and PIN state, so their styling
 * changes together.
 */
@Composable
private fun GiftCardPinTextField(params: GiftCardParams) {
    // Can be null when no software keyboard controller is available, which is why the Done action
    // calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is collected from the interaction source passed to the TextField below, so it is true
    // only while that field holds focus.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Starts false, so the PIN is masked with dots until the trailing icon is tapped; remember
    // keeps the flag across recompositions of this field.
    val passwordVisible = remember { mutableStateOf(false) }
    // The PIN is always laid out left-to-right, aligned to the visual right in RTL layouts
    val textAlignment: TextAlign = if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        TextAlign.End
    } else {
        TextAlign.Start
    }
    // The field only shows what is stored in giftCardPin, so rejected input is never written and
    // the previous text stays on screen.
    TextField(value = params.giftCardPin.value,
        onValueChange = {
            // Accept at most 4 digits
            if (it.length <= 4 && TextUtils.isDigitsOnly(it)) {
                // An empty string passes the digit check, so clearing the field is allowed.
                params.giftCardPin.value = it
            }
            params.buttonState.value = params.giftCardPin.value.length > 3
        },
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { keyboardController?.hide() }
        ),
        singleLine = true,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation('\u25cf'),
        trailingIcon = {
            val image = if (passwordVisible.value) {
                // An open eye is shown while the PIN is visible and a closed eye while it is
                // masked.
                LandeRiaR.drawable.ic_eye
            } else {
                LandeRiaR.drawable.ic_eye_closed
            }

            IconButton(onClick = {
                passwordVisible.value = !passwordVisible.value
            }) {
                // The icon is fixed at 22 by 22 dp inside the toggle button.
                Icon(
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier
                        .width(22.dp)
                        .height(22.dp)
                )
            }
        },
        colors = ThemeColors.textFieldColors(),
        label = {
            Text(
                text = composeStringResource(R.string.gift_card_pin),
                style = if (params.giftCardPin.value.isNotEmpty() || isFocused.value) Typography.buttonText else Typography.linkText
            )
        },
        textStyle = LocalTextStyle.current.copy(textAlign = textAlignment, textDirection = TextDirection.Ltr),
        interactionSource = interactionSource
    )
    // Uses the same focused-or-non-empty test as the label style, so the hint turns active at the
    // moment the label changes.
    ComposeInformationRow(
        composeStringResource(R.string.enter_4_digit_pin_code),
        R.drawable.ic_info,
        if (isFocused.value || params.giftCardPin.value.isNotEmpty()) AppColors.activeHint else AppColors.neutralDarkGray
    )
}

/**
 * Lays out the screen in one scrolling column, so the content can still be reached when the
 * keyboard takes up space.
 */
@Composable
fun RedeemGiftCardView(
    paramsWrapper: GiftCardParams
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = composeStringResource(R.string.your_gift_card_value),
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            style = Typography.tooltipText
        )
        // Shown only when message is non-null, in the error color, between the heading and the
        // amount.
        paramsWrapper.message?.let { message ->
            Text(
                text = message,
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.ColorError,
                style = Typography.disabledText
            )
        }
        // The amount is formatted with the current Android context, so the result can depend on
        // the device's resources or locale.
        Text(text = CurrencyFormatter.formatPrice(LocalContext.current, paramsWrapper.amount),
            modifier = Modifier.padding(top = 8.dp),
            style = Typography.stampCaption
        )
        Text(
            text = composeStringResource(R.string.header_gift_card_pin),
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = Typography.tooltipText
        )
        Spacer(modifier = Modifier
            .height(36.dp)
            .fillMaxWidth())
        // The field edits giftCardPin and buttonState in paramsWrapper, and the button below reads
        // both.
        GiftCardPinTextField(paramsWrapper)
        Spacer(modifier = Modifier
            .height(40.dp)
            .fillMaxWidth())
        // The button is enabled only when buttonState is true. buttonState is recomputed only when
        // the PIN field reports a change, so until the first edit it keeps whatever value the
        // caller set. For example, typing "123" leaves the button disabled. Typing a fourth digit
        // enables it, and the click sends "1234" to redeemButtonClick. A fifth digit is rejected,
        // so the button stays enabled.
        ComposeButton(composeStringResource(BaseR.string.continue_text),
            enabled = paramsWrapper.buttonState.value,
            onClick = { paramsWrapper.redeemButtonClick(paramsWrapper.giftCardPin.value) }
        )
    }
}
