/*
 * Shows a bottom sheet where the user picks LBP or USD for a purchase. Each choice shows an amount
 * that arrives already formatted, and the USD choice adds a caption with the conversion rate. The
 * top composable holds the selection as a saveable "USD"/"LBP" string and passes it down to the
 * option rows. Taps on a row come back up through callbacks that overwrite that string. The caller
 * learns the choice only when Continue is pressed, as a Boolean (true for USD), followed by a
 * dismiss; Cancel just dismisses.
 */
package checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import com.jalladex.carrefouruae.landeria.R
import com.teldatec.features.cart.R as CartR
import corners.CornerRadius
import dimens.Dimens
import app.font.FontFamilyBuilder
import localization.formattedLocalizedString
import app.impression.localizedString
import app.typography.TextStyleBuilderImpl

/**
 * isUsd only seeds the saveable state when it is first created, so the selection survives
 * configuration changes but does not follow later isUsd values while that state is kept. Example:
 * isUsd=false starts as "LBP"; tapping the USD radio sets "USD"; Continue calls
 * onCurrencySelectionChanged(true) and then onDismiss(), so the caller gets the choice before the
 * sheet closes.
 */
@Composable
fun CurrencySelectionBottomSheet(
    lbpAmount: String,
    usdAmount: String,
    usdToLbpConversionRate: String,
    isUsd: Boolean,
    onDismiss: () -> Unit,
    onCurrencySelectionChanged: (Boolean) -> Unit
) {
    // State for selected currency - initialize based on passed isUsd value
    var currency by rememberSaveable { mutableStateOf(if (isUsd) "USD" else "LBP") }

    // isContainer groups the sheet's children for accessibility traversal, and the test tags give
    // UI tests stable handles on the container and its parts.
    Column(
        modifier = Modifier
            .semantics { isContainer = true }
            .testTag("currency_selection_bottom_sheet") // Add test tag for the container
            .fillMaxWidth()
            .padding(Dimens.sheetPadding)
    ) {
        // Title
        Text(
            text = localizedString(CartR.string.select_currency_for_purchase),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().titleFont())
                .build(),
            modifier = Modifier
                .testTag("select_currency_text")
                .align(Alignment.CenterHorizontally)
        )

        // Currency Options
        CurrencySelectionOptions(
            lbpAmount = lbpAmount,
            usdAmount = usdAmount,
            usdToLbpConversionRate = usdToLbpConversionRate,
            selectedCurrency = currency,
            onCurrencySelected = {
                currency = it
            }
        )

        // Action Buttons
        ActionButtons(
            onCancel = onDismiss,
            onContinue = {
                onCurrencySelectionChanged(currency == "USD")
                onDismiss()
            }
        )
    }
}

/**
 * Both rows compare selectedCurrency with the literals "LBP" and "USD", so a value that is neither
 * leaves no radio selected. A click sends the literal upward and never changes a row's look
 * directly; the parent's state change redraws both rows.
 */
@Composable
private fun CurrencySelectionOptions(
    lbpAmount: String,
    usdAmount: String,
    usdToLbpConversionRate: String,
    selectedCurrency: String,
    onCurrencySelected: (String) -> Unit
) {
    // Currency option row
    Column(
        modifier = Modifier.padding(vertical = Dimens.optionsVerticalPadding)
    ) {
        // LBP Option
        SelectableRadioButton(
            text = lbpAmount,
            description = "",
            isSelected = selectedCurrency == "LBP",
            onClick = { onCurrencySelected("LBP") },
            modifier = Modifier.testTag("lbp_radio_button")
        )

        // USD Option
        val usdDescription = formattedLocalizedString(CartR.string.usd_to_lab_conversion, arrayOf(usdToLbpConversionRate))

        // The USD caption puts the rate string into a localized format resource; the LBP row
        // passes an empty description, so it shows no caption.
        SelectableRadioButton(
            text = usdAmount,
            description = usdDescription,
            isSelected = selectedCurrency == "USD",
            onClick = { onCurrencySelected("USD") },
            modifier = Modifier.testTag("usd_radio_button")
        )
    }
}

/**
 * Stateless row whose selected state and click handling come entirely from the caller.
 */
@Composable
private fun SelectableRadioButton(
    text: String,
    description: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = Dimens.itemSpacing)
            .fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the RadioButton has a click handler; the amount and caption text beside it are
            // not clickable.
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.color_0E5AA7))
            )
            Column(
                modifier = Modifier.padding(start = Dimens.labelStartPadding)
            ) {
                // A selected row switches to the selectedOptionFont and the accent color; an
                // unselected row uses optionFont and the surrounding LocalContentColor.
                Text(
                    text = text,
                    style = if (isSelected) TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().selectedOptionFont())
                        .build() else TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().optionFont())
                        .build(),
                    color = if (isSelected) colorResource(R.color.color_0E5AA7) else LocalContentColor.current
                )
                // An empty description skips the caption entirely, so no blank line takes up space
                // in the LBP row.
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        style = TextStyleBuilderImpl()
                            .withFontDetail(FontFamilyBuilder().build().captionFont())
                            .build(),
                        color = colorResource(R.color.color_888888)
                    )
                }
            }
        }
    }
}

/**
 * Two buttons in one row, each given weight(1f) so they split the width equally around the fixed
 * spacer.
 */
@Composable
private fun ActionButtons(
    onCancel: () -> Unit,
    onContinue: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel Button
        OutlinedButton(
            onClick = { onCancel() },
            modifier = Modifier
                .testTag("cancel_button")
                .background(
                    colorResource(R.color.whiteColor),
                    RoundedCornerShape(CornerRadius.ActionButton.radius)
                )
                .weight(1f)
                .padding(vertical = Dimens.buttonVerticalPadding),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.whiteColor),
                contentColor = colorResource(R.color.color_0E5AA7)
            )
        ) {
            // The button's label comes from a shared lambda that receives the button content's
            // RowScope as this.
            CurrencyConfirmationSingletons.cancelButtonContent(this)
        }
        // itemSpacing is used both for the vertical gap around option rows and for the gap between
        // the two buttons.
        Spacer(Modifier.width(Dimens.itemSpacing))
        // Continue Button
        Button(
            modifier = Modifier
                .testTag("continue_button")
                .weight(1f),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_0E5AA7)),
            shape = RoundedCornerShape(CornerRadius.ActionButton.radius),
            contentPadding = PaddingValues(
                vertical = Dimens.buttonContentVerticalPadding,
                horizontal = Dimens.buttonContentHorizontalPadding
            ),
            elevation = null,
            onClick = { onContinue() }
        ) {
            // Continue's label is drawn the same way as Cancel's; its shape, color and padding are
            // set on the Button itself.
            CurrencyConfirmationSingletons.continueButtonContent(this)
        }
    }
}
