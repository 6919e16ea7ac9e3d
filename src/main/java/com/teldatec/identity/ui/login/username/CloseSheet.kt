/*
 * Suspends until the given modal bottom sheet is hidden, for callers inside a coroutine.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun closeSheet(scaffoldState: ModalBottomSheetState) {
    scaffoldState.hide()
}
