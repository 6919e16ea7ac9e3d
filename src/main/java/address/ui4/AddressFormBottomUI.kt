/*
 * Renders the lower half of an address form in Compose: landmark and delivery-instruction fields,
 * an address-type radio group, an optional custom label field, receiver name, dial code with phone
 * number, and a default-address switch. Each field's change callback filters the typed text, and
 * only accepted text is copied into the field state and into addressViewModel.addressFromData;
 * most fields then also call showError and the caller's validationCheck. Four FocusRequesters
 * chain the fields so the next action moves from landmark to delivery instruction, then to the
 * label field (only while the "other" type is selected), then to receiver name, then to phone.
 * Every focused field asks the shared BringIntoViewRequester, through coroutineScope, to scroll it
 * into view.
 */
package address.ui4

import android.text.TextUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.ui.AppColors
import app.typography.TextStyleBuilderImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.typography.FontSizes
import app.color.Color2
import countrycode.CountryCode
import app.designsystem.switches.MafSwitchWidget
import designsystem.radiobutton.RadioButtonColor
import designsystem.radiobutton.RadioButtonsImpl
import address.validation.matchesLabelPattern
import address.validation.CustomLabelField
import address.validation.DeliveryInstructionField
import address.validation.DeliveryInstructionValidator
import address.validation.LandmarkField
import address.validation.LandmarkValidator
import address.validation.PhoneNumberField
import address.validation.RequiredTextField
import address.validation.AnyValueField
import address.dropdown.AddressTextFields
import address.dropdown.CountryDropDown
import com.jalladex.carrefouruae.address.R
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.utils.dropFirstChar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every MutableState passed in is owned by the caller; reading selectedAddrType.value and
 * isCountryCodeFieldEnable.value here makes this composable recompose when the caller or the radio
 * group changes them.
 */
@Suppress("CyclomaticComplexMethod", "kotlin:S3776", "LongMethod", "CognitiveComplexMethod")
@OptIn(
    ExperimentalComposeUiApi::class,
    ExperimentalFoundationApi::class
)
@Composable
fun AddressFormBottomUI(
    selectedAddrType: MutableState<String>,
    landmarkState: LandmarkField,
    deliveryInstructionState: DeliveryInstructionField,
    phoneNumberState: PhoneNumberField,
    nickNameState: CustomLabelField,
    countryDropDownState: AnyValueField,
    receiverNameState: RequiredTextField,
    itemClickListener: (position: Int, field: AddressFieldCode) -> Unit,
    countryCodeList: List<CountryCode>,
    selectedCountryCode: MutableState<CountryCode?>,
    isDefaultAddressChecked: MutableState<Boolean>,
    isDefaultAddressEnabled: MutableState<Boolean>,
    isCountryCodeFieldEnable: MutableState<Boolean>,
    addressViewModel: AddressViewModel,
    phoneNumberChangeListener: ((String) -> Unit),
    phoneVerificationMsg: MutableState<String>,
    phoneVerificationStatus: MutableState<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester,
    coroutineScope: CoroutineScope,
    validationCheck: () -> Unit
) {
    val title = composeStringResource(R.string.radio_title_other)
    // Remembered so the same four requesters survive recomposition. The names do not match where
    // they are attached: focusAddressRequester goes on the delivery instruction field and
    // focusLandmarkRequester on the custom label field.
    val (focusAddressRequester, focusLandmarkRequester, focusReceivedRequester, focusPhoneRequester) =
        remember { FocusRequester.createRefs() }
    // run builds each field's modifier with Modifier as receiver, and also hands the result to the
    // field. The landmark field gets no requester of its own; its next target is the delivery
    // instruction field.
    Modifier.run {

        onFocusChanged {
            if (it.isFocused) {
                // bringIntoView suspends, so it is launched in the caller's scope instead of
                // running inside the focus callback.
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }.focusProperties { next = focusAddressRequester }
    }.also {
        AddressTextFields.LandmarkField(
            it,
            landmarkState
        ) { landmark ->
            if (LandmarkValidator.isValidText(landmark)) {
                // Text that fails LandmarkValidator is dropped, so the field keeps its previous
                // value; unlike the other fields, accepted text is not followed by showError or
                // validationCheck.
                addressViewModel.addressFromData.landmark = landmark
                landmarkState.setText(landmark)
            }
        }
    }

    val otherTitle = composeStringResource(R.string.radio_title_other)
    Modifier.run {

        onFocusChanged {
            if (it.isFocused) {
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }.focusRequester(focusAddressRequester)
            .focusProperties {
                // Evaluated when focus moves: with "other" selected the label field is composed
                // and comes next, otherwise focus skips to the receiver name because the label
                // field does not exist.
                next = if (selectedAddrType.value == otherTitle) {
                    focusLandmarkRequester
                } else {
                    focusReceivedRequester
                }
            }
    }.also {
        AddressTextFields.DeliveryInstructionField(
            it,
            deliveryInstructionState,
        ) { instruction ->
            if (DeliveryInstructionValidator.isValidText(instruction)) {
                addressViewModel.addressFromData.deliveryInstruction = instruction
                deliveryInstructionState.setText(instruction)
                // The state is updated before showError and validationCheck run, so both see the
                // new text.
                deliveryInstructionState.showError()
                validationCheck.invoke()
            }
        }
    }

    RadioButtonGroup(
        selectedAddrType, composeStringResource(R.string.title_addr_type),
        addressViewModel
    )
    // title and otherTitle hold the same resource string. The label field exists only while the
    // "other" radio button is selected, so picking Home or Office removes it from the composition.
    if (selectedAddrType.value == title) {
        Modifier.run {
            onFocusChanged {
                if (it.isFocused) {
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }.focusRequester(focusLandmarkRequester)
                .focusProperties { next = focusReceivedRequester }
        }.also {
            AddressTextFields.NickNameField(
                modifier = it,
                nickNameState,
            ) {
                // Strict less-than: with a limit of L, at most L−1 characters are accepted, and
                // the text must also satisfy matchesLabelPattern; failing either check leaves the
                // field unchanged. The limit used is the receiver name's.
                if (it.length < AddressFieldLimit.RECEIVER_NAME.length && matchesLabelPattern(
                        it
                    )
                ) {
                    addressViewModel.addressFromData.customAddressLabel = it
                    nickNameState.setText(it)
                    nickNameState.showError()
                    validationCheck.invoke()
                }
            }
        }
    }
    Text(
        text = composeStringResource(R.string.title_receiver_info), modifier = Modifier.fillMaxWidth()
            .padding(top = AppColors.spacingLarge),
        style = TextStyleBuilderImpl().withColor(Color2.primaryTextColor()).withFontSize(FontSizes.getFontSize16().sp)
            .withFontWeight(FontWeight.Medium).build()
    )
    Modifier.run {
        onFocusChanged {
            if (it.isFocused) {
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }.focusRequester(focusReceivedRequester)
            .focusProperties { next = focusPhoneRequester }
    }.also {
        AddressTextFields.ReceiverNameField(
            modifier = it,
            receiverNameState,
        ) {
            // Same length rule as the label field but without the pattern check, so any characters
            // are accepted below the limit.
            if (it.length < AddressFieldLimit.RECEIVER_NAME.length) {
                addressViewModel.addressFromData.receiverName = it
                receiverNameState.setText(it)
                receiverNameState.showError()
                validationCheck.invoke()
            }
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = AppColors.spacingMedium),
        verticalAlignment = Alignment.Top,
    ) {
        // The dial-code dropdown takes 40% of the row width; the phone field's fillMaxWidth then
        // fills whatever width remains.
        Column(modifier = Modifier.fillMaxWidth(0.4f)) {
            // position indexes countryCodeList, so the dropdown must be built from that same list.
            // The field shows the dial code after dropFirstChar while addressFromData.code keeps
            // the full dial code; the phone number is cleared and phoneVerificationStatus reset to
            // false, so a number entered or verified under the previous code is discarded before
            // the caller is notified with COUNTRY_CODE.
            CountryDropDown(
                field = countryDropDownState,
                itemList = countryCodeList,
                onItemSelected = { position ->
                    countryDropDownState.setText(
                        dropFirstChar(countryCodeList[position].dialCode)
                    )
                    phoneNumberState.setText("")
                    phoneVerificationStatus.value = false
                    countryDropDownState.setSelectedItem(countryCodeList[position].name)
                    addressViewModel.addressFromData.code = countryCodeList[position].dialCode
                    itemClickListener.invoke(position, AddressFieldCode.COUNTRY_CODE)
                }, isDropdownEnabled = isCountryCodeFieldEnable.value
            )
        }

        AddressTextFields.PhoneNumberField(
            modifier = Modifier.fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        coroutineScope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
                .focusRequester(focusPhoneRequester)
                .padding(start = AppColors.phoneFieldStartSpacing),
            phoneNumberState,
            phoneVerificationStatus.value
        ) {
            // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field is
            // accepted; any non-digit character, such as a plus sign or a space, rejects the whole
            // new value. The listener receives phoneNumberState.text, read after setText.
            if (TextUtils.isDigitsOnly(it)) {
                phoneNumberState.setText(it)
                phoneNumberState.showError()
                phoneNumberChangeListener.invoke(phoneNumberState.text)
                validationCheck.invoke()
            }
        }
    }
    Spacer(
        modifier = Modifier
            .height(AppColors.spacingMedium)
    )
    // The switch appears only when this address is not already the default and the user has more
    // than one address. Its checked and enabled states stay with the caller, and toggling only
    // records isMadeDefault on the view model.
    if (!addressViewModel.isDefaultAddress && addressViewModel.isUserHasMultipleAddress) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = composeStringResource(R.string.title_default_addr),
                style = TextStyleBuilderImpl().withColor(Color2.secondaryText()).withFontSize(FontSizes.getFontSize16().sp)
                    .withFontWeight(FontWeight.Medium).build()
            )
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                MafSwitchWidget(
                    checkedState = isDefaultAddressChecked,
                    checkedListener = {
                        addressViewModel.isMadeDefault = it
                    },
                    enabledState = isDefaultAddressEnabled,
                )
            }
        }
    }
}

/**
 * Shows three radio buttons whose data is the localized type string; selecting one writes that
 * string into addrTypeState, which the parent compares against the "other" string to decide
 * whether to show the label field.
 */
@Composable
private fun RadioButtonGroup(
    addrTypeState: MutableState<String>,
    title: String,
    viewModel: AddressViewModel
) {
    // The radio widget reads the selection as a nullable state; the group's state never holds null.
    @Suppress("UNCHECKED_CAST")
    val selectedType = addrTypeState as MutableState<String?>
    Column(modifier = Modifier.fillMaxWidth().padding(top = AppColors.radioGroupTopSpacing)) {
        Text(
            text = title,
            style = TextStyleBuilderImpl().withColor(Color2.primaryTextColor()).build()
        )
        Spacer(modifier = Modifier.padding(bottom = 12.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three 0.32 weights are equal, so the buttons split evenly the width left after
            // the two spacers, each getting a third of it.
            RadioButtonsImpl.RadioButtonWidget(
                selectedId = selectedType,
                description = composeStringResource(R.string.radio_title_home),
                data = composeStringResource(R.string.radio_title_home),
                radioButtonColor = RadioButtonColor().getColor(), modifier = Modifier.weight(0.32f)
            ) {
                // Home and Office also copy their string into customAddressLabel, so the chosen
                // type becomes the saved label.
                viewModel.addressFromData.customAddressLabel = it
                addrTypeState.value = it
            }
            Spacer(modifier = Modifier.padding(end = AppColors.radioButtonSpacing))
            RadioButtonsImpl.RadioButtonWidget(
                selectedId = selectedType,
                description = composeStringResource(R.string.radio_title_office),
                data = composeStringResource(R.string.radio_title_office),
                radioButtonColor = RadioButtonColor().getColor(), modifier = Modifier.weight(0.32f)
            ) {
                viewModel.addressFromData.customAddressLabel = it
                addrTypeState.value = it
            }
            Spacer(modifier = Modifier.padding(end = AppColors.radioButtonSpacing))
            RadioButtonsImpl.RadioButtonWidget(
                selectedId = selectedType,
                description = composeStringResource(R.string.radio_title_other),
                data = composeStringResource(R.string.radio_title_other),
                radioButtonColor = RadioButtonColor().getColor(), modifier = Modifier.weight(0.32f)
            ) {
                // Other leaves customAddressLabel as it is; the label field that the parent then
                // reveals is what writes it.
                addrTypeState.value = it
            }
        }
    }
}
