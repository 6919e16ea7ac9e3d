/*
 * A dispose result that calls resetState on the given username view model when the effect is
 * disposed.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.DisposableEffectResult

class ResetStateOnDispose(private val userNameViewModel: UserNameViewModel): DisposableEffectResult{
    override fun dispose() {
        userNameViewModel.resetState()
    }
}
