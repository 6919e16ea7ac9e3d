/*
 * Draws the caret-down icon for the nationality field as a tappable Compose Icon. Each composition
 * loads the painter and remembers one interaction source for the ripple. It builds a
 * NationalityClickLambda from the stored use case and selector and uses it as the click handler.
 * The ripple colour and the tint both come from Color2.colors.iconColor.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.color.Color2
import com.cysanex.designsystem.R
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase

internal class RegistrationContentLambda20(
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val nationalitySelector: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val suppPainter = painterResource(R.drawable.ic_caret_down_thin)
        // Remembered so that the same interaction source, and with it the press state driving the
        // ripple, survives recomposition instead of being recreated each time.
        val suppInteractionSource = remember { MutableInteractionSource() }
        val suppNationalitySelector = this.nationalitySelector
        val suppFieldValidationUseCase = this.fieldValidationUseCase
        // The content description is the fixed string nationality, which accessibility services
        // read out.
        Icon(
            suppPainter,
            "nationality",
            modifier = Modifier.clickable(
                suppInteractionSource,
                rememberRipple(color = Color2.colors.iconColor),
                onClick = NationalityClickLambda(suppFieldValidationUseCase, suppNationalitySelector)
            ),
            tint = Color2.colors.iconColor
        )
    }
}
