/*
 * Renders the Kuwait address form: apartment, optional floor, building, street, optional block and
 * area fields, linked by one focus chain. Each field's callback checks the typed text and drops it
 * if a check fails. Accepted text goes to the view model's address data first, then into the field
 * state, and then validationCheck runs. Apartment, building and street edits also rebuild the
 * address line through changeAddressLine.
 */
package address.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import app.designsystem.inputfield.ValidatedInputFieldState
import address.dropdown.AddressTextFields
import address.validation.ApartmentNumberRules
import address.validation.BlockNumberValidator
import address.validation.BuildingValidator
import address.validation.RequiredTextValidator
import com.cysanex.base.feature.address.viewmodel.AddressFormUIData
import com.cysanex.base.feature.address.viewmodel.AddressViewModel

@Composable
fun KuwaitAddressUI(
    uiState: AddressFormUIData,
    apartmentNumberState: ValidatedInputFieldState,
    floorNumberState: ValidatedInputFieldState,
    buildingState: ValidatedInputFieldState,
    streetState: ValidatedInputFieldState,
    blockState: ValidatedInputFieldState,
    adminAreaState: ValidatedInputFieldState,
    addressViewModel: AddressViewModel,
    changeAddressLine: (String) -> Unit,
    validationCheck: () -> Unit
) {

    // remember keeps the same requesters across recompositions, so the focus links below stay
    // valid. The names do not follow screen order: building uses focus5, street focus4 and block
    // focus3.
    val requesters = remember { FocusRequester.createRefs() }

    // Focus order: apartment -> floor -> building -> street -> block
    val (focus1,
        focus2,
        focus3,
        focus4,
        focus5
    ) = requesters

    // Apartment
    AddressTextFields.ApartmentField(
        modifier = Modifier.focusRequester(
            focus1,
        ).focusProperties { next = focus2 },
        textFieldState = apartmentNumberState,
        onValueChange = {
            if (it.length <= 255 && ApartmentNumberRules.isValidText(it)) {
                // The view model field is set before onChangeText is called, and a null result is
                // passed on as an empty string.
                addressViewModel.addressFromData.apartmentNumber = it
                changeAddressLine(addressViewModel.onChangeText() ?: "")
                // The field state changes only when the checks pass, so rejected input never
                // appears. Any text over 255 characters, or text that ApartmentNumberRules
                // rejects, leaves the field as it was.
                apartmentNumberState.setText(it)
                validationCheck()
            }
        }
    )

    // Floor
    if (uiState.isFloorSupported) {
        // Shown only when the country config supports floors, and it jumps focus straight to
        // building (focus5).
        AddressTextFields.FloorField(
            Modifier.focusRequester(focus2)
            .focusProperties { next = focus5 },
            textFieldState = floorNumberState,
            onValueChange = {
                val isDigitsOnly = android.text.TextUtils.isDigitsOnly(it)
                if (isDigitsOnly && it.length <= 255 && RequiredTextValidator.isValidText(it)) {
                    // "12a" fails isDigitsOnly and is dropped. An empty string passes
                    // isDigitsOnly, so RequiredTextValidator alone decides whether clearing the
                    // field is allowed.
                    addressViewModel.addressFromData.floor = it
                    floorNumberState.setText(it)
                    validationCheck()
                }
            }
        )
    }

    // Building
    AddressTextFields.BuildingField(
        modifier = Modifier.focusRequester(
            focus5,
        ).focusProperties { next = focus4 },
        textFieldState = buildingState,
        onValueChange = {
            if (it.length <= 255 && BuildingValidator.isValidText(it)) {
                addressViewModel.addressFromData.buildingName = it
                changeAddressLine(addressViewModel.onChangeText() ?: "")
                buildingState.setText(it)
                validationCheck()
            }
        }
    )

    // Street
    AddressTextFields.StreetField(
        modifier = Modifier.focusRequester(
            focus4,
        ).focusProperties { next = focus3 },
        textFieldState = streetState,
        onValueChange = {
            if (it.length <= 255) {
                // The street text is stored as both addressLine and streetName.
                addressViewModel.addressFromData.addressLine = it
                addressViewModel.addressFromData.streetName = it
                changeAddressLine(addressViewModel.onChangeText())
                streetState.setText(it)
                validationCheck()
            }
        }
    )

    // Block
    if (uiState.isBlockSupported) {
        // The block value is stored in buildingNumber. This field sets no next focus target.
        AddressTextFields.BlockField(
            Modifier.focusRequester(focus3),
            textFieldState = blockState,
            onValueChange = {
                if (android.text.TextUtils.isDigitsOnly(it) && it.length <= 255 && BlockNumberValidator.isValidText(it)) {
                    // It does not call changeAddressLine, unlike apartment, building and street.
                    addressViewModel.addressFromData.buildingNumber = it
                    blockState.setText(it)
                    validationCheck()
                }
            }
        )
    }

    // Area
    AddressTextFields.AreaField(
        Modifier,
        adminAreaState,
        onValueChange = {
            adminAreaState.setText(it)
        }
    )
}
