/*
 * Renders a possibly null card number as regular-font text, showing an empty string when the
 * number is null.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl

@Composable
fun CardNumberText(cardNumber: String?) {
    // Modifier.size fixes both the width and the height to the default spacing value.
    Text(
        text = cardNumber ?: "",
        modifier = Modifier.size(AppColors.defaultSpacing),
        style = TextStyleBuilderImpl().setFont(FontFamilyBuilder().build().regular).build(),
    )
}
