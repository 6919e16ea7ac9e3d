/*
 * Renders the checkout's payment methods as lazy-list items. Modes without shouldShowOnUI are
 * dropped; each remaining mode is drawn either as a clickable collapsed row or, when it equals the
 * selected mode, as an expanded panel. The panel adds a CVV field for saved cards, the card form
 * for "creditcard" or wallet details for "mobilewallet". Both forms reuse PaymentModeItem for the
 * radio, icon, title and subtitle or card line. Input state lives in the caller's
 * CheckoutPageParamsWrapper: the CVV field writes its text and error flags, and the expanded panel
 * writes its horizontal position on layout.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.teldatec.features.payment.R
import app.button.AppRadius
import app.country.AppSettings
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.payment.model.AvailablePaymentMode
import app.payment.option.CardTypeResolver
import app.impression.getContextFormattedString
import app.impression.getFragmentString
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import form.state.EditTextData

/**
 * Payment Mode List Item Composable
 */
@Composable
private fun PaymentMethodListItem(
    paymentMode: AvailablePaymentMode,
    onPaymentModeSelected: (AvailablePaymentMode) -> Unit,
) {
    // The background and the clip use the same rounded shape, so the click ripple stays inside the
    // rounded corners. A tap passes this mode to the callback; the row never shows itself as
    // selected.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface.color, RoundedCornerShape(AppRadius.Medium.size))
            .clip(RoundedCornerShape(AppRadius.Medium.size))
            .clickable { onPaymentModeSelected(paymentMode) }
            .clipToBounds()
            .drawWithContent {
                // The content is drawn first so the expired-card overlay is painted over it. The
                // overlay fills the whole drawn area with the surface colour at 60% alpha.
                drawContent()
                // Expired cards are dimmed with a translucent overlay
                if (paymentMode.cardInfo?.isExpired == true) {
                    drawRoundRect(
                        color = AppColors.surface.copy(alpha = 0.6f).color,
                        cornerRadius = CornerRadius(Dimens.spacingMedium.toPx()),
                    )
                }
            },
    ) {
        // No modifier is passed, so PaymentModeItem applies its own default padding.
        PaymentModeItem(paymentMode = paymentMode)
    }
}

/**
 * The opt-in is required for testTagsAsResourceId, which exposes the item's test tags as resource
 * ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PaymentModeItem(
    paymentMode: AvailablePaymentMode,
    selected: Boolean = false,
    modifier: Modifier? = null,
) {
    // A modifier from the caller replaces the default padding rather than adding to it; both paths
    // add the semantics. For example, SelectedPaymentMethod passes only a weight, so its own
    // surrounding Row supplies the padding.
    val rowModifier = modifier
        ?.semantics { testTagsAsResourceId = true }
        ?: Modifier
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium)
            .semantics {
                testTagsAsResourceId = true
            }

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null onClick the radio button is display-only; taps are handled by the clickable
        // container in PaymentMethodListItem.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = AppColors.accent.color),
        )
        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
        Image(
            painter = painterResource(paymentMode.icon),
            contentDescription = "",
            modifier = Modifier
                .size(Dimens.iconSize)
                .testTag("payment_method_icon"),
        )
        Column(
            modifier = Modifier.padding(start = Dimens.spacingMedium),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = paymentMode.title,
                modifier = Modifier.testTag("payment_method_title"),
                style = TextStyleBuilderImpl().fontFamily(FontFamilyBuilder().styles.title).build(),
            )
            // The card line and the subtitle are mutually exclusive: a mode with cardInfo never
            // shows its subtitle.
            val cardInfo = paymentMode.cardInfo
            if (cardInfo != null) {
                // A null card number is formatted as an empty string rather than skipping the
                // line.
                val maskedText =
                    R.string.masked_card_formatter.getContextFormattedString(cardInfo.cardNumber ?: "")

                // Only an explicit true counts as expired; a null isExpired falls through to the
                // expiry line. That line uses the mode's expiryDate, not a field of cardInfo.
                val expiryText = if (cardInfo.isExpired == true) {
                    R.string.expired.getFragmentString()
                } else {
                    R.string.expiry_x.getContextFormattedString(paymentMode.expiryDate ?: "")
                }
                // Produces text such as the masked number, then " | ", then the expired label,
                // drawn in the error colour when expired and the secondary colour otherwise.
                Text(
                    text = "$maskedText | $expiryText",
                    style =
                        TextStyleBuilderImpl()
                            .fontFamily(FontFamilyBuilder().styles.body)
                            .color(
                                if (cardInfo.isExpired == true) {
                                    AppColors.error
                                } else {
                                    AppColors.secondary
                                },
                            ).build(),
                )
            } else {
                val subTitle = paymentMode.subTitle
                if (!subTitle.isNullOrEmpty()) {
                    Text(
                        text = subTitle,
                        modifier = Modifier.testTag("payment_method_subtitle"),
                        style = TextStyleBuilderImpl().fontFamily(FontFamilyBuilder().styles.body).build(),
                    )
                }
            }
            val promoMessage = paymentMode.promoMessage
            // The promo caption appears only for the "savedcreditcard" type, and only when the
            // message has non-whitespace text.
            if (!promoMessage.isNullOrBlank() && paymentMode.paymentModeType == "savedcreditcard") {
                Text(
                    text = paymentMode.promoMessage ?: "",
                    modifier = Modifier.padding(top = Dimens.spacingExtraSmall),
                    style =
                        TextStyleBuilderImpl()
                            .fontFamily(FontFamilyBuilder().styles.caption)
                            .color(
                                when {
                                    // The first matching case wins. If isBinPromoApplied is null
                                    // or false and isPromoApplicable is true, the caption is
                                    // primary; if neither holds, it is error.
                                    paymentMode.isBinPromoApplied == true -> AppColors.success
                                    paymentMode.isPromoApplicable -> AppColors.primary
                                    else -> AppColors.error
                                },
                            ).build(),
                )
            }
        }
    }
}

/**
 * The caller owns the CVV state. text and isError are separate mutable states inside the
 * EditTextData held by dataWrapper.
 */
@Composable
fun SavedCardCvvTextFieldView(
    bin: String,
    dataWrapper: MutableState<EditTextData>,
) {
    Column {
        // The field masks input with bullet characters and opens a numeric password keyboard.
        TextField(
            value = dataWrapper.value.text.value,
            onValueChange = {
                // The allowed CVV length depends on the card's bin
                val maxLength = CardTypeResolver.getCvvLength(bin, AppSettings.currencyCode)
                if (it.length <= maxLength) {
                    // An edit longer than the bin's CVV length is dropped and the previous text
                    // stays. For example, with a length of 3, a fourth digit is ignored. An
                    // accepted edit also clears any error.
                    dataWrapper.value.text.value = it
                    dataWrapper.value.isError.value = false
                }
            },
            modifier = Modifier.width(150.dp),
            textStyle = paymentTextFieldTextStyle(),
            label = CheckoutPaymentMethodsSingletons.cvvLabel,
            visualTransformation = PasswordVisualTransformation('\u25CF'),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            colors = paymentTextFieldColors(),
        )

        // This view only ever clears isError, so the message appears only after other code sets
        // the flag.
        if (dataWrapper.value.isError.value) {
            showErrorText(R.string.error_code_must_be_3_digits.getFragmentString())
        }
    }
}

@Composable
fun SelectedPaymentMethod(checkoutPageParams: CheckoutPageParamsWrapper, paymentMode: AvailablePaymentMode,) {
    // There is no click handler, so tapping the expanded panel does not report a selection again.
    // On each layout pass the panel's x offset within its parent is stored in
    // checkoutPageViewPosition.
    Column(modifier =
        Modifier
            .fillMaxWidth()
            .background(AppColors.surface.color, RoundedCornerShape(AppRadius.Medium.size))
            .onGloballyPositioned { coordinates ->
                checkoutPageParams.checkoutPageViewPosition.floatValue = coordinates.positionInParent().x
            }
            .clipToBounds()
            .drawWithContent {
                drawContent()
                // Expired cards are dimmed with a translucent overlay
                if (paymentMode.cardInfo?.isExpired == true) {
                    drawRoundRect(
                        color = AppColors.surface.copy(alpha = 0.6f).color,
                        cornerRadius = CornerRadius(Dimens.spacingMedium.toPx()),
                    )
                }
            },) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight modifier replaces PaymentModeItem's default padding, which this Row
            // supplies instead, and the radio is shown as selected.
            PaymentModeItem(paymentMode = paymentMode, selected = true, modifier = Modifier.weight(0.8f))
        }
        // The saved-card check comes first, so a saved card gets only the CVV field even if its
        // type is "creditcard". A missing bin becomes an empty string.
        if (paymentMode.cardInfo?.isSavedCard == true) {
            Box(modifier = Modifier.padding(start = 60.dp, bottom = 10.dp)) {
                SavedCardCvvTextFieldView(paymentMode.cardInfo?.bin ?: "", checkoutPageParams.savedCardCvvState)
            }
        } else if (paymentMode.paymentModeType == "creditcard") {
            paymentCardForm(
                checkoutPageParams.cardDetailsWrapper,
                checkoutPageParams.nicNumberDataWrapper,
                checkoutPageParams.cardFormWrapper,
                paymentMode,
            )
        } else if (paymentMode.paymentModeType == "mobilewallet") {
            WalletAdditionalInfoView(checkoutPageParams.walletDetailsWrapper)
        }
    }
}

/**
 * Adds one lazy-list item per visible mode; the callback is wired only to collapsed rows.
 */
fun LazyListScope.precedencePaymentMethod(
    paymentModes: List<AvailablePaymentMode>,
    selectedPaymentMode: AvailablePaymentMode?,
    checkoutPageParams: CheckoutPageParamsWrapper,
    onPaymentModeSelected: (AvailablePaymentMode) -> Unit,
) {
    // Hidden modes are removed before items() is called, so they take no slot or spacer.
    val visibleModes = paymentModes.filter { it.shouldShowOnUI }
    items(visibleModes) { paymentMode ->
        MaterialTheme {
            // Selection is matched by equality with the selected mode, so only that mode's slot
            // renders the selected mode's details.
            val condition = selectedPaymentMode == paymentMode
            if (condition) {
                // The condition can only be true when selectedPaymentMode is non-null, because
                // paymentMode is non-null. The let just unwraps the nullable type.
                selectedPaymentMode?.let { selectedMode ->
                    SelectedPaymentMethod(checkoutPageParams, selectedMode)
                }
            } else {
                PaymentMethodListItem(paymentMode, onPaymentModeSelected)
            }
            // The bottom padding on an empty Spacer adds a gap of spacingLarge after every item,
            // including the last.
            Spacer(modifier = Modifier.padding(bottom = Dimens.spacingLarge))
        }
    }
}
