/*
 * Holds one shared composable lambda for default button content. It is a Text showing the replace
 * string resource, styled with a font from FontFamilyBuilder and the text color from Color2.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.Composable
import buttons.ButtonScope
import app.color.Color2
import com.cysanex.base.R
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import textui.Text

internal object ComposableSingletons {
   public val defaultButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.replace),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().create().fontDetail())
                .withColor(Color2.textColor())
                .build(),
        )
    }
}
