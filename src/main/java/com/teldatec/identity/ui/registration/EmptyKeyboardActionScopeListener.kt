/*
 * Keyboard action callback that does nothing; one shared object serves every caller.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.text.KeyboardActionScope

internal object EmptyKeyboardActionScopeListener : (KeyboardActionScope) -> Unit {
    override fun invoke(receiver: KeyboardActionScope) = Unit
}
