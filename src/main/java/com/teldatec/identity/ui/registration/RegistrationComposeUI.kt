/*
 * Builds a Compose registration form whose field text, validation flags and error state live in
 * the RegistrationValidationUseCase passed in. The composables read formState to show or hide
 * errors, and they write user choices such as title, loyalty, news and terms back into that use
 * case. RegistrationComposeUI frames the form with a top bar and stacks the loader and offline
 * layouts over it. Leaving the email or phone field triggers the customer lookup callback, and the
 * register button validates the form and reports the outcome as an integer flag. Helper builders
 * make the tappable link texts, which click handlers resolve by their annotation tags.
 */
package com.teldatec.identity.ui.registration

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.dimension.MafButtonDimension
import app.color.Color2
import colors.AppColor
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import app.button.MafRadius
import ui.checkbox.MafCheckboxColor
import ui.checkbox.MafHyperlinkTextCheckbox
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.RegistrationConsentAgreement
import com.cysanex.designsystem.R.drawable
import com.teldatec.identity.R
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.TitleConstants
import com.teldatec.identity.ui.login.widgets.LoginLoader
import com.teldatec.identity.ui.login.widgets.LoginTopBar
import com.teldatec.identity.ui.login.widgets.NoNetworkLayout
import com.teldatec.identity.ui.registration.widget.TitleRadioGroup
import dimens.Dimens
import app.picker.toBooleanOrFalse
import app.icons.IconSize
import app.icons.IconBuilder
import app.designsystem.inputfield.MafInputFieldV2
import java.util.Locale
import kotlinx.coroutines.launch
import app.impression.localizedStringResource
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder
import typography.TypographyProvider

/**
 * Screen entry point: the host supplies loading, network and email state plus every navigation
 * callback, and this composable only lays them out. The same use case instance goes to
 * RegistrationContent, so the back action here and the form inside read one shared email state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RegistrationComposeUI(
    agreement: RegistrationConsentAgreement?,
    isLoading: Boolean = false,
    onBackPressListener: (email: String?) -> Unit,
    noNetworkCtaListener: () -> Unit ,
    checkCustomerAPI: (email: String?, phoneNumber: String?, countryCode: String?) -> Unit,
    registerBtnClicked: (flag: Int) -> Unit,
    datePickerListener: () -> Unit,
    nationalitySelector: () -> Unit,
    shareTermAndConditionListener: () -> Unit,
    carrefourPrivacyPolicyListener: () -> Unit,
    carrefourTermAndConditionListener: () -> Unit,
    isNetworkAvailable: Boolean,
    fieldValidationUseCase: RegistrationValidationUseCase,
    emailId: String,
    isShowLoadingText: Boolean,
) {
    // testTagsAsResourceId exposes each testTag below as a view resource id, so UI Automator tests
    // can find fields by tags such as emailEditText.
    Column(modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true }) {
        // Back passes the email currently typed into the field, not the initial emailId, so the
        // previous screen receives any edits made here.
        LoginTopBar(onBackPressed = { onBackPressListener(fieldValidationUseCase.emailAddressState.text.value) })
        // Children of a Box draw in order, so the loader and the offline layout added after the
        // form are painted above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColor.background.color),
            contentAlignment = Alignment.Center
        ) {
            // The content gets the listeners and the shared use case; the loading and network
            // flags stay in this composable and only drive the overlays.
            RegistrationContent(
                registerBtnClicked = registerBtnClicked,
                fieldValidationUseCase = fieldValidationUseCase,
                agreement = agreement,
                emailId = emailId,
                shareTermAndConditionListener = shareTermAndConditionListener,
                carrefourTermAndConditionLitener = carrefourTermAndConditionListener,
                carrefourPrivacyPolicyListener = carrefourPrivacyPolicyListener,
                datePickerListener = datePickerListener,
                nationalitySelector = nationalitySelector,
                onBackPressListener = onBackPressListener,
                checkCustomerAPI = checkCustomerAPI
            )

            // Shown over the form while isLoading is true; the form stays composed underneath and
            // keeps its remembered state.
            if (isLoading) LoginLoader(showLoaderText = isShowLoadingText, backgroundColor = AppColor.primary)

            // Composed last, so when the network is down this layout sits on top of both the form
            // and any loader.
            if (!isNetworkAvailable) {
                NoNetworkLayout(noNetworkCtaListener)
            }
        }
    }
}

/**
 * Holds the whole form. UI-only state (password masking, focus tracking, checkbox toggles, chosen
 * title) is kept with remember, while values that validation needs are written into
 * fieldValidationUseCase. Focus order is wired through FocusRequesters so the IME Next action
 * walks first name, last name, email, phone, password, then the optional DOB and nationality
 * fields, then the register button.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun RegistrationContent(
    registerBtnClicked: (flag: Int) -> Unit,
    fieldValidationUseCase: RegistrationValidationUseCase,
    agreement: RegistrationConsentAgreement?,
    emailId: String,
    shareTermAndConditionListener: () -> Unit,
    carrefourTermAndConditionLitener: () -> Unit,
    carrefourPrivacyPolicyListener: () -> Unit,
    datePickerListener: () -> Unit,
    nationalitySelector: () -> Unit,
    onBackPressListener: (email: String?) -> Unit,
    checkCustomerAPI: (email: String?, phoneNumber: String?, countryCode: String?) -> Unit
) {
    // Tracks the loyalty checkbox; false until the user checks it. It decides whether the DOB and
    // nationality fields show when the feature is supported, and where focus goes after the
    // password and DOB fields.
    val isShareSubscribeEnable = remember { mutableStateOf(false) }

    // Keyed on a constant, so this runs once when the content enters composition: it seeds the
    // email field with emailId and, only for a non-blank address, runs the customer lookup at once
    // instead of waiting for a focus change. A blank emailId is still written into the field.
    LaunchedEffect(true) {
        fieldValidationUseCase.emailAddressState.setText(emailId)
        if (!emailId.isBlank()) {
            checkCustomerAPI(fieldValidationUseCase.emailAddressState.text.value, null, null)
        }
    }
    // The local is recreated on every recomposition, so lazy only defers the feature-toggle read
    // until its first use within that pass.
    val isShareSupported by lazy { FeatureToggleHelperImp.isShareSupported() }
    // Read from LocalConfiguration, so a width change such as rotation recomposes and re-picks the
    // phone row weights below.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // bringIntoView is a suspend call, so each focus handler launches it in coroutineScope, which
    // belongs to this composition and is cancelled when it leaves.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // createRefs returns an object whose componentN functions hand out a fresh FocusRequester for
    // each destructured name, so the seven requesters are distinct; remember keeps them stable
    // across recompositions so the focusProperties links keep pointing at the same fields.
    val (lastNameRequester, emailAddressRequester, phoneNumberRequester, passwordRequester,
        dobRequester, nationalityRequester, registerBtnRequester) = remember { FocusRequester.createRefs() }
    // true means the password is masked; the trailing eye icon flips it and swaps its own drawable
    // to match.
    val passwordMaskedType = remember { mutableStateOf(true) }
    // emailHasFocus and phoneHasFocus record that the field actually held focus. onFocusChanged
    // also fires with an unfocused state when first attached, and without these flags that first
    // callback would run the customer lookup with empty input.
    val emailHasFocus = remember { mutableStateOf(false) }
    val phoneHasFocus = remember { mutableStateOf(false) }
    // Starts at TitleConstants.None.value so no radio button is selected until the user picks one.
    val selectedTitle = remember { mutableStateOf(TitleConstants.None.value) }
    // Screen width (dp) above which the country code field takes less room next to the phone number
    val screenWidthLimit = 320
    // Read on each recomposition; the error rows and checkbox colours below are all derived from
    // its flags.
    val formState = fieldValidationUseCase.formState

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.background.color),
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColor.background.color)
                    .padding(Dimens.defaultPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Focus is cleared before validating. The focused field then gets its focus-loss
                // callback (the customer lookup for email or phone) before the form is validated,
                // and the result is passed on as the flag.
                MafButtonImpl().defaultButton(
                    buttonSize = Modifier
                        .fillMaxWidth()
                        .testTag("register_button")
                        .onFocusChanged {
                            // Moving focus onto the button also launches a bring-into-view
                            // request, the same as every field's focus handler.
                            if (it.isFocused) {
                                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            }
                        }
                        .focusRequester(registerBtnRequester)
                        .then(MafButtonDimension.Default.modifier()),
                    buttonColor = ButtonColorImpl().customButtonColor(AppColor.accent, Color2.disabledContent(), AppColor.accent),
                    enabled = true,
                    borderStroke = ButtonBorderStroke.withColor(AppColor.accent),
                    buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius),
                    buttonClickListener = {
                        focusManager.clearFocus()
                        registerBtnClicked(
                            if (fieldValidationUseCase.validateOnCTA()) ValidationFlag.VALIDATION_PASSED.value
                            else ValidationFlag.VALIDATION_FAILED.value
                        )
                    },
                    contentPadding = PaddingValues(16.dp)
                ) {
                    Text(text = localizedStringResource(R.string.register))
                }
                // One instance serves both display and the tap lookup, so the offsets given to
                // onClick match the rendered text.
                val alreadyHaveAcAnnotationString = buildAlreadyHaveAcAnnotationString()
                // onClick gets a character offset, and getStringAnnotations without a tag finds
                // any annotation covering it. Only the log-in span carries one, so taps on the
                // leading sentence do nothing.
                ClickableText(
                    text = alreadyHaveAcAnnotationString,
                    modifier = Modifier.padding(top = Dimens.defaultPadding),
                    style = TextStyleBuilder()
                        .typography(TypographyProvider().styles().bodyMedium())
                        .color(AppColor.Error)
                        .build(),
                    onClick = { offset ->
                        alreadyHaveAcAnnotationString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                            // Uses the same back path as the top bar, handing over the email typed
                            // so far.
                            onBackPressListener(fieldValidationUseCase.emailAddressState.text.value)
                        }
                    }
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColor.background.color)
        ) {
            // Only this inner column scrolls; the Scaffold keeps the bottom bar with the register
            // button fixed below it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(Dimens.defaultPadding),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = localizedStringResource(R.string.create_new_account),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyleBuilder().typography(TypographyProvider().styles().headline()).build()
                )
                Spacer(modifier = Modifier.padding(top = Dimens.largeSpacing))
                // The click updates both the local state that draws the selection and the use case
                // value that validation reads; updating just one would leave the radio group and
                // validation out of step.
                TitleRadioGroup(
                    selectedButton = selectedTitle,
                    onClickListener = { title ->
                        selectedTitle.value = title
                        fieldValidationUseCase.selectedTitle = title
                    },
                    isError = !formState.isTitleSelected
                )

                // FieldError's second argument is isHidden, so passing a validity flag shows the
                // message only when that flag is false: isTitleSelected false shows the title
                // error, true hides it.
                FieldError(localizedStringResource(R.string.error_select_title), formState.isTitleSelected)
                Spacer(modifier = Modifier.padding(top = Dimens.defaultPadding))

                // First and last name share the row equally, each with weight 0.5 on either side
                // of a small spacer.
                Row {
                    MafInputFieldV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f)
                            .testTag("firstNameEditText")
                            .onFocusChanged {
                                // Each field passes its RegistrationFieldEvent to validateField
                                // when it gains focus, not when it loses it.
                                if (it.isFocused) fieldValidationUseCase.validateField(RegistrationFieldEvent.FirstName)
                                if (it.isFocused) {
                                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                }
                            }
                            .focusProperties { next = lastNameRequester },
                        hint = localizedStringResource(R.string.hint_first_name),
                        loginInputFieldState = fieldValidationUseCase.firstNameState,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text),
                        textFieldActions = KeyboardActions(onDone = { defaultKeyboardAction(ImeAction.Done) }),
                        onValueChange = {}
                    )
                    Spacer(modifier = Modifier.padding(start = Dimens.smallSpacing))
                    MafInputFieldV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f)
                            .testTag("lastNameEditText")
                            .onFocusChanged {
                                if (it.isFocused) fieldValidationUseCase.validateField(RegistrationFieldEvent.LastName)
                                if (it.isFocused) {
                                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                }
                            }
                            .focusRequester(lastNameRequester)
                            .focusProperties { next = emailAddressRequester },
                        hint = localizedStringResource(R.string.hint_last_name),
                        loginInputFieldState = fieldValidationUseCase.lastNameState,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text),
                        onValueChange = {}
                    )
                }

                // One message covers both name fields: it is hidden only when both are valid, so
                // either invalid name shows it.
                FieldError(
                    localizedStringResource(R.string.error_enter_firstname_lastname),
                    formState.isFirstNameValid && formState.isLastNameValid
                )
                Spacer(modifier = Modifier.padding(top = Dimens.defaultPadding))

                // Email text Field
                MafInputFieldV2(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("emailEditText")
                        .onFocusChanged {
                            // On gaining focus the field is validated and flagged; on the first
                            // focus loss after that, the keyboard is hidden and the customer
                            // lookup runs with the email only, phone and country code passed as
                            // null.
                            if (it.isFocused) fieldValidationUseCase.validateField(RegistrationFieldEvent.Email)
                            if (it.isFocused) {
                                emailHasFocus.value = true
                                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            } else if (emailHasFocus.value) {
                                emailHasFocus.value = false
                                keyboardController?.hide()
                                checkCustomerAPI(fieldValidationUseCase.emailAddressState.text.value, null, null)
                            }
                        }
                        .focusRequester(emailAddressRequester)
                        .focusProperties { next = phoneNumberRequester },
                    hint = localizedStringResource(R.string.hint_email),
                    loginInputFieldState = fieldValidationUseCase.emailAddressState,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text),
                    onValueChange = {}
                )

                // getErrorId returns a string resource id; 0 is never a valid Android resource id,
                // so it stands for no message and an empty string is passed instead of resolving
                // id 0.
                FieldError(
                    if (fieldValidationUseCase.emailAddressState.getErrorId() == 0) ""
                    else localizedStringResource(fieldValidationUseCase.emailAddressState.getErrorId()),
                    formState.isEmailValid
                )
                Spacer(modifier = Modifier.padding(top = Dimens.defaultPadding))

                // Weights are relative: above 320 dp the code field gets 0.4 of 1.1, about 36% of
                // the width left after the spacer, and the number about 64%; at 320 dp or less it
                // is 0.5 to 0.6, about 45% and 55%.
                Row {
                    // Disabled for typing; its text comes from fieldValidationUseCase.countryCode
                    // and is sent along with the phone number in the lookup.
                    MafInputFieldV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(if (screenWidth > screenWidthLimit) 0.4f else 0.5f)
                            .testTag("countryCode"),
                        enabled = false,
                        hint = localizedStringResource(R.string.hint_localized),
                        loginInputFieldState = fieldValidationUseCase.countryCode,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        ),
                        textFieldActions = KeyboardActions(onDone = { defaultKeyboardAction(ImeAction.Done) }),
                        onValueChange = {},
                        leadingIcon = {
                            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                        }
                    )
                    Spacer(modifier = Modifier.padding(start = Dimens.smallSpacing))
                    MafInputFieldV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(if (screenWidth > screenWidthLimit) 0.7f else 0.6f)
                            .testTag("mobileEditText")
                            .onFocusChanged {
                                if (it.isFocused) fieldValidationUseCase.validateField(RegistrationFieldEvent.Phone)
                                if (it.isFocused) {
                                    phoneHasFocus.value = true
                                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                } else if (phoneHasFocus.value) {
                                    phoneHasFocus.value = false
                                    keyboardController?.hide()
                                    // Mirrors the email path with its own focus flag: email is
                                    // null, and the number goes together with the country code
                                    // text.
                                    checkCustomerAPI(
                                        null,
                                        fieldValidationUseCase.phoneNumberState.text.value,
                                        fieldValidationUseCase.countryCode.text.value
                                    )
                                }
                            }
                            .focusRequester(phoneNumberRequester)
                            .focusProperties { next = passwordRequester },
                        hint = localizedStringResource(R.string.hint_phone_num),
                        loginInputFieldState = fieldValidationUseCase.phoneNumberState,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Phone),
                        onValueChange = {}
                    )
                }

                // Same zero-id rule as the email error.
                FieldError(
                    if (fieldValidationUseCase.phoneNumberState.getErrorId() == 0) ""
                    else localizedStringResource(fieldValidationUseCase.phoneNumberState.getErrorId()),
                    formState.isPhoneNumberValid
                )
                Spacer(modifier = Modifier.padding(top = Dimens.defaultPadding))

                MafInputFieldV2(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("passwordEditText")
                        .onFocusChanged {
                            if (it.isFocused) fieldValidationUseCase.validateField(RegistrationFieldEvent.Password)
                            if (it.isFocused) {
                                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            }
                        }
                        .focusRequester(passwordRequester)
                        .focusProperties {
                            // With the loyalty box checked Next goes to DOB; otherwise straight to
                            // the register button, which also holds when DOB is shown only because
                            // the feature toggle is off.
                            next = if (isShareSubscribeEnable.value) dobRequester else registerBtnRequester
                        },
                    hint = localizedStringResource(R.string.hint_password),
                    loginInputFieldState = fieldValidationUseCase.passwordState,
                    maxLines = 1,
                    visualTransformation = if (passwordMaskedType.value) PasswordVisualTransformation()
                    else VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text),
                    onValueChange = {},
                    trailingIcon = {
                        IconButton(onClick = { passwordMaskedType.value = !passwordMaskedType.value }) {
                            Icon(
                                painter = if (passwordMaskedType.value) painterResource(R.drawable.ic_masked_input_eye_thin)
                                else painterResource(R.drawable.ic_unmasked_input_eye_thin),
                                contentDescription = null
                            )
                        }
                    }
                )

                // Password guidance is always visible because isHidden is false; only its colour
                // changes, success when formState.isPasswordValid and error otherwise.
                FieldError(
                    localizedStringResource(R.string.error_supporting_text_password),
                    isHidden = false,
                    color = if (formState.isPasswordValid) AppColor.success else AppColor.Error
                )

                // The loyalty opt-in is offered only when the feature toggle allows it.
                if (isShareSupported) {
                    Spacer(modifier = Modifier.padding(top = Dimens.smallSpacing))
                    val shareAnnotationString = getShareAnnotationString()
                    // Arguments are positional: the leading true, the test tag, the colours, the
                    // checked state object, the link text, the link tap handler and the check
                    // handler.
                    MafHyperlinkTextCheckbox(
                        true,
                        Modifier.testTag("test_optInLoyalty_checkBox"),
                        CheckboxDefaults.colors(
                            checkedColor = AppColor.accent.color,
                            uncheckedColor = AppColor.success.color,
                            checkmarkColor = AppColor.border.color,
                            disabledCheckedColor = AppColor.success.color
                        ),
                        isShareSubscribeEnable,
                        shareAnnotationString,
                        { offset ->
                            shareAnnotationString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                                // Any annotation under the tap opens the terms; the only one in
                                // this text sits on the terms link.
                                shareTermAndConditionListener()
                            }
                        },
                        { checked ->
                            keyboardController?.hide()
                            // Writes the loyalty flag to the use case and the local state; the
                            // local state is what reveals the DOB and nationality fields and
                            // reroutes focus after the password.
                            fieldValidationUseCase.isLoyaltyEnabled = checked
                            isShareSubscribeEnable.value = checked
                        }
                    )
                }

                // DOB and nationality appear once the loyalty box is checked, or always when the
                // feature is unsupported, in which case the hints switch to the optional wording.
                if (isShareSubscribeEnable.value || !isShareSupported) {
                    Spacer(modifier = Modifier.padding(top = Dimens.defaultPadding))
                    // Typing is blocked by readOnly; the calendar icon validates the field and
                    // then calls datePickerListener.
                    MafInputFieldV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("dob")
                            .onFocusChanged {
                                if (it.isFocused) fieldValidationUseCase.validateField(RegistrationFieldEvent.Dob)
                                if (it.isFocused) {
                                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                }
                            }
                            .focusRequester(dobRequester)
                            .focusProperties {
                                // Same rule as the password field: nationality is next only when
                                // the loyalty box is checked, otherwise the register button.
                                next = if (isShareSubscribeEnable.value) nationalityRequester else registerBtnRequester
                            },
                        hint = localizedStringResource(
                            if (isShareSupported) R.string.hint_dob else R.string.hint_dob_optional
                        ),
                        loginInputFieldState = fieldValidationUseCase.dobState,
                        maxLines = 1,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text),
                        onValueChange = {},
                        trailingIcon = {
                            IconButton(onClick = {
                                fieldValidationUseCase.validateField(RegistrationFieldEvent.Dob)
                                datePickerListener()
                            }) {
                                Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                            }
                        },
                        readOnly = true
                    )

                    FieldError(localizedStringResource(R.string.error_dob), formState.isDobValid)
                    Spacer(modifier = Modifier.padding(top = Dimens.defaultPadding))

                    val nationalityState = fieldValidationUseCase.nationalityState
                    // Also read-only; its dropdown icon validates the field before calling
                    // nationalitySelector.
                    MafInputFieldV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("nationality")
                            .onFocusChanged {
                                if (it.isFocused) fieldValidationUseCase.validateField(RegistrationFieldEvent.Nationality)
                                if (it.isFocused) {
                                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                }
                            }
                            .focusRequester(nationalityRequester)
                            .focusProperties { next = registerBtnRequester },
                        hint = localizedStringResource(
                            if (isShareSupported) R.string.hint_nationality else R.string.hint_nationality_optional
                        ),
                        loginInputFieldState = nationalityState,
                        maxLines = 1,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text),
                        onValueChange = {},
                        trailingIcon = {
                            IconButton(onClick = {
                                fieldValidationUseCase.validateField(RegistrationFieldEvent.Nationality)
                                nationalitySelector()
                            }) {
                                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                            }
                        },
                        readOnly = true
                    )

                    FieldError(localizedStringResource(R.string.error_nationality), formState.isNationalitySelected)
                }

                Spacer(modifier = Modifier.padding(top = Dimens.smallSpacing))

                // The news-and-offers consent is shown only when an agreement exists and asks for
                // it; the same condition later decides whether its flag counts toward the checkbox
                // error.
                if (agreement != null && agreement.marketingCommunicationShown) {
                    // Keyed on the agreement's default, so the use case flag is reset to that
                    // default whenever it changes, not only on first show.
                    LaunchedEffect(agreement.marketingCommunicationChecked) {
                        fieldValidationUseCase.isNewsAndOfferSelected = agreement.marketingCommunicationChecked
                    }
                    // remember has no key: the box starts at the agreement's default and
                    // afterwards changes only through the checkbox.
                    val isCheckBoxChecked = remember { mutableStateOf(agreement.marketingCommunicationChecked) }
                    // Falls back to the local news-and-offers title when the agreement carries no
                    // text.
                    val newsAndShareAnnotationString = getNewsAndShareAnnotationString(
                        agreement.marketingCommunication ?: localizedStringResource(R.string.title_news_and_offers)
                    )
                    // The link handler is empty, so taps on the text open nothing; the colour
                    // helper receives the negated formState consent flag.
                    MafHyperlinkTextCheckbox(
                        true,
                        Modifier.testTag("test_registrationConsentAgreement_checkBox"),
                        MafCheckboxColor.MafCheckBoxColor(!formState.isNewAndOfferSelected.toBooleanOrFalse()),
                        isCheckBoxChecked,
                        newsAndShareAnnotationString,
                        {},
                        { checked ->
                            keyboardController?.hide()
                            fieldValidationUseCase.isNewsAndOfferSelected = checked
                        }
                    )
                    Spacer(modifier = Modifier.padding(top = Dimens.smallSpacing))
                }

                // These localized strings double as the annotation tags, so the click handler
                // below looks them up by the very same values.
                val termAndCondition = localizedStringResource(R.string.term_and_condition)
                val privacyPolicy = localizedStringResource(R.string.i_agree_privacy_policy)
                val termAndConditionAnnotationString = getTermAndConditionAnnotationString(
                    termAndCondition,
                    privacyPolicy,
                    agreement?.termsAndPrivacyPolicy ?: localizedStringResource(R.string.i_agrre_with)
                )
                // Starts false; the effect below replaces it with the agreement's default and
                // mirrors that into the use case.
                val isTermAndConditionChecked = remember { mutableStateOf(false) }
                // Keyed on the default, so a new agreement value resets both the box and the use
                // case flag; a null agreement gives false.
                LaunchedEffect(agreement?.termsAndPrivacyPolicyChecked) {
                    isTermAndConditionChecked.value = agreement?.termsAndPrivacyPolicyChecked ?: false
                    fieldValidationUseCase.isTermAndConditionSelected = isTermAndConditionChecked.value
                }
                MafHyperlinkTextCheckbox(
                    true,
                    Modifier.testTag("test_termsAndConditions_checkBox"),
                    MafCheckboxColor.MafCheckBoxColor(!formState.isTermAndConditionValid),
                    isTermAndConditionChecked,
                    termAndConditionAnnotationString,
                    { offset ->
                        termAndConditionAnnotationString
                            .getStringAnnotations(termAndCondition, offset, offset)
                            .firstOrNull()?.let { carrefourTermAndConditionLitener() }
                        // Each tag is checked on its own. The spans don't overlap, so one tap
                        // fires at most one listener, unless both localized strings are equal, in
                        // which case either span matches both tags and both listeners run.
                        termAndConditionAnnotationString
                            .getStringAnnotations(privacyPolicy, offset, offset)
                            .firstOrNull()?.let { carrefourPrivacyPolicyListener() }
                    },
                    { checked ->
                        keyboardController?.hide()
                        fieldValidationUseCase.isTermAndConditionSelected = checked
                    }
                )
                // When the news consent is shown, both its flag and the terms flag must be true to
                // hide this message; otherwise the terms flag alone decides.
                FieldError(
                    localizedStringResource(R.string.error_select_above_checkbox),
                    if (agreement != null && agreement.marketingCommunicationShown) {
                        formState.isNewAndOfferSelected.toBooleanOrFalse() && formState.isTermAndConditionValid
                    } else {
                        formState.isTermAndConditionValid
                    }
                )
            }
        }
    }
}


/**
 * Two styled runs: the plain prompt with a trailing space, then the log-in link in the accent
 * colour carrying a string annotation whose tag and value are both its own text.
 */
@Composable
fun buildAlreadyHaveAcAnnotationString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val loginIn = localizedStringResource(R.string.loginin)

    builder.withStyle(
        style = SpanStyleBuilder()
            .typography(TypographyProvider().styles().body())
            .color(AppColor.primary)
            .build()
    ) {
        append(localizedStringResource(R.string.already_have_acc) + " ")
    }
    builder.withStyle(
        style = SpanStyleBuilder()
            .typography(TypographyProvider().styles().bodyMedium())
            .color(AppColor.accent)
            .build()
    ) {
        // withStyle pops back to the index of its own style when the block ends, which also closes
        // this annotation, so it covers only the link text.
        pushStringAnnotation(loginIn, loginIn)
        append(loginIn)
    }

    return builder.toAnnotatedString()
}

/**
 * Maps a country code to a drawable id named flag_ plus the lowercased code, e.g. "GB" to flag_gb.
 * Lowercasing with Locale.ENGLISH keeps the name stable under locales with special case rules such
 * as Turkish. getIdentifier returns 0 when no such drawable exists and the catch returns 0 too, so
 * a missing flag yields 0, not null.
 */
fun getFlagIcon(code : String,context: Context):Int? {
    return try {
        context.resources.getIdentifier(
            "flag_${code.lowercase(Locale.ENGLISH)}",
            "drawable",
            context.packageName
        )
    } catch (e: java.lang.Exception) {
        0
    }
}

/**
 * Plain subscribe sentence followed by the terms link in the accent colour; the terms text is also
 * the annotation tag and value, and the handler in RegistrationContent reacts to any annotation
 * under the tap.
 */
@Composable
fun getShareAnnotationString(): AnnotatedString {
    val termAndCondition = localizedStringResource(R.string.term_and_condition)
    return buildAnnotatedString {
        withStyle(
            style = SpanStyleBuilder().typography(TypographyProvider().styles().caption()).build()
        ) {
            append(localizedStringResource(R.string.subscribe_to_share))
        }
        withStyle(
            style = SpanStyleBuilder()
                .typography(TypographyProvider().styles().caption())
                .color(AppColor.accent)
                .build()
        ) {
            pushStringAnnotation(termAndCondition, termAndCondition)
            append(termAndCondition)
        }
    }
}

@Composable
fun getNewsAndShareAnnotationString(consentStr: String): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = SpanStyleBuilder().typography(TypographyProvider().styles().caption()).build()
        ) {
            append(consentStr)
        }
    }
}

/**
 * Assembles prefix, terms link, the localized joiner and privacy link in that order, spaced as
 * prefix, space, terms, space, joiner, space, privacy. Each link carries an annotation tagged with
 * its own text, which is how RegistrationContent tells the two apart on tap.
 */
@Composable
fun getTermAndConditionAnnotationString(
    termAnsConditionTag: String,
    privacyPolicyTag: String,
    termAnsConditionStr: String
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    builder.withStyle(
        style = SpanStyleBuilder().typography(TypographyProvider().styles().caption()).build()
    ) {
        // Calls go through builder directly; it is the same object as the withStyle receiver, so
        // the result is unchanged.
        builder.append("$termAnsConditionStr ")
    }

    builder.withStyle(
        style = SpanStyleBuilder()
            .typography(TypographyProvider().styles().caption())
            .color(AppColor.accent)
            .build()
    ) {
        // Closed by the surrounding withStyle when its block ends, so the range spans only the
        // terms text and not the joiner after it.
        builder.pushStringAnnotation(termAnsConditionTag, termAnsConditionTag)
        builder.append(termAnsConditionTag)
    }

    builder.withStyle(
        style = SpanStyleBuilder().typography(TypographyProvider().styles().caption()).build()
    ) {
        builder.append(" " + localizedStringResource(R.string.and) + " ")
    }

    builder.withStyle(
        style = SpanStyleBuilder()
            .typography(TypographyProvider().styles().caption())
            .color(AppColor.accent)
            .build()
    ) {
        builder.pushStringAnnotation(privacyPolicyTag, privacyPolicyTag)
        builder.append(privacyPolicyTag)
    }


    return builder.toAnnotatedString()
}

/**
 * Shows an info icon and a message in one row unless isHidden is true; callers pass a validity
 * flag as isHidden, so valid means hidden. color tints both the icon and the text, which lets the
 * password hint turn to the success colour.
 */
@Composable
fun FieldError(
    error: String,
    isHidden: Boolean = true,
    color: Color2 = AppColor.Error,
) {
    if(!isHidden){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.errorTopPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconBuilder()
                .setPainter(painterResource(id = drawable.ic_info_filled))
                .setTintColor(color)
                .setIconSize(IconSize.Size20.instance)
                .buildIcon()
            Spacer(modifier = Modifier.padding(start = Dimens.errorIconSpacing))
            Text(
                text = error,
                style = TextStyleBuilder()
                    .typography(TypographyProvider().styles().caption())
                    .color(color)
                    .build()
            )
        }
    }
}
