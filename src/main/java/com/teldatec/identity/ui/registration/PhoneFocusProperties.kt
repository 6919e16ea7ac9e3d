/*
 * Configures FocusProperties by passing the password FocusRequester given at construction to the
 * properties' m member each time it is invoked.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class PhoneFocusProperties(private val passwordRequester: FocusRequester) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.m(passwordRequester)
    }
}
