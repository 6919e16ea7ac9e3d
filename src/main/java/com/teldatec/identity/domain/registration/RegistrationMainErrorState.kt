package com.teldatec.identity.domain.registration

import app.picker.toBooleanOrTrue

/**
 * Every flag defaults to true, so a fresh state passes validateFields until a check sets one
 * false.
 */
data class RegistrationMainErrorState(
    val isTitleSelected: Boolean = true,
    val isFirstNameValid: Boolean = true,
    val isLastNameValid: Boolean = true,
    val isEmailValid: Boolean = true,
    val isPhoneNumberValid: Boolean = true,
    val isPasswordValid: Boolean = true,
    val isDobValid: Boolean = true,
    val isNationalitySelected : Boolean = true,
    val isNewAndOfferSelected: Boolean? = true,
    val isTermAndConditionValid: Boolean = true,
) {
    /**
     * True only when every flag holds; the nullable offers flag goes through toBooleanOrTrue
     * first.
     */
    fun validateFields(): Boolean =
        isTitleSelected && isFirstNameValid && isLastNameValid && isEmailValid && isPhoneNumberValid && isPasswordValid && isTermAndConditionValid && toBooleanOrTrue(
            isNewAndOfferSelected
        ) && isNationalitySelected && isDobValid
}
