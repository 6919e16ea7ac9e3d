/*
 * Configures FocusProperties by handing one of two FocusRequesters to the properties' m member,
 * chosen by a shared MutableState flag.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class ShareFocusProperties(
    private val isShareSubscribeEnable: MutableState<Boolean>,
    private val dobRequester: FocusRequester,
    private val registerBtnRequester: FocusRequester
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // The flag is read on every invocation, so true passes dobRequester and false passes
        // registerBtnRequester.
        focusProperties.m(if (isShareSubscribeEnable.value) dobRequester else registerBtnRequester)
    }
}
