/*
 * Draws the eye icon on a password field and switches the field between masked and visible when
 * the icon is tapped. The masking flag is a MutableState shared with the caller, so this icon and
 * any composable reading the same state recompose together when the flag flips.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.ThemeColors
import com.jalladex.carrefouruae.landeria.R

class PasswordVisibilityIcon(
    private val passwordMaskedType: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // A true value means the password is masked, so the masked-eye drawable is shown while the
        // text is hidden.
        val icon = if (passwordMaskedType.value) {
            painterResource(R.drawable.ic_masked_input_eye_thin)
        } else {
            painterResource(R.drawable.ic_unmasked_input_eye_thin)
        }
        // The interaction source is remembered so the same one survives recomposition and the
        // ripple keeps tracking presses.
        val interactionSource = remember { MutableInteractionSource() }
        Icon(
            painter = icon,
            contentDescription = "show password",
            tint = ThemeColors.current().iconTint,
            modifier = Modifier.clickable(
                indication = ripple(color = ThemeColors.current().iconTint),
                interactionSource = interactionSource,
                onClick = {
                    passwordMaskedType.value = !passwordMaskedType.value
                },
            ),
        )
    }
}
