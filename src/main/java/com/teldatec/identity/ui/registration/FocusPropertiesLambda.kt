/*
 * Chooses the next focus target after this element, depending on whether share/subscribe is
 * switched on.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesLambda(
    private val isShareSubscribeEnable: MutableState<Boolean>,
    private val nationalityRequester: FocusRequester,
    private val registerBtnRequester: FocusRequester,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // The flag is read each time this block is invoked. When it is true, Next moves to the
        // nationality field; when it is false, focus skips straight to the register button.
        focusProperties.next = if (isShareSubscribeEnable.value) nationalityRequester else registerBtnRequester
    }
}
