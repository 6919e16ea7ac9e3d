/*
 * Handles a title choice by storing it in both the screen state and the validation use case, then
 * validating the title field.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.runtime.MutableState
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent

class TitleSelectedLambda(
    private val selectedTitle: MutableState<String>,
    private val fieldValidationUseCase: RegistrationValidationUseCase,
) : (String) -> Unit {
    override fun invoke(selectedValue: String) {
        selectedTitle.value = selectedValue
        // The value is set on the use case before validateField is called, because that call
        // receives only the Title event and not the chosen value.
        fieldValidationUseCase.selectedTitle = selectedValue
        fieldValidationUseCase.validateField(RegistrationFieldEvent.Title)
    }
}
