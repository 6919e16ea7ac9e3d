/*
 * Shows a Material 3 date picker bound to a caller-owned DatePickerState, followed by a full-width
 * confirm button, inside a padded, scrollable column. The picker writes the selection into the
 * state, and the button only invokes onConfirmClickListener, so the caller reads the chosen date
 * from that same state.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState

import dimens.Dimens

import app.color.Color2

import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius

/**
 * DatePicker and DatePickerState are experimental in Material 3, so this opt-in is required to
 * call them.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun DatePickerComposeUi(
    state: DatePickerState,
    onConfirmClickListener: () -> Unit,
) {
    // Padding covers the sides and bottom only, and vertical scrolling keeps the button reachable
    // when the calendar does not fit the available height.
    Column(
        Modifier
            .padding(
                end = Dimens.defaultSpacing,
                start = Dimens.defaultSpacing,
                bottom = Dimens.defaultSpacing
            )
            .semantics { isContainer = true }
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        val selectedDayContainerColor = Color2.primary().value
        // With the title, headline and mode toggle removed, only the calendar grid shows, and the
        // user cannot switch to text input.
        DatePicker(
            state = state,
            title = null,
            headline = null,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                containerColor = Color2.surface().value,
                selectedYearContainerColor = Color2.primary().value,
                selectedDayContainerColor = selectedDayContainerColor,
            ),
        )
        // This is an empty spacer whose top padding adds one defaultSpacing of gap between the
        // picker and the button.
        Spacer(modifier = Modifier.padding(top = Dimens.defaultSpacing))
        // The "confirm" test tag lets UI tests find this button.
        MafButtonImpl().defaultButton(
            buttonSize = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.defaultSpacing)
                .testTag("confirm"),
            buttonColor = ButtonColorImpl().primaryColor(),
            enabled = true,
            borderStroke = ButtonBorderStroke.withColor(Color2.primary()),
            buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius),
            buttonClickListener = onConfirmClickListener,
            contentPadding = PaddingValues(Dimens.defaultSpacing)
        ) {

        }
    }
}
