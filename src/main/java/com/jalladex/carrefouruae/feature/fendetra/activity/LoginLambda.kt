package com.jalladex.carrefouruae.feature.fendetra.activity

import app.base.AppComponentHolder
import media.request.MediaHandler

internal class LoginLambda(
    private val activity: FendetraCardActivity
) : Function0<Unit> {
    override fun invoke() {
        // The login source is stored before the login intent is built and enqueued on the
        // activity's launcher.
        AppComponentHolder.get().preferences()
            .setLoginSource(34)
        val intent = AppComponentHolder.get().navigator().loginIntent(activity)
        val launcher: MediaHandler =
            activity.fendetraLoginResultLauncher
        launcher.enqueue(intent)
    }
}
