/*
 * Shows a read-only country-code field that opens a menu of countries, each with an optional flag,
 * and reports the pick as its index in optionList. A remembered flag toggles on each tap of the
 * anchor and is cleared on dismiss or selection. The menu shows only when that flag is set and
 * enabled is true. The caret and the leading validation icon come from enabled and the field's
 * iconState.
 */
package address.dropdown

import address.validation.AnyValueField
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.jalladex.carrefouruae.address.R
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import inputfields.MafDropDownInputField
import inputstate.CountryCode
import inputstate.ValidatedFieldIcons
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun MafCountryDropDown(
    textFieldState: AnyValueField,
    modifier: Modifier = Modifier,
    optionList: List<CountryCode>,
    listener: (Int) -> Unit,
    onItemClick: (String) -> Unit = NoOpItemClickLambda,
    enabled: Boolean = false,
) {
    // remember keeps the open state across recompositions; it starts closed and stays local to
    // this composable.
    val expanded = remember { mutableStateOf(value = false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
    ) {

        // The field is read-only, so its text comes from textFieldState; any value change goes to
        // onItemClick, which does nothing by default.
        MafDropDownInputField(
            modifier = modifier
                .fillMaxWidth(),
            enabled = enabled,
            label = composeStringResource(id = R.string.title_country),
            textFieldState = textFieldState,
            onValueChange = onItemClick,
            // A leading icon is shown only for a non-null, non-zero icon state
            leadingIcon = if (textFieldState.iconState != null && textFieldState.iconState != 0) {
                {
                    // The ?. shows that iconFor can give null for a state, and in that case the
                    // slot draws nothing.
                    ValidatedFieldIcons.iconFor(validState = textFieldState.iconState)
                        ?.buildIcon()
                }
            } else {
                null
            },
            trailingIcon = MafCountrySingletons.caretIcon?.takeIf { enabled },
            readOnly = true,
        )

        // The flag can be toggled while the picker is disabled, so requiring enabled here keeps a
        // disabled picker's menu shut.
        val isDropdownExpanded: Boolean = expanded.value && enabled
        // Passing true to exposedDropdownSize sizes the menu to the anchor field's width.
        ExposedDropdownMenu(
            expanded = isDropdownExpanded,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .exposedDropdownSize(true),
        ) {
            // Each click closes the menu and reports indexOf(countryCode), which is the first
            // equal entry, so duplicate equal entries all report the lower index.
            optionList.forEach { countryCode ->
                DropdownMenuItem(
                    text = {
                        if (countryCode.flag != null) {
                            // The gap after the flag is added only for entries that have a flag
                            // icon.
                            Spacer(modifier = Modifier.width(AppColors.smallSpacing))
                        }
                        Text(
                            text = countryCode.name,
                            textAlign = TextAlign.Start,
                            style = TextStyleBuilderImpl()
                                .setFontFamily(FontFamilyBuilder().build().bodyFont())
                                .build(),
                        )
                    },
                    leadingIcon = if (countryCode.flag != null) {
                        { IconBuilder().setPainter(painter = painterResource(id = countryCode.flag)).buildIcon() }
                    } else {
                        null
                    },
                    onClick = {
                        expanded.value = false
                        listener(optionList.indexOf(countryCode))
                    },
                )
            }
        }
    }
}
