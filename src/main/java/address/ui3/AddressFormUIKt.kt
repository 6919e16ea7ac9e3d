/*
 * Renders an address add/edit form in Jetpack Compose and decides whether its save button may be
 * enabled. AddressFormUI seeds one remembered validated-field object per input from
 * AddressFormData and the view model's UI state. It picks one of three layouts from the Qatar,
 * floor and block flags and hands the same field objects to that layout and to the shared bottom
 * section. Every layout and the bottom bar receive the updateSave lambda, which runs
 * updateSaveButtonState over those fields and writes the result into the view model's enable-save
 * flow that the bottom bar reads back. The view model's resetData runs once on first composition,
 * and error dialogs appear from flags in its UI state.
 */
package address.ui3

import app.country.CountryConfigManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalladex.carrefouruae.address.R
import com.jalladex.persistence.data.switchcountry.Country
import com.cysanex.base.feature.address.model.AddressFormData
import com.cysanex.base.feature.address.viewmodel.AddressFormUIData
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.StringUtils
import address.ui4.ShowAddEditAddressError
import address.ui4.AddressFormBottomUI
import address.ui4.AddressFieldCode
import address.ui4.AddressFormAction
import address.ui4.AddressFormBottomBar
import address.ui4.AddressFormTopUI
import address.ui4.ShowConflictAddressError
import addressui.UaeAddressUI
import address.ui4.KuwaitAddressUI
import address.ui4.ShowPhoneVerificationError
import address.ui4.qatarAddressForm
import dimens.Dimens
import app.ui.AppColors
import address.validation.ApartmentNumberState
import address.validation.BuildingField
import address.validation.BuildingNumberState
import address.validation.AnyValueField
import address.validation.CustomLabelField
import address.validation.DeliveryInstructionField
import address.validation.LandmarkField
import address.validation.PhoneNumberField
import address.validation.RequiredField
import address.validation.RequiredTextField
import address.validation.StreetField
import address.validation.StreetNameField
import app.address3.AddressFormatter
import countrycode.CountryCode
import app.designsystem.inputfield.ValidatedInputFieldState

/**
 * Recomposes when the view model's UI state or either save-button flow emits, but the remembered
 * field objects below keep their first values, so later changes to addressFormData or to the UI
 * state's area, city and zone do not reach the fields.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddressFormUI(
    buttonListener: (AddressFormAction) -> Unit,
    phoneNumberChangeListener: () -> Unit,
    countryCodeList: List<CountryCode>,
    phoneNumberRepo: Labeled,
    addressFormData: AddressFormData,
    addressViewModel: AddressViewModel,
    cityAreaViewModel: CityAreaViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; this
    // state drives the layout choice, the error dialogs and the validation branch.
    val dialogUIState by addressViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val areaTypeOther = stringResource(R.string.radio_title_other)

    // The enable flag is written by updateSave below and the force-disable flag overrides it: the
    // bottom bar is enabled only when the first is true and the second is false, and
    // updateSaveButtonState stops writing while the second is true.
    val saveButtonEnable by addressViewModel.getEnableSaveButton().collectAsState()
    val isPhoneVerifiedViaUserScreen by addressViewModel.getForceDisableSaveButton().collectAsState()

    // Seeded once from the UI state on first composition, with a null area, city or zone becoming
    // an empty string; remember has no key, so later UI-state values are not copied in.
    val areaDropDown = remember {
        RequiredField().apply {
            setText(dialogUIState.area ?: "")
            setContext(context)
        }
    }
    val cityDropDown = remember {
        StreetNameField().apply {
            setText(dialogUIState.city ?: "")
            setContext(context)
        }
    }
    val zoneDropDown = remember {
        RequiredField().apply {
            setText(dialogUIState.zone ?: "")
            setContext(context)
        }
    }
    val countryCodeState = addressFormData.code
    val country: Country? = CountryConfigManager.getSelectedCountry()
    // The flag resource id is looked up only when CountryConfigManager has a selected country,
    // otherwise null is passed; a null result hides the whole form body below.
    val selectedCountry: CountryCode? = addressViewModel.getSelectedCountry(
        countryCodeState,
        countryCodeList,
        if (country != null) AddressFormatter.getFlagResId(country.code, context) else null
    )
    // Holds the resolved country's dial code as text and its name as the selected item, empty and
    // null when nothing resolved; it is passed only to the bottom section.
    val qatarBldgNumberState = remember {
        AnyValueField().apply {
            setText(selectedCountry?.dialCode.orEmpty())
            setSelectedItem(selectedCountry?.name)
            setContext(context)
        }
    }
    val addressLine = remember { mutableStateOf(addressFormData.addressLine) }
    val houseNumberState = remember {
        ApartmentNumberState().apply {
            setText(addressFormData.apartmentNumber)
            setContext(context)
        }
    }
    // buildingNameState and buildingState start from the same buildingName but are separate
    // objects: the Qatar layout and Qatar validation use buildingNameState, the other layouts use
    // buildingState, so an edit in one does not show in the other.
    val buildingNameState = remember {
        BuildingField().apply {
            setText(addressFormData.buildingName)
            setContext(context)
        }
    }
    val buildingState = remember {
        BuildingField().apply {
            setText(addressFormData.buildingName)
            setContext(context)
        }
    }
    val streetNameState = remember {
        StreetField().apply {
            setText(addressFormData.streetName)
            setContext(context)
        }
    }
    // Likewise streetNumberState feeds the Qatar layout and validation, while streetNameState
    // serves the UAE and Kuwait layouts.
    val streetNumberState = remember {
        StreetField().apply {
            setText(addressFormData.streetNumber)
            setContext(context)
        }
    }
    val floorNumberState = remember {
        RequiredTextField().apply {
            setText(addressFormData.floor)
            setContext(context)
        }
    }
    val blockState = remember {
        BuildingNumberState().apply {
            setText(addressFormData.buildingNumber)
            setContext(context)
        }
    }
    // The town comes from the view model rather than addressFormData, with null treated as empty.
    val town = remember {
        RequiredField().apply {
            val cityString = addressViewModel.getTown() ?: ""
            setText(cityString)
            setContext(context)
        }
    }
    val landMarkState = remember {
        LandmarkField().apply {
            setText(addressFormData.landmark)
            setContext(context)
        }
    }
    val deliveryInstructionState = remember {
        DeliveryInstructionField().apply {
            setText(addressFormData.deliveryInstruction)
            setContext(context)
        }
    }
    val customAddressLabelState = remember {
        CustomLabelField().apply {
            setText(addressFormData.customAddressLabel)
            setContext(context)
        }
    }
    val receiverNameState = remember {
        RequiredTextField().apply {
            setText(addressFormData.receiverName)
            setContext(context)
        }
    }
    // Unlike the other fields, the phone field is seeded through setPhoneNumber and initContext
    // and also holds the view model and the Labeled phone helper.
    val phoneNumberState = remember {
        PhoneNumberField().apply {
            setPhoneNumber(addressFormData.phoneNumber.value)
            initContext(context)
            setAddressViewModel(addressViewModel)
            setPhoneUtils(phoneNumberRepo)
        }
    }
    val radioTitleHome = stringResource(id = R.string.radio_title_home)
    val radioTitleOffice = stringResource(id = R.string.radio_title_office)
    val radioTitleOther = stringResource(id = R.string.radio_title_other)
    // Maps the stored type to a localized radio title, ignoring case: empty or "home" gives the
    // Home title, "OFFICE" the Office title, "Other" the Other title, and any other value such as
    // "Beach house" is kept as typed. Computed once on first composition.
    val addressTypeSelected = remember {
        mutableStateOf(
            when {
                StringUtils.isEmpty(addressFormData.selectedAreaType)
                        || addressFormData.selectedAreaType.equals("Home", ignoreCase = true) -> {
                    radioTitleHome
                }
                addressFormData.selectedAreaType.equals("Office", ignoreCase = true) -> {
                    radioTitleOffice
                }

                addressFormData.selectedAreaType.equals("Other", ignoreCase = true) -> {
                    radioTitleOther
                }
                else -> {
                    addressFormData.selectedAreaType
                }
            }
        )
    }
    // Captured once, like msg below, so later changes to addressFormData do not change what the
    // bottom section receives.
    val phoneVerificationStatus = remember { addressFormData.phoneVerificationStatus }
    val defaultAddressState = remember { mutableStateOf(addressFormData.defaultAddress) }
    // A local flag handed to the bottom section; it is separate from the view model flow that
    // enables the bottom bar.
    val isEnableSaveButton = remember { mutableStateOf(true) }
    val isCountryDropDownEnabled = remember { mutableStateOf(addressFormData.isCountryDropDownEnabled) }
    val composeScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val msg = remember { addressFormData.phoneVerificationMsg }

    // Keyed on a constant, so it runs once per entry into composition, passing three
    // feature-toggle lookups to resetData.
    LaunchedEffect(true) {
        addressViewModel.resetData(
            FeatureToggleHelperImp.isFeatureSupported("user_defined_floor"),
            FeatureToggleHelperImp.isFeatureSupported("block_address_field"),
            FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields")
        )
    }
    // Runs on every recomposition, overwriting the form data's custom label with the current radio
    // title, e.g. the Office title after the user picks Office.
    addressFormData.customAddressLabel = addressTypeSelected.value
    // Rebuilt on each recomposition so it reads the current UI state and radio choice; the
    // nickname field is validated only when the Other title is selected, and areaTypeOther comes
    // from the same string resource as radioTitleOther.
    val updateSave: () -> Unit = {
        updateSaveButtonState(
            dialogUIState, isPhoneVerifiedViaUserScreen, addressTypeSelected.value == areaTypeOther,
            cityDropDown, areaDropDown, zoneDropDown, buildingNameState, streetNumberState, landMarkState,
            houseNumberState, buildingState, streetNameState, floorNumberState, blockState,
            deliveryInstructionState, receiverNameState, customAddressLabelState,
            addressFormData.customAddressLabel, phoneNumberState
        ) { enable ->
            addressViewModel.getEnableSaveButton().value = enable
        }
    }
    // Validates once at start so the button reflects the seeded data; this effect keeps the lambda
    // from first composition, so that check sees the UI state as it was then.
    LaunchedEffect(true) { updateSave() }

    // The bottom bar gets the combined enable condition and updateSave, so pressing it can
    // revalidate and show field errors.
    Scaffold(
        bottomBar = {
            AddressFormBottomBar(
                { buttonListener(it) },
                saveButtonEnable && !isPhoneVerifiedViaUserScreen,
                updateSave
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // When no country code resolves, the scaffold keeps its bottom bar but the body, error
            // dialogs included, stays empty.
            if (selectedCountry != null) {
                // Remembered inside the branch, so it exists only while a country is resolved; it
                // starts at that country and the bottom section can change it.
                val selectedCountryState = remember { mutableStateOf<CountryCode?>(selectedCountry) }
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .background(AppColors.palette.background)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = Dimens.screenPadding,
                            top = Dimens.screenPadding,
                            end = Dimens.screenPadding,
                            bottom = Dimens.screenBottomPadding
                        )
                ) {
                    AddressFormTopUI(addressLine.value, buttonListener)
                    // The layout choice mirrors the branches of updateSaveButtonState: Qatar wins
                    // over everything, neither floor nor block gives the UAE layout, and either
                    // one on, e.g. floor on and block off, gives the Kuwait layout, with
                    // validation checking floor but not block.
                    if (dialogUIState.isQatarSupported) {
                        qatarAddressForm(
                            context, dialogUIState, houseNumberState, buildingNameState, streetNumberState,
                            zoneDropDown, cityDropDown, areaDropDown, { addressLine.value = it }, updateSave,
                            cityAreaViewModel, addressViewModel
                        )
                    } else if (!dialogUIState.isFloorSupported && !dialogUIState.isBlockSupported) {
                        UaeAddressUI(
                            houseNumberState, buildingState, streetNameState, town, addressViewModel,
                            { addressLine.value = it }, updateSave
                        )
                    } else {
                        KuwaitAddressUI(
                            dialogUIState, houseNumberState, floorNumberState, buildingState, streetNameState,
                            blockState, town, addressViewModel, { addressLine.value = it }, updateSave
                        )
                    }
                    // The phone callback writes the new number into addressFormData before
                    // notifying the outer listener, so the listener sees the updated value.
                    AddressFormBottomUI(
                        addressTypeSelected, landMarkState, deliveryInstructionState, phoneNumberState,
                        customAddressLabelState, qatarBldgNumberState, receiverNameState,
                        { _: Int, _: AddressFieldCode -> }, countryCodeList, selectedCountryState,
                        defaultAddressState, isEnableSaveButton, isCountryDropDownEnabled, addressViewModel,
                        { phone ->
                            addressFormData.phoneNumber.value = phone
                            phoneNumberChangeListener()
                        },
                        msg, phoneVerificationStatus, bringIntoViewRequester, composeScope, updateSave
                    )
                }
                // Dismissing the add/edit error clears errors in the view model and at once sends
                // SAVE again through buttonListener.
                if (dialogUIState.showAddEditAddressError) {
                    ShowAddEditAddressError({
                        addressViewModel.resetErrors()
                        buttonListener(AddressFormAction.SAVE)
                    })
                }
                // The OTP and conflict dialogs only clear errors; they do not resend SAVE.
                if (dialogUIState.showOtpError) {
                    ShowPhoneVerificationError(addressFormData.isNewUser, { addressViewModel.resetErrors() })
                }
                if (dialogUIState.showConflictError) {
                    ShowConflictAddressError({ addressViewModel.resetErrors() })
                }
            }
        }
    }
}

/**
 * Validates the fields of the active address layout, shows errors on the invalid ones and,
 * unless the save button is forced off, reports whether saving is allowed.
 */
fun updateSaveButtonState(
    uiState: AddressFormUIData,
    isForceDisabled: Boolean,
    setLabelVisibility: Boolean,
    cityDropDownState: StreetNameField,
    areaDropDownState: RequiredField,
    zoneDropDownState: RequiredField,
    qatarBuildingNumberState: ValidatedInputFieldState,
    qatarStreetState: ValidatedInputFieldState,
    landmark: ValidatedInputFieldState,
    apartmentNumberState: ApartmentNumberState,
    buildingState: BuildingField,
    streetState: StreetField,
    floorNumberState: RequiredTextField,
    blockState: BuildingNumberState,
    deliveryInstructionState: DeliveryInstructionField,
    receiverNameState: RequiredTextField,
    nickNameState: CustomLabelField,
    addressType: String,
    phoneNumberState: PhoneNumberField,
    enableSaveButton: (Boolean) -> Unit
) {
    // Starts as allowed and is set false only when a check in the active branch fails; each
    // condition is an OR chain, so evaluation stops at the first invalid field.
    var state = true
    val isFloorSupported = uiState.isFloorSupported
    val isBlockSupported = uiState.isBlockSupported
    val isQatarSupported = uiState.isQatarSupported
    // The branch order matches the layout choice in AddressFormUI, so Qatar takes priority even
    // when the floor or block flag is also set.
    if (isQatarSupported) {
        // Checks the three dropdowns, street, building number, apartment, landmark, delivery
        // instruction, receiver name and phone, plus the nickname only when setLabelVisibility is
        // true.
        if (!cityDropDownState.isValid() || !zoneDropDownState.isValid()
            || !areaDropDownState.isValid() || !qatarStreetState.isValid()
            || !qatarBuildingNumberState.isValid() || !apartmentNumberState.isValid() || !landmark.isValid()
            || !deliveryInstructionState.isValid()
            || (setLabelVisibility && !nickNameState.isValid())
            || !receiverNameState.isValid() || !phoneNumberState.isValid()
        ) {
            // Once any check fails, showError is called on every listed field, valid or not; the
            // three dropdowns are checked above but get no showError call here. E.g. with only the
            // landmark invalid there are eight showError calls, seven without the nickname, and
            // state becomes false.
            qatarStreetState.showError()
            qatarBuildingNumberState.showError()
            apartmentNumberState.showError()
            landmark.showError()
            deliveryInstructionState.showError()
            if (setLabelVisibility) nickNameState.showError()
            receiverNameState.showError()
            phoneNumberState.showError()
            state = false
        }
    } else if (isFloorSupported || isBlockSupported) {
        // Floor and block are each checked only when their flag is on; delivery instruction is not
        // checked in this branch or the next.
        if (!apartmentNumberState.isValid() || (isFloorSupported && !floorNumberState.isValid()) || !buildingState.isValid() || !streetState.isValid() || (isBlockSupported && !blockState.isValid()) || !landmark.isValid() || (setLabelVisibility && !nickNameState.isValid()) || !receiverNameState.isValid() || !phoneNumberState.isValid()
        ) {
            // As in the Qatar branch, every field here gets showError once any check fails, with
            // floor and block included only when their flag is on.
            apartmentNumberState.showError()
            if (isFloorSupported) floorNumberState.showError()
            buildingState.showError()
            streetState.showError()
            if (isBlockSupported) blockState.showError()
            landmark.showError()
            if (setLabelVisibility) nickNameState.showError()
            receiverNameState.showError()
            phoneNumberState.showError()
            state = false
        }
    } else {
        // With neither floor nor block supported, the checks are the ones above without floor and
        // block.
        if (!apartmentNumberState.isValid() || !buildingState.isValid() || !streetState.isValid() || !landmark.isValid() || (setLabelVisibility && !nickNameState.isValid()) || !receiverNameState.isValid() || !phoneNumberState.isValid()
        ) {
            apartmentNumberState.showError()
            buildingState.showError()
            streetState.showError()
            landmark.showError()
            if (setLabelVisibility) nickNameState.showError()
            receiverNameState.showError()
            phoneNumberState.showError()
            state = false
        }
    }
    // While the save button is forced off the callback is not called, so the flow keeps its
    // previous value; e.g. state false with isForceDisabled true leaves an earlier true in place.
    if (!isForceDisabled) enableSaveButton(state)
}
