/*
 * Provides one shared keyboard-action callback that accepts a KeyboardActionScope and does nothing
 * with it.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda

internal object RegistrationContentKeyboardActionScopeLambda : Lambda<Unit>(1), (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {}
}
