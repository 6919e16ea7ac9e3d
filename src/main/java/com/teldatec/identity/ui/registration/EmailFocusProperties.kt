/*
 * Focus properties block that points next-focus moves at the email address requester.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class EmailFocusProperties(
    private val emailAddressRequester: FocusRequester,
) : (FocusProperties) -> Unit {
    /**
     * Only next is assigned, so every other focus direction stays as it was.
     */
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = emailAddressRequester
    }
}
