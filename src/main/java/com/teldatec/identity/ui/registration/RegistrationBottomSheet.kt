/*
 * Shows one of four registration bottom sheets, chosen by bottomSheetTypes: a date-of-birth
 * picker, a nationality selector, a phone-conflict warning or a technical-error notice. Each is
 * wrapped in BottomSheetBackground, whose action closes the sheet through closeSheetListener.
 * Results go back to the caller through dobSelectionListener, nationalitySelectorListener and
 * registerUserCallback, each followed by closeSheetListener. A type outside these four branches
 * renders nothing.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import bottomsheet.BottomSheetBackground
import com.jalladex.persistence.data.nationality.Nationality
import com.teldatec.identity.R
import com.teldatec.identity.ui.login.constents.RegistrationBottomSheetTypes
import com.teldatec.identity.ui.login.password.LoginErrorBottomSheetUI
import com.teldatec.identity.ui.utils.DateAndTimeUtils
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import app.impression.composeStringResource

/**
 * The opt-in is required because DatePickerState belongs to Material 3's experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationBottomSheet(
    viewModel: RegistrationViewModel,
    phoneNumber: String,
    registerUserCallback: () -> Unit,
    bottomSheetTypes: RegistrationBottomSheetTypes,
    dobSelectionListener: (String) -> Unit,
    nationalitySelectorListener: (Nationality) -> Unit,
    datePickerState: DatePickerState,
    closeSheetListener: () -> Unit
) {

    // The context is used only to format the picked date into text.
    val context = LocalContext.current
    // This may be null, so calls on it are skipped when no software keyboard controller is
    // available.
    val keyboardController = LocalSoftwareKeyboardController.current


    // On confirm, a missing selection falls back to timestamp 0 instead of aborting.
    // dobSelectionListener runs only when formatting returns non-null, but the sheet closes in
    // both cases.
    if (bottomSheetTypes == RegistrationBottomSheetTypes.DatePickerBottomSheet) {
        BottomSheetBackground(
            content = {
                DatePickerComposeUi(state = datePickerState, onConfirmClickListener = {
                    val dateTimeStamp = datePickerState.selectedDateMillis ?: 0L
                    DateAndTimeUtils.getDateThroughTimeStamp(
                        context,
                        dateTimeStamp,
                        "MMMM d, yyyy"
                    )?.let { dobString -> dobSelectionListener(dobString) }
                    closeSheetListener.invoke()
                })
            },
            isShowTitle = "",
            action = remember(
                closeSheetListener
            ) {
                { closeSheetListener.invoke() }
            }
        )
    } else if (bottomSheetTypes == RegistrationBottomSheetTypes.NationalitySelectorBottomSheet) {
        // Runs when this branch enters composition, so the nationality list opens with an empty
        // search text.
        LaunchedEffect(Unit) {
            viewModel.onSearchTextChange("")
        }
        // The lambdas are wrapped in remember, keyed on the listeners they capture. The same
        // instance is then reused across recompositions and rebuilt only when one of those
        // listeners changes.
        BottomSheetBackground(
            content = {
                NationalityComposeUI(viewModel, remember(
                    nationalitySelectorListener,
                    closeSheetListener
                ) {
                    { nationality: Nationality ->
                        nationalitySelectorListener.invoke(nationality)
                        // The chosen nationality is handed to the caller before the sheet is
                        // closed, so the caller sees the selection first.
                        closeSheetListener()
                    }
                }
                )
            },
            isShowTitle = "",
            action = remember(
                keyboardController,
                closeSheetListener
            ) {
                {
                    // The keyboard is hidden before closing because this sheet edits search text
                    // through the view model, so it may be open on dismissal.
                    keyboardController?.hide()
                    closeSheetListener.invoke()
                }
            }
        )
    } else if (bottomSheetTypes == RegistrationBottomSheetTypes.PhoneConflictBottomSheet) {
        // Cancel only closes the sheet, while continue goes ahead with registration despite the
        // phone-number conflict.
        BottomSheetBackground(
            content = {
                PhoneConflictWarningBottomSheetUI(
                    cancelBtnClickListener = remember(
                        closeSheetListener
                    ) {
                        { closeSheetListener.invoke() }
                    },
                    continueBtnClickListener = remember(
                        registerUserCallback,
                        closeSheetListener
                    ) {
                        {
                            // Registration is started before closing, so the caller's callback
                            // runs while this sheet is still shown.
                            registerUserCallback.invoke()
                            closeSheetListener()
                        }
                    },
                    phoneNumber = phoneNumber
                )
            },
            isShowTitle = "",
            action = remember(
                closeSheetListener
            ) {
                { closeSheetListener.invoke() }
            }
        )
    } else if (bottomSheetTypes == RegistrationBottomSheetTypes.ErrorBottomSheet) {
        // Both the "got it" button and the background action only close the sheet; no retry is
        // offered from here.
        BottomSheetBackground(
            content = {
                LoginErrorBottomSheetUI(
                    buttonListener = closeSheetListener,
                    headerText = composeStringResource(R.string.txt_facing_tech_issue),
                    descriptionText = composeStringResource(R.string.txt_technical_dificulty_while_registraiton),
                    actionButtonText = composeStringResource(R.string.btn_title_got_it),
                    imageResId = R.drawable.fendetra_subscribe_to_share_error,
                    bottomSheetTypeIconId = com.jalladex.carrefouruae.landeria.R.drawable.ic_warning_hex
                )
            },
            isShowTitle = "",
            action = remember(
                closeSheetListener
            ) {
                { closeSheetListener.invoke() }
            }
        )
    }
}
