/*
 * Holds the registration form's input states and a Compose-observed error state, and recomputes
 * that error state as the user moves through the form. Each RegistrationFieldEvent marks its own
 * field valid and clears its error. It also re-checks every field that comes earlier in the fixed
 * order: title, first name, last name, email, phone, password, date of birth, nationality. The CTA
 * event re-checks every field plus the marketing and terms consents. validateOnCTA runs that full
 * pass before asking the resulting state whether the form passes.
 */
package com.teldatec.identity.data.repository.registration.usecase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.country.CountryConfigManager
import app.picker.toBooleanOrFalse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import com.teldatec.identity.domain.registration.RegistrationMainErrorState
import com.teldatec.identity.ui.registration.fieldstate.DobInputState
import com.teldatec.identity.ui.registration.fieldstate.EmailInputState
import com.teldatec.identity.ui.registration.fieldstate.FirstNameState
import com.teldatec.identity.ui.registration.fieldstate.NationalityInputState
import com.teldatec.identity.ui.registration.fieldstate.PasswordInputState
import com.teldatec.identity.ui.registration.fieldstate.PhoneNumberInputState

class RegistrationValidationUseCase(
    defaultCountryISO: String
) {

    /**
     * Backing the state with Compose MutableState means each reassignment of formState below
     * triggers recomposition of any composable that reads it. This is why every update replaces
     * the whole value through copy() instead of mutating it.
     */
    private val formStateHolder: MutableState<RegistrationMainErrorState> = mutableStateOf(RegistrationMainErrorState())
    var formState: RegistrationMainErrorState
        get() {
            return formStateHolder.value
        }
        set(value) {
            formStateHolder.value = value
        }
    /**
     * Every input starts with empty text, so isValid() on a field the user never touched reflects
     * the empty-input case.
     */
    val firstNameState = FirstNameState().apply { text.value = "" }
    val lastNameState = FirstNameState().apply { text.value = "" }
    val emailAddressState = EmailInputState().apply { text.value = "" }
    val phoneNumberState = PhoneNumberInputState(defaultCountryISO).apply { text.value = "" }
    val passwordState =
        PasswordInputState().apply { text.value = "" }
    val dobState = DobInputState().apply { text.value = "" }

    val nationalityState = NationalityInputState().apply { text.value = "" }
    /**
     * Unlike the other inputs, this one is pre-filled with the configured phone country code
     * rather than left empty.
     */
    val countryCode = FirstNameState().apply { text.value = CountryConfigManager.getPhoneCountryCode() }
    var isNewsAndOfferSelected: Boolean? = null

    /**
     * Returns the user's marketing choice only when the consent agreement marks marketing as both
     * mandatory and shown. In that case null means the user never answered. In every other case,
     * including a missing agreement, the check counts as passed.
     */
    private fun validateNewsAndOffers(): Boolean? {
        val registrationConsentAgreement = FeatureToggleHelperImp.getRegistrationConsentAgreement()
        if (registrationConsentAgreement?.marketingCommunicationMandatory
                .toBooleanOrFalse() && registrationConsentAgreement?.marketingCommunicationShown
                .toBooleanOrFalse()
        ) {
            return isNewsAndOfferSelected
        }
        return true
    }

    var isTermAndConditionSelected = false
    fun validateTermAndCondition() = isTermAndConditionSelected

    /**
     * Each event re-checks only the fields that come before it and forces its own flag to true.
     * For example, Phone recomputes title, first name, last name and email from their input
     * states, sets isPhoneNumberValid to true, and clears the phone error. Flags for later fields
     * keep their previous values.
     */
    fun validateField(event: RegistrationFieldEvent) {
        //validate title
        val isTitleSelected = !selectedTitle.isNullOrEmpty()

        when (event) {
            // Selecting a title re-checks nothing else and only clears the title flag.
            RegistrationFieldEvent.Title -> {
                formState = formState.copy(isTitleSelected = true)
            }
            RegistrationFieldEvent.FirstName -> {
                formState =
                    formState.copy(isTitleSelected = isTitleSelected, isFirstNameValid = true)
                firstNameState.resetError()
            }
            RegistrationFieldEvent.LastName -> {
                formState = formState.copy(
                    isTitleSelected = isTitleSelected,
                    isFirstNameValid = firstNameState.isValid(),
                    isLastNameValid = true
                )
                lastNameState.resetError()
            }
            RegistrationFieldEvent.Email -> {
                formState = formState.copy(
                    isTitleSelected = isTitleSelected,
                    isFirstNameValid = firstNameState.isValid(),
                    isLastNameValid = lastNameState.isValid(),
                    isEmailValid = true
                )
                emailAddressState.resetError()
            }
            RegistrationFieldEvent.Phone -> {
                formState = formState.copy(
                    isTitleSelected = isTitleSelected,
                    isFirstNameValid = firstNameState.isValid(),
                    isLastNameValid = lastNameState.isValid(),
                    isEmailValid = emailAddressState.isValid(),
                    isPhoneNumberValid = true
                )
                phoneNumberState.resetError()
            }
            RegistrationFieldEvent.Password -> {
              formState = formState.copy(
                    isTitleSelected = isTitleSelected,
                    isFirstNameValid = firstNameState.isValid(),
                    isLastNameValid = lastNameState.isValid(),
                    isEmailValid = emailAddressState.isValid(),
                    isPhoneNumberValid = phoneNumberState.isValid(),
                    isPasswordValid = true
                )
                passwordState.resetError()
            }
            RegistrationFieldEvent.Dob -> {
                formState = formState.copy(
                    isTitleSelected = isTitleSelected,
                    isFirstNameValid = firstNameState.isValid(),
                    isLastNameValid = lastNameState.isValid(),
                    isEmailValid = emailAddressState.isValid(),
                    isPhoneNumberValid = phoneNumberState.isValid(),
                    isPasswordValid = passwordState.isValid(),
                    isDobValid = true
                )
                dobState.resetError()
            }
            RegistrationFieldEvent.Nationality -> {
                formState = formState.copy(
                    isTitleSelected = isTitleSelected,
                    isFirstNameValid = firstNameState.isValid(),
                    isLastNameValid = lastNameState.isValid(),
                    isEmailValid = emailAddressState.isValid(),
                    isPhoneNumberValid = phoneNumberState.isValid(),
                    isPasswordValid = passwordState.isValid(),
                    isDobValid = dobState.isValid(),
                    isNationalitySelected = true
                )
                nationalityState.resetError()

            }
            // Only this branch evaluates the two consent checks, and it resets no field errors.
            RegistrationFieldEvent.CTA -> {
                formState = formState.copy(
                    isTitleSelected = isTitleSelected,
                    isFirstNameValid = firstNameState.isValid(),
                    isLastNameValid = lastNameState.isValid(),
                    isEmailValid = emailAddressState.isValid(),
                    isPhoneNumberValid = phoneNumberState.isValid(),
                    isPasswordValid = passwordState.isValid(),
                    isDobValid = dobState.isValid(),
                    isNationalitySelected = nationalityState.isValid(),
                    isNewAndOfferSelected = validateNewsAndOffers(),
                    isTermAndConditionValid = validateTermAndCondition()
                )
            }
            else -> {

            }
        }
    }

    var selectedTitle: String? = null
    var isLoyaltyEnabled = false
    /**
     * The full CTA pass must run first, so that validateFields reads flags computed from the
     * current inputs rather than ones left over from earlier events.
     */
    fun validateOnCTA(): Boolean {
        validateField(RegistrationFieldEvent.CTA)
        return formState.validateFields()
    }
}
