/*
 * Retry action that sets the shared network status flag back to true.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.MutableState

class UserNameNetworkRetryAction(
    private val networkStatusState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        networkStatusState.value = true
    }
}
