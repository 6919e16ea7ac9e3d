/*
 * Back-press handler: when the network status flag is false it is set back to true; otherwise the
 * activity, if one was given, finishes.
 */
package com.teldatec.identity.ui.login.username

import android.app.Activity
import androidx.compose.runtime.MutableState

class UserNameBackAction(
    private val activity: Activity?,
    private val networkStatusState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!networkStatusState.value) networkStatusState.value = true
        else activity?.finish()
    }
}
