/*
 * Renders a calendar icon tinted with the palette icon color, whose click handler is a
 * DobFieldClick built from the validation use case and date picker listener passed in. The
 * composable keeps no state of its own apart from a remembered interaction source.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.teldatec.identity.R
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import app.ui.AppColors

// Calendar icon that opens the date picker for the date of birth field.
@Composable
internal fun DobFieldContent(
    fieldValidationUseCase: RegistrationValidationUseCase,
    datePickerListener: () -> Unit,
) {
    // The ripple uses the same iconColor as the tint. The interaction source is remembered so
    // recomposition reuses one instance instead of making a new one on each pass.
    Icon(
        painter = painterResource(id = R.drawable.ic_calendar_thin),
        contentDescription = "dob",
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(color = AppColors.palette().iconColor),
            onClick = DobFieldClick(
                fieldValidationUseCase = fieldValidationUseCase,
                datePickerListener = datePickerListener,
            ),
        ),
        tint = AppColors.palette().iconColor,
    )
}
