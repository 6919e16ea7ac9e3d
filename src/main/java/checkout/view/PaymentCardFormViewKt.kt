/*
 * Builds a Compose card-entry form with card number, name, expiry and CVV fields plus an optional
 * save-card switch, all bound to the MutableState fields of one FormStateHolder. Each keystroke
 * handler caps the input length and writes text, showError and errorMessage back into that field's
 * EditTextData, which the same field reads on recomposition to draw its red error line. The card
 * number field reports the number's first six digits through onCCDetailsAdded once the number
 * reaches its maximum length, and reports an empty string when it drops below again. The expiry
 * value is written only by a date picker dialog that ShowPaymentCardView opens.
 * validatePaymentCardDetails runs apart from typing, checks the fields in a fixed order and flags
 * only the first failure.
 */
@file:OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)

package checkout.view

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR
import com.teldatec.features.payment.R as PaymentR
import com.cysanex.base.app.CardExpiryDatePickerDialogFragment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import form.state.EditTextData
import form.state.FormStateHolder
import app.payment.option.CardBrand
import app.payment.option.CardExpiryUtils
import app.payment.option.CardTypeResolver
import colors.ColorPalette
import app.ui.AppColors
import localization.getLocalizedFormattedString
import app.impression.getLocalizedString
import app.impression.localizedStringResource
import app.payment.model.AvailablePaymentMode
import settings.FeatureSettings
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import utils.toStableList

/**
 * Lays out the form from the holder's slots: primaryFields is the number, quaternaryFields the
 * name, secondaryFields the expiry, tertiaryFields the CVV and enabled the save switch. The holder
 * is read through .value on each recomposition, so assigning a new holder to the state rebinds
 * every field at once.
 */
@Composable
fun PaymentCardFormView(
    cardDetailsWrapper: MutableState<FormStateHolder>,
    onCCDetailsAdded: (String) -> Unit,
    paymentMode: AvailablePaymentMode,
    onExpiryDateViewClicked: () -> Unit
) {
    // The same requester is attached to the number, name and CVV fields; moving between fields on
    // Next goes through LocalFocusManager.moveFocus instead.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(AppColors.formSpacing)
    ) {
        // The card number and CVV fields get no copy/paste toolbar
        CompositionLocalProvider(LocalTextToolbar provides DisabledTextToolbar) {
            CardNumberTextFieldView(
                dataWrapper = cardDetailsWrapper.value.primaryFields,
                onCCDetailsAdded = onCCDetailsAdded,
                focusRequester = focusRequester,
                paymentMode = paymentMode
            )
        }

        NameOnCardTextFieldView(
            nameWrapper = cardDetailsWrapper.value.quaternaryFields,
            focusRequester = focusRequester
        )

        // Expiry and CVV split the row in equal halves, separated by the field spacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppColors.fieldSpacing)
        ) {
            Box(modifier = Modifier.weight(0.5f)) {
                CardExpiryTextFieldView(
                    expiryWrapper = cardDetailsWrapper.value.secondaryFields,
                    onClick = onExpiryDateViewClicked
                )
            }
            Box(modifier = Modifier.weight(0.5f)) {
                CompositionLocalProvider(LocalTextToolbar provides DisabledTextToolbar) {
                    CardCvvTextFieldView(
                        cvvWrapper = cardDetailsWrapper.value.tertiaryFields,
                        cardNumberWrapper = cardDetailsWrapper.value.primaryFields,
                        focusRequester = focusRequester,
                    )
                }
            }
        }

        // When saving is not supported the switch is not drawn, and the enabled state keeps
        // whatever value the holder already had.
        if (FeatureSettings.isSaveCardSupported()) {
            SaveCardView(saveCard = cardDetailsWrapper.value.enabled)
        }
    }
}

/**
 * Shared by all four fields; only background, cursor and the two indicator colours are overridden,
 * and every other slot keeps the Material default.
 */
@Composable
fun PaymentTextFieldColors(): TextFieldColors {
    return TextFieldDefaults.textFieldColors(
        backgroundColor = ColorPalette.surface.color,
        cursorColor = ColorPalette.primary.color,
        focusedIndicatorColor = ColorPalette.primary.color,
        unfocusedIndicatorColor = ColorPalette.outline.color,
    )
}

/**
 * A new style is built on every call; the card number field copies it to add alignment and a fixed
 * text direction.
 */
@Composable
fun PaymentTextFieldTextStyle(): TextStyle =
    TextStyleBuilderImpl()
        .withFontDetail(FontFamilyBuilder().build().value).build()

/**
 * Limited to one ellipsized line so a long localized label cannot grow the field's height.
 */
@Composable
fun PaymentTextFieldLabel(text: String) {
    return Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().label).build()
    )
}


/**
 * The colour is fixed red instead of coming from ColorPalette, and the start padding lines the
 * message up under the field.
 */
@Composable
fun ShowErrorText(errorMessage: String) {
    Text(
        text = errorMessage,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppColors.paddingSmall, top = AppColors.paddingSmall),
        color = Color.Red,
        style = TextStyleBuilderImpl()
            .withFontDetail(FontFamilyBuilder().build().error).build()
    )
}

/**
 * Wraps the form with picker handling, so callers only supply a FragmentManager for showing the
 * expiry dialog.
 */
@Composable
fun ShowPaymentCardView(
    fragmentManager: FragmentManager,
    cardDetailsWrapper: MutableState<FormStateHolder>,
    onCCDetailsAdded: (String) -> Unit,
    paymentMode: AvailablePaymentMode
) {
    fun onExpiryDateViewClicked() {
        // A new dialog instance is created and shown on every tap of the expiry field.
        val cardExpiryDatePickerDialogFragment = CardExpiryDatePickerDialogFragment()
        // The picked month and year are joined with a slash and written straight into the expiry
        // text; the tap handler has already cleared the expiry error.
        cardExpiryDatePickerDialogFragment.setDateSelectedListener { month, year ->
            cardDetailsWrapper.value.secondaryFields.value.textValue.value = "$month/$year"
        }
        cardExpiryDatePickerDialogFragment.show(fragmentManager, "")
    }
    PaymentCardFormView(
        cardDetailsWrapper = cardDetailsWrapper,
        onCCDetailsAdded = onCCDetailsAdded,
        paymentMode = paymentMode,
        onExpiryDateViewClicked = { onExpiryDateViewClicked() }
    )
}

/**
 * Runs on every card number change. Input longer than the length limit is dropped entirely, so the
 * field keeps its previous text; otherwise the text is stored and the error cleared before the
 * branches below may raise it again. Only the first matching branch runs. With a limit of 16 and a
 * supported number, typing the 16th digit while the flag is false sets it and reports the first
 * six digits; deleting one digit gives length 15 with the flag set, which clears it and reports
 * "".
 */
private fun updateCardNumberState(
    context: Context,
    isCardFilled: MutableState<Boolean>,
    cardNumberWrapper: MutableState<EditTextData>,
    onCCDetailsAdded: (String) -> Unit,
    cardNumber: String
) {
    val cardTypeResolver = CardTypeResolver
    // The Amex setting is passed to the resolver as isDefaultZone, and the limit is recomputed
    // from the current digits on each change, so it can change as the prefix changes.
    val isDefaultZone = FeatureSettings.isAmexSupported()
    val maxCardLength = cardTypeResolver.getMaxCardLength(cardNumber, isDefaultZone)

    // A paste that would exceed the limit is rejected whole, not trimmed.
    if (cardNumber.length <= maxCardLength) {
        cardNumberWrapper.value.textValue.value = cardNumber
        cardNumberWrapper.value.showError.value = false

        when {
            // An unsupported number is flagged at any non-zero length, and this branch takes
            // priority, so such a number never reaches the reporting branch.
            cardNumber.length > 0 && !cardTypeResolver.isSupportedCard(cardNumber, isDefaultZone) -> {
                cardNumberWrapper.value.showError.value = true

                cardNumberWrapper.value.errorMessage.value =
                    context.getLocalizedString(PaymentR.string.error_this_card_is_not_supported)
            }

            // The number check runs only at full length, so a partly typed number is never flagged
            // as invalid.
            cardNumber.length > 0 && cardNumber.length == maxCardLength && !CardExpiryUtils.isValidCardNumber(
                cardNumber
            ) -> {
                cardNumberWrapper.value.showError.value = true

                cardNumberWrapper.value.errorMessage.value =
                    context.getLocalizedString(PaymentR.string.error_the_card_number_entered_is_invalid)
            }

            // The flag makes the digits get reported once per fill; further changes that keep the
            // length at the limit report nothing new.
            cardNumber.length == maxCardLength && !isCardFilled.value -> {

                isCardFilled.value = true

                // The first six digits of a complete number are reported to the caller
                val bin = cardNumber.subSequence(0, 6).toString()
                onCCDetailsAdded(bin)
            }

            // Fires only after a report was made, so shortening a number that never reached full
            // length calls nothing.
            cardNumber.length < maxCardLength && isCardFilled.value -> {
                isCardFilled.value = false

                onCCDetailsAdded("")
            }
        }
    }
}

/**
 * Meant for submit time: returns true only when every check passes, in the order card support,
 * card validity, expiry present, CVV present, CVV length, name present. It stops at the first
 * failure and sets only that field's error, leaving any error flags already set on other fields
 * untouched.
 */
fun validatePaymentCardDetails(
    context: Context,
    cardNumberWrapper: MutableState<EditTextData>,
    expiryDateWrapper: MutableState<EditTextData>,
    cvvWrapper: MutableState<EditTextData>,
    nameOnCardWrapper: MutableState<EditTextData>
): Boolean {
    val cardNumber = cardNumberWrapper.value.textValue.value
    val expiryDate = expiryDateWrapper.value.textValue.value
    val cvv = cvvWrapper.value.textValue.value
    val nameOnCard = nameOnCardWrapper.value.textValue.value
    // Uses the same Amex setting as the typing handlers, so the limits checked here match the ones
    // enforced while typing.
    val isDefaultZone = FeatureSettings.isAmexSupported()

    when {
        // An empty number skips this branch and is judged by the next one instead.
        cardNumber.isNotEmpty() && !CardTypeResolver.isSupportedCard(cardNumber, isDefaultZone) -> {
            cardNumberWrapper.value.showError.value = true
            cardNumberWrapper.value.errorMessage.value =
                context.getLocalizedString(PaymentR.string.error_this_card_is_not_supported)
            return false
        }

        // Both resolver checks must pass; if either fails, control falls to the else branch and
        // the number is reported invalid.
        CardTypeResolver.isValidCard(cardNumber) && CardExpiryUtils.isValidCardNumber(cardNumber) -> {
            if (expiryDate.isEmpty()) {
                expiryDateWrapper.value.showError.value = true
                expiryDateWrapper.value.errorMessage.value =
                    context.getLocalizedString(PaymentR.string.expiry_date_is_required)
                return false
            }

            if (cvv.isEmpty()) {
                cvvWrapper.value.showError.value = true
                cvvWrapper.value.errorMessage.value =
                    context.getLocalizedString(PaymentR.string.error_cvv_is_required)
                return false
            }

            // The message is filled in with the length the resolver expects for this card; if it
            // returns 4, the required-length string is formatted with 4.
            if (!CardTypeResolver.isValidCvv(cvv, cardNumber, isDefaultZone)) {
                cvvWrapper.value.showError.value = true
                val cvvLength = CardTypeResolver.getCvvLength(cardNumber, isDefaultZone)
                cvvWrapper.value.errorMessage.value =
                    context.getLocalizedFormattedString(PaymentR.string.error_cvv_must_be_x_digits, cvvLength)
                return false
            }

            if (nameOnCard.isEmpty()) {
                nameOnCardWrapper.value.showError.value = true
                nameOnCardWrapper.value.errorMessage.value =
                    context.getLocalizedString(PaymentR.string.cardholder_name_is_required)
                return false
            }

            // Reached only when expiry, CVV and name are all non-empty and the CVV passed the
            // length check.
            return true
        }

        else -> {
            cardNumberWrapper.value.showError.value = true
            cardNumberWrapper.value.errorMessage.value =
                context.getLocalizedString(PaymentR.string.error_the_card_number_entered_is_invalid)
            return false
        }
    }
}

/**
 * Shows the payment mode's promotion text under the card number and draws nothing when that text
 * is null or blank.
 */
@Composable
private fun BinOfferTextView(paymentMode: AvailablePaymentMode) {
    val promoMessage = paymentMode.promoMessage
    if (promoMessage.isNullOrBlank()) return

    Text(
        text = paymentMode.promoMessage ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppColors.paddingSmall, top = AppColors.paddingSmall),
        style = TextStyleBuilderImpl()
            .withFontDetail(FontFamilyBuilder().build().promo)
            .withColor(
                when {
                    // isBinPromoApplied is nullable, so comparing with true treats null as not
                    // applied; an applied BIN promotion wins over a merely applicable one.
                    paymentMode.isBinPromoApplied == true -> ColorPalette.success
                    paymentMode.isPromoApplicable -> ColorPalette.warning
                    else -> ColorPalette.neutral
                }
            )
            .build()
    )
}

/**
 * The CVV limit is taken from the card number currently stored, so it follows the number the user
 * has typed so far.
 */
@Composable
private fun CardCvvTextFieldView(
    cvvWrapper: MutableState<EditTextData>,
    cardNumberWrapper: MutableState<EditTextData>,
    focusRequester: FocusRequester
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
        // Any input longer than the limit is ignored whole, and the mask shows bullet characters
        // while the stored text stays the digits typed.
        OutlinedTextField(
            value = cvvWrapper.value.textValue.value,
            onValueChange = {
                val maxCvvLength = CardTypeResolver.getCvvLength(
                    cardNumberWrapper.value.textValue.value,
                    FeatureSettings.isAmexSupported()
                )
                if (it.length <= maxCvvLength) {
                    cvvWrapper.value.textValue.value = it
                    cvvWrapper.value.showError.value = false
                }
            },
            modifier = Modifier
                .testTag("card_cvv_text_field")
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = PaymentTextFieldTextStyle(),
            label = {
                PaymentTextFieldLabel(text = localizedStringResource(PaymentR.string.cvv))
            },
            trailingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_cvv),
                    contentDescription = ""
                )
            },
            isError = cvvWrapper.value.showError.value,
            visualTransformation = PasswordVisualTransformation('\u25cf'),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true,
            colors = PaymentTextFieldColors()
        )
        // The message is the one last written by validatePaymentCardDetails; typing clears the
        // flag, so the message hides on the next keystroke.
        if (cvvWrapper.value.showError.value) {
            ShowErrorText(errorMessage = cvvWrapper.value.errorMessage.value)
        }
    }
}

/**
 * Read-only field whose value changes only through the picker, so onValueChange does nothing.
 */
@Composable
private fun CardExpiryTextFieldView(
    expiryWrapper: MutableState<EditTextData>,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
        OutlinedTextField(
            value = expiryWrapper.value.textValue.value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .testTag("card_expiry_text_field")
                .pointerInteropFilter {
                    // The date comes from a picker, so a tap opens it instead of the keyboard
                    if (it.action == MotionEvent.ACTION_UP) {
                        // Clearing the error before opening the picker removes a stale
                        // expiry-required message as soon as the user reacts to it.
                        expiryWrapper.value.showError.value = false
                        onClick()
                    }
                    // Returning true consumes every touch event, down and move included, so the
                    // field itself handles none of them.
                    true
                },
            readOnly = true,
            textStyle = PaymentTextFieldTextStyle(),
            label = {
                PaymentTextFieldLabel(text = localizedStringResource(PaymentR.string.expiry_date))
            },
            isError = expiryWrapper.value.showError.value,
            singleLine = true,
            colors = PaymentTextFieldColors()
        )
        if (expiryWrapper.value.showError.value) {
            ShowErrorText(errorMessage = expiryWrapper.value.errorMessage.value)
        }
    }
}

/**
 * Card number field with brand logos, its error line and the promotion text stacked below.
 */
@Composable
private fun CardNumberTextFieldView(
    dataWrapper: MutableState<EditTextData>,
    onCCDetailsAdded: (String) -> Unit,
    focusRequester: FocusRequester,
    paymentMode: AvailablePaymentMode
) {
    // Holds the focus manager, not a keyboard controller, and is used only to move focus on Next.
    val keyboardController = LocalFocusManager.current
    val context = LocalContext.current
    // The reported flag lives in this composition, so it starts false again whenever the field
    // re-enters composition.
    val isCardFilled = remember { mutableStateOf(false) }
    val layoutDirection = LocalLayoutDirection.current

    // In right-to-left layouts the number sits at the end edge, while the direction forced below
    // keeps its digits in left-to-right order.
    val textAlign = when (layoutDirection) {
        LayoutDirection.Rtl -> TextAlign.End
        else -> TextAlign.Start
    }

    Column(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Keyed on the state object, so the transformation is rebuilt only when a different
            // MutableState is passed in.
            val visualTransformation = remember(dataWrapper) {
                cardNumberVisualTransformation(dataWrapper = dataWrapper)
            }

            OutlinedTextField(
                value = dataWrapper.value.textValue.value,
                onValueChange = { cardNumber ->
                    updateCardNumberState(
                        context = context,
                        isCardFilled = isCardFilled,
                        cardNumberWrapper = dataWrapper,
                        onCCDetailsAdded = onCCDetailsAdded,
                        cardNumber = cardNumber
                    )
                },
                modifier = Modifier
                    .testTag("card_number_text_field")
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = PaymentTextFieldTextStyle().copy(
                    textAlign = textAlign,
                    textDirection = TextDirection.Ltr
                ),
                label = {
                    PaymentTextFieldLabel(text = localizedStringResource(PaymentR.string.card_number))
                },
                trailingIcon = {
                    CardTrailingIcon(dataWrapper.value.textValue.value)
                },
                isError = dataWrapper.value.showError.value,
                visualTransformation = visualTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        keyboardController.moveFocus(FocusDirection.Next)
                    }
                ),
                singleLine = true,
                colors = PaymentTextFieldColors()
            )
        }
        if (dataWrapper.value.showError.value) {
            ShowErrorText(errorMessage = dataWrapper.value.errorMessage.value)
        }
        BinOfferTextView(paymentMode)
    }
}

/**
 * The incoming text is ignored, so the displayed formatting always follows what
 * updateCardNumberState last stored.
 */
private fun cardNumberVisualTransformation(
    dataWrapper: MutableState<EditTextData>
): VisualTransformation {
    // Formats the stored card number, not the text handed in
    return VisualTransformation {
        // As the VisualTransformation lambda requires, this must return a TransformedText,
        // including the offset mapping between raw and formatted positions.
        CardExpiryUtils.formatCardNumber(dataWrapper.value.textValue.value)
    }
}

/**
 * Empty input shows every enabled brand, a recognized Visa, Mastercard or Amex number shows only
 * that logo, and anything else shows none.
 */
@Composable
private fun CardTrailingIcon(cardNumber: String) {
    // Both flags are read once and kept for the life of this composition, so toggling them later
    // does not change the initial logo list.
    val isMadaSupported = remember {
        FeatureToggleHelperImp.isMadaCardSupported()
    }
    val isAmexSupported = remember {
        FeatureSettings.isAmexSupported()
    }

    // The list order, Mada, Visa, Mastercard, then Amex, is the left-to-right order of the logos.
    val brands = remember {
        buildList {
            if (isMadaSupported) add(R.drawable.ic_payment_mada)
            add(BaseR.drawable.ic_visa_filled)
            add(R.drawable.ic_payment_master)
            if (isAmexSupported) add(BaseR.drawable.ic_amex)
        }.toStableList()
    }

    // The brand is looked up separately in each branch, and the Amex branch reads the Amex setting
    // fresh instead of the remembered flag.
    val cardBrandDrawables = when {
        cardNumber.isEmpty() -> brands

        CardExpiryUtils.getCardBrand(cardNumber) == CardBrand.VISA -> listOf(BaseR.drawable.ic_visa_filled)

        CardExpiryUtils.getCardBrand(cardNumber) == CardBrand.MASTER -> listOf(R.drawable.ic_payment_master)

        FeatureSettings.isAmexSupported() &&
                CardExpiryUtils.getCardBrand(cardNumber) == CardBrand.AMEX -> listOf(BaseR.drawable.ic_amex)

        else -> emptyList()
    }

    // With no matching brand the Row is skipped, so the trailing slot stays empty.
    if (cardBrandDrawables.isNotEmpty()) {
        Row(
            Modifier
                .wrapContentSize()
                .padding(end = AppColors.paddingSmall),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            cardBrandDrawables.forEach { drawableRes ->
                Image(
                    painter = painterResource(drawableRes),
                    contentDescription = "",
                    modifier = Modifier
                        .size(AppColors.iconSize)
                        .wrapContentSize()
                )
            }
        }
    }
}

/**
 * Name field that accepts any text with no length limit, capitalizing each word on the soft
 * keyboard.
 */
@Composable
private fun NameOnCardTextFieldView(
    nameWrapper: MutableState<EditTextData>,
    focusRequester: FocusRequester
) {
    val keyboardController = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
    ) {
        OutlinedTextField(
            value = nameWrapper.value.textValue.value,
            onValueChange = {
                nameWrapper.value.textValue.value = it
                nameWrapper.value.showError.value = false
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("name_on_card_text_field")
                .focusRequester(focusRequester),
            textStyle = PaymentTextFieldTextStyle(),
            label = {
                PaymentTextFieldLabel(text = localizedStringResource(PaymentR.string.name_on_card))
            },
            isError = nameWrapper.value.showError.value,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    keyboardController.moveFocus(FocusDirection.Next)
                }
            ),
            singleLine = true,
            colors = PaymentTextFieldColors()
        )
        if (nameWrapper.value.showError.value) {
            ShowErrorText(errorMessage = nameWrapper.value.errorMessage.value)
        }
    }
}

/**
 * The switch reads and writes the holder's enabled state directly, so its value is whatever the
 * holder holds when the form is submitted.
 */
@Composable
private fun SaveCardView(saveCard: MutableState<Boolean>) {
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .padding(start = AppColors.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Turning off the minimum touch-target enforcement lets the switch take its own size
        // instead of being padded out, keeping it in line with the label.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Switch(
                checked = saveCard.value,
                onCheckedChange = { saveCard.value = it },
                modifier = Modifier
                    .wrapContentSize()
                    .testTag("save_card_switch"),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ColorPalette.primary.color,
                    checkedTrackColor = ColorPalette.outline.color,
                    uncheckedThumbColor = ColorPalette.surface.color
                )
            )
        }
        // The label is a separate Text with no click handler, so only the switch itself toggles
        // the value.
        Text(
            text = localizedStringResource(BaseR.string.save_card_for_future),
            modifier = Modifier.padding(start = AppColors.labelSpacing),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().label).build()
        )
    }
}
