/*
 * Renders four address inputs (apartment, building, street, area), each bound to a caller-supplied
 * ValidatedInputFieldState. Every edit is capped at 255 characters, and apartment and building
 * edits must also pass their validators. Accepted apartment, building and street edits first go
 * into addressViewModel.addressFromData, then the view model's recomputed text is handed to
 * changeAddressLine, then the field state is updated and validationCheck runs. Focus moves from
 * apartment to building to street, and focusing any of those three asks the shared requester to
 * bring content into view.
 */
package addressui

import address.dropdown.AddressTextFields
import address.validation.ApartmentNumberRules
import address.validation.BuildingValidator
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import app.designsystem.inputfield.ValidatedInputFieldState
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UaeAddressUI(
    apartmentNumberState: ValidatedInputFieldState,
    buildingState: ValidatedInputFieldState,
    streetState: ValidatedInputFieldState,
    adminAreaState: ValidatedInputFieldState,
    addressViewModel: AddressViewModel,
    changeAddressLine: (String) -> Unit,
    validationCheck :() -> Unit,
) {
    // The three refs are remembered together so the focusProperties chain keeps pointing at the
    // same requesters across recompositions.
    val (apartmentFocus, streetFocus, buildingFocus) = remember { FocusRequester.createRefs() }
    // One requester is shared by all three focus handlers rather than one per field.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    AddressTextFields.ApartmentField(
        modifier = Modifier
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // bringIntoView suspends, so it runs in a coroutine tied to this composition
                    // instead of inside the focus callback.
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
            .focusRequester(apartmentFocus)
            .focusProperties { next = buildingFocus },
        textFieldState = apartmentNumberState,
        onValueChange = {
            if (it.length <= 255) {
                // A rejected edit returns without calling setText, so the field keeps its previous
                // text; the 255 check above does the same for a 256-character paste.
                if (ApartmentNumberRules.isValidText(it)) {
                    // The view model is written before onChangeText so the recomputed line already
                    // includes this edit, and setText comes before validationCheck so validation
                    // sees the new field text.
                    addressViewModel.addressFromData.apartmentNumber = it
                    changeAddressLine(addressViewModel.onChangeText())
                    apartmentNumberState.setText(it)
                    validationCheck()
                }
            }

        }
    )

    AddressTextFields.BuildingField(
        modifier = Modifier
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
            .focusRequester(buildingFocus)
            .focusProperties { next = streetFocus },
        textFieldState = buildingState,
        onValueChange = {
            if (it.length <= 255) {
                if (BuildingValidator.isValidText(it)) {
                    addressViewModel.addressFromData.buildingName = it
                    changeAddressLine(addressViewModel.onChangeText())
                    buildingState.setText(it)
                    validationCheck()
                }
            }
        }
    )

    // No next focus target is set here, so moving focus on from the street field is left to
    // default behaviour.
    AddressTextFields.StreetField(
        modifier = Modifier
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
            .focusRequester(focusRequester = streetFocus),
        textFieldState = streetState,
        onValueChange = {
            if (it.length <= 255) {
                // The same text is stored as both addressLine and streetName, and there is no
                // content validator, only the length cap.
                addressViewModel.addressFromData.addressLine = it
                addressViewModel.addressFromData.streetName = it
                changeAddressLine(addressViewModel.onChangeText())
                streetState.setText(it)
                validationCheck()
            }
        }
    )

    // Area edits only update adminAreaState; they never reach the view model, changeAddressLine or
    // validationCheck, and this field has no focus requester.
    AddressTextFields.AreaField(
        textFieldState = adminAreaState,
        onValueChange = {
            if (it.length <= 255) {
                adminAreaState.setText(it)
            }
        }
    )
}
