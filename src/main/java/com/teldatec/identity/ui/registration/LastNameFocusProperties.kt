/*
 * Focus properties block that points next-focus moves at the last name requester. No other focus
 * direction is changed.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class LastNameFocusProperties(
    private val lastNameRequester: FocusRequester,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = lastNameRequester
    }
}
