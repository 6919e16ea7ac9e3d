/*
 * Draws one horizontal row of three radio buttons for choosing a title, with each button backed by
 * a TitleConstants value and given its own test tag. All three share the same selectedButton
 * state, so the button whose data matches that state shows as chosen. Clicks go straight to
 * onClickListener, so the caller decides whether and how the selection changes. isError switches
 * the colours of all three buttons at once.
 */
package com.teldatec.identity.ui.registration.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.impression.composeStringResource
import app.ui.AppColors
import com.teldatec.identity.R
import com.teldatec.identity.domain.registration.TitleConstants
import designsystem.radiobutton.RadioButtonColor
import designsystem.radiobutton.RadioButtonsImpl

@Composable
fun TitleRadioGroup(
    selectedButton: MutableState<String>,
    onClickListener: (String) -> Unit,
    isError: Boolean = false
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Inside the Row, the weights 32, 32 and 36 split the width left after the spacers in
        // those proportions, so the third button, whose label is longer, gets slightly more room.
        RadioButtonsImpl.RadioButtonWidget(
            modifier = Modifier
                .weight(32f)
                .testTag("rb_mr"),
            selectedId = selectedButton,
            description = composeStringResource(R.string.mr),
            data = TitleConstants.Mr.value,
            radioButtonColor = RadioButtonColor().getColor(isError = isError),
            onClickListener = onClickListener
        )
        // The end padding gives this otherwise empty Spacer a width, which keeps a fixed gap
        // between neighbouring buttons.
        Spacer(modifier = Modifier.padding(end = AppColors.horizontalSpacing))
        RadioButtonsImpl.RadioButtonWidget(
            modifier = Modifier
                .weight(32f)
                .testTag("rb_mrs"),
            selectedId = selectedButton,
            description = composeStringResource(R.string.mrs),
            data = TitleConstants.Mrs.value,
            radioButtonColor = RadioButtonColor().getColor(isError = isError),
            onClickListener = onClickListener
        )
        Spacer(modifier = Modifier.padding(end = AppColors.horizontalSpacing))
        RadioButtonsImpl.RadioButtonWidget(
            modifier = Modifier
                .weight(36f)
                .testTag("rb_ms"),
            selectedId = selectedButton,
            description = composeStringResource(R.string.miss_or_ms),
            data = TitleConstants.MissOrMs.value,
            radioButtonColor = RadioButtonColor().getColor(isError = isError),
            onClickListener = onClickListener
        )
    }
}
