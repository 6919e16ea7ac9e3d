/*
 * Callable that opens a bottom sheet. It holds the coroutine scope, modal sheet state and shared
 * type and subtype holders, and on each call hands them, with the requested type and optional
 * subtype, to the package-level openSheet function.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes

import kotlinx.coroutines.CoroutineScope

/**
 * Opting in is needed since ModalBottomSheetState is marked as an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class UserNameOpenSheetAction(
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
