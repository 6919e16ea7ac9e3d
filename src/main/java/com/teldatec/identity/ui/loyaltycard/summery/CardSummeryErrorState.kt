/*
 * Builds the error row for the card summary: an info icon followed by a message, both in the same
 * colour. CreateErrorUI draws that row for any message and colour. RewardCalErrorState wraps it in
 * a full-width padded box and passes it the loading-error string and the error colour.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.color.Color2
import com.cysanex.designsystem.R
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.icons.IconSize
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl

@Composable
fun CreateErrorUI(modifier: Modifier? = Modifier, errorMsg: String, color: Color2) {
    // A null modifier is replaced by the plain Modifier, so passing null lays out the row with no
    // extra sizing or padding.
    Row(
        modifier = modifier ?: Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconBuilder()
            .setPainter(painterResource(id = R.drawable.ic_info_thick))
            .setTintColor(color)
            .setIconSize(IconSize.Size20.instance)
            .buildIcon()

        // Start padding of iconTextSpacing keeps the message apart from the size-20 icon.
        Text(
            text = errorMsg,
            modifier = Modifier.padding(start = AppColors.iconTextSpacing),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().medium())
                .withColor(color)
                .build(),
        )
    }
}

@Composable
fun RewardCalErrorState() {
    val top = AppColors.defaultSpacing
    val bottom = AppColors.bottomSpacing
    // Both horizontal sides use defaultSpacing; only the bottom differs, using bottomSpacing.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppColors.defaultSpacing, top, AppColors.defaultSpacing, bottom)
    ) {
        CreateErrorUI(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(AppColors.defaultSpacing),
            composeStringResource(com.teldatec.identity.R.string.text_loading_error), Color2.error
        )
    }
}
