/*
 * Click handler for a clickable annotated string that leaves registration, passing the email typed
 * so far to the back-press listener.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.text.AnnotatedString
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase

class AlreadyHaveAccountClickLambda(
    private val alreadyHaveAccountStr: AnnotatedString,
    private val onBackPressListener: (String) -> Unit,
    private val fieldValidationUseCase: RegistrationValidationUseCase,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Querying the range it..it returns only the annotations covering that one offset, so taps
        // on plain text find none and do nothing.
        alreadyHaveAccountStr.getStringAnnotations(it, it).firstOrNull()?.let {
            onBackPressListener.invoke(fieldValidationUseCase.emailAddressState.text.value)
        }
    }
}
