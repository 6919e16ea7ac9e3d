/*
 * Coroutine body that suspends while the requester brings its element into view; the receiver
 * scope handed to invoke is unused.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class NationalityBringIntoViewRequest(
    private val bringIntoViewRequester: BringIntoViewRequester,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }
}
