package com.teldatec.identity.ui.login.username

import u1.c2_2

/**
 * Suspending, so it must be called from a coroutine.
 */
suspend fun closeSheet(scaffoldState: c2_2) {
    scaffoldState.j()
}
