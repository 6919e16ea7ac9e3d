/*
 * Calls finish on the splash activity in the shape of a suspend lambda; the scope and continuation
 * go unused, and it returns Unit at once without suspending.
 */
package com.jalladex.carrefouruae.feature.splash.view.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that finishes the activity
 */
internal class FinishActivityCoroutine(
    private val activity: SplashActivity
) : Function2<CoroutineScope, Continuation<Unit>, Any> {
    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>
    ): Any = activity.finish()
}
