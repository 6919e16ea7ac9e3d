/*
 * Callable for error sheets, built from a coroutine scope, the modal sheet state and the two
 * shared type holders. Each call forwards these, together with the target sheet type and optional
 * subtype, to the package-level openSheet function. Callers can then hold a single function value
 * instead of the whole set of sheet objects.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes

import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because ModalBottomSheetState belongs to Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class UserNameErrorSheetAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ModalBottomSheetState,
    private val bottomSheetTypeDelegate : MutableState<BottomSheetTypes?>,
    private val bottomSheetSubTypeDelegate : MutableState<BottomSheetSubTypes?>
) : (BottomSheetTypes, BottomSheetSubTypes?) -> Unit {
    override fun invoke(targetSheetType: BottomSheetTypes, targetSheetSubType: BottomSheetSubTypes?) {
        openSheet(
            scope,
            scaffoldState,
            bottomSheetTypeDelegate,
            bottomSheetSubTypeDelegate,
            targetSheetType,
            targetSheetSubType
        )
    }
}
