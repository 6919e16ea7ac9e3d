/*
 * Passes the one stored phoneNumberRequester to focusProperties.m on every invocation and sets
 * nothing else.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

internal class RegistrationContentLambda4(private val phoneNumberRequester: FocusRequester) : Lambda<Unit>(1), (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.m(this.phoneNumberRequester)
    }
}
