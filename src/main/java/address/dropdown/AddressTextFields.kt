/*
 * Composable inputs for an address form. Each one is a thin wrapper that picks a label string
 * resource, a keyboard type and an IME action, then passes the caller's ValidatedInputFieldState
 * and value callback to MafInputField, or to MafPhoneInputField for the phone number. Every field
 * handles focus the same way. On each focus change it reports a flag to the state. On blur it then
 * asks the state to show its error if touched. All fields except AreaField compute that flag from
 * focus or non-blank text; AreaField uses focus alone. The caller owns all state and text updates,
 * and the only thing kept across recompositions here is the phone field's remembered Done action.
 */
package address.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import dimens.Dimens
import app.icons.IconBuilder
import app.icons.IconSize
import app.impression.composeStringResource
import app.designsystem.inputfield.ValidatedInputFieldState
import app.ui.AppColors
import com.jalladex.carrefouruae.address.R

/** The address form's text fields, called as AddressTextFields.X. */
object AddressTextFields {

/**
 * Phone input. Unlike the other
 * fields here it adds no top padding and finishes with ImeAction.Done instead of Next.
 */
@Composable
internal fun PhoneNumberField(
    modifier: Modifier,
    textFieldState: ValidatedInputFieldState,
    showCheckIcon: Boolean,
    onValueChange: (String) -> Unit,
) {
    // Holds the current software keyboard controller, which is nullable, so the Done action below
    // uses a safe call and does nothing when no controller is available.
    val focusManager = LocalSoftwareKeyboardController.current
    val label = composeStringResource(id = R.string.title_phone_number)

    // Edits leave only through onValueChange, and this function never writes text into
    // textFieldState itself.
    MafPhoneInputField(
        title = label,
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        // Hides the soft keyboard when the user presses "Done"
        keyboardActions = KeyboardActions(onDone = remember(focusManager) { { focusManager?.hide() } }),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                // True is passed while the field is focused or while it holds any non-blank text.
                // Blurring a field that holds "055" still passes true, while blurring one that
                // holds only spaces passes false.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                // The state update above always runs before the error request, so on blur the
                // state already has the new flag when showErrorIfTouched is called.
                if (!it.isFocused) {
                    // Like the other fields, the phone number shows its error on blur only once
                    // it has been touched.
                    textFieldState.showErrorIfTouched()
                }
            },
        trailingIcon = {
            if (showCheckIcon) {
                // Built only when showCheckIcon is true, with primary tint at size 24; otherwise
                // the trailing slot composes nothing.
                IconBuilder()
                    .setPainter(painterResource(R.drawable.ic_check_thick))
                    .setTintColor(AppColors.primary)
                    .setIconSize(IconSize.Size24.instance)
                    .buildIcon()
            }
        },
    )
}

/**
 * Building name input with a text keyboard and Next, placed one Dimens.spacing below the previous
 * field, like the other MafInputField wrappers.
 */
@Composable
internal fun BuildingField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_buildingName),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // A filled building name keeps reporting true after blur, and only an empty or
                // whitespace-only value drops to false once focus leaves.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    // Error display is only requested on blur, never while typing. Whether
                    // anything appears depends on the state's own touched tracking.
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Receiver name takes free text, so it uses the text keyboard and moves on with Next.
 */
@Composable
internal fun ReceiverNameField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_receiver_name),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Same focus-or-content rule as the building field, so the flag depends on the
                // current text at the moment focus changes.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Floor requests the number keyboard. KeyboardType only chooses the soft keyboard layout and does
 * not filter the value, so any restriction to digits is left to the state or the caller.
 */
@Composable
internal fun FloorField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_floorNumber),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // For a floor value of "3", blurring passes true; after clearing the text,
                // blurring passes false.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Apartment shares its label resource with QatarApartmentField but uses a text keyboard instead of
 * a number one.
 */
@Composable
internal fun ApartmentField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_villa_and_aprtment),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Focus-or-content flag, as in the fields above.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Street name sets only the keyboard type, so its IME action stays at the KeyboardOptions default
 * rather than Next.
 */
@Composable
internal fun StreetField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState,
    onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_streetName),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Same focus-or-content flag as the fields above; only the IME action differs
                // here.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    // Runs on every blur, including repeated blurs without edits, so
                    // showErrorIfTouched may be called many times for one field.
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Closest landmark input with a text keyboard and Next.
 */
@Composable
internal fun LandmarkField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState,
    onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_closest_landmark),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Non-blank landmark text keeps the flag true after blur.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * The only wrapper with a default modifier and with mandatory = false. Its KeyboardOptions sets
 * only Next, leaving the keyboard type at its default.
 */
@Composable
internal fun AreaField(
    modifier: Modifier = Modifier,
    textFieldState: ValidatedInputFieldState,
    onValueChange: (String) -> Unit
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_area),
        mandatory = false,
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Unlike every other field, only the focus state is passed. Blurring the area
                // field while it holds "Marina" passes false, where the other fields would pass
                // true.
                textFieldState.onFocusChanged(it.isFocused)
                if (!it.isFocused) {
                    // The optional field still requests its error on blur; what counts as an error
                    // is decided by the state.
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Nickname input with a text keyboard and Next.
 */
@Composable
internal fun NickNameField(
    modifier: Modifier,
    textFieldState: ValidatedInputFieldState,
    onValueChange: (String) -> Unit
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_nick_name),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Focus-or-content flag: a saved nickname such as "Home" keeps it true after blur.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Delivery instruction input with a text keyboard and Next.
 */
@Composable
internal fun DeliveryInstructionField(
    modifier: Modifier,
    textFieldState: ValidatedInputFieldState,
    onValueChange: (String) -> Unit
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_delivery_instruction),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Same focus-or-content flag as the other text fields.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Block requests the number keyboard with Next.
 */
@Composable
internal fun BlockField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_block),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Blurring with "12" passes true, and blurring with an empty value passes false.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Numeric building field with its own label resource, separate from BuildingField's text keyboard
 * and label.
 */
@Composable
internal fun QatarBuildingField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_building_and_Compound),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Same focus-or-content flag as BuildingField.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Numeric street field with Next, unlike StreetField, which uses a text keyboard and no explicit
 * IME action.
 */
@Composable
internal fun QatarStreetField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_street_number),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Focus-or-content flag, as in the other numeric fields.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}

/**
 * Numeric apartment field that reuses ApartmentField's label resource but switches to the number
 * keyboard.
 */
@Composable
internal fun QatarApartmentField(
    modifier: Modifier, textFieldState: ValidatedInputFieldState, onValueChange: (String) -> Unit,
) {
    MafInputField(
        label = composeStringResource(id = R.string.title_villa_and_aprtment),
        textFieldState = textFieldState,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing)
            .onFocusChanged {
                // Focus-or-content flag: a value such as "7" keeps it true after blur.
                textFieldState.onFocusChanged(it.isFocused || textFieldState.text.isNotBlank())
                if (!it.isFocused) {
                    // The last field in this group still uses Next, not Done, so pressing the
                    // action key does not hide the keyboard the way the phone field's Done does.
                    textFieldState.showErrorIfTouched()
                }
            },
    )
}
}
