/*
 * Focus-change handler that scrolls its field into view once the field gains focus.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BringIntoViewOnFocusLambda(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // bringIntoView is a suspending call, so it runs in the given scope; losing focus
            // triggers no scroll.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
