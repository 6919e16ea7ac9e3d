/*
 * Shows the localized generic error string in the activity's snackbar host; invokeSuspend suspends
 * until that snackbar is dismissed.
 */
package com.teldatec.features.singleusebags

import com.cysanex.base.R
import kotlinx.coroutines.CoroutineScope
import app.impression.getContextString

private class ErrorMessageCoroutine(
    private val activity: DradeRexConsentActivity,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val snackbarHost = activity.snackbarHostState
        val message = getContextString(activity, R.string.something_wrong_error_message)
        snackbarHost.showSnackbar(message)
    }
}
