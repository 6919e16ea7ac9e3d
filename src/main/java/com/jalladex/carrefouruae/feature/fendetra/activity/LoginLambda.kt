/*
 * Opens the login screen for a result. It first records login source 34 in the app preferences,
 * then launches the login activity through the activity's Fendetra login launcher, so the result
 * comes back to that launcher's callback.
 */
package com.jalladex.carrefouruae.feature.fendetra.activity

import app.base.AppComponentHolder
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal class LoginLambda(
    private val activity: FendetraCardActivity
) : Function0<Unit> {
    override fun invoke() {
        AppComponentHolder.get().preferences()
            .setLoginSource(34)
        val intent = Intent(activity, LoginActivityV2.getActivityClass())
        val launcher: ActivityResultLauncher<Intent> =
            activity.fendetraLoginResultLauncher
        launcher.launch(intent)
    }
}
