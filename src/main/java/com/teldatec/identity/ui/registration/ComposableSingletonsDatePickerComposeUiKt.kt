/*
 * Holds one composable lambda that shows the btn_title_confirm string in the button font and
 * white. Because it is a JvmField on an object, every reader gets the same lambda instance rather
 * than a fresh one each time it is read.
 */
package com.teldatec.identity.ui.registration

import a4.j_2
import androidx.compose.runtime.Composable
import app.color.Color2
import com.teldatec.identity.R
import app.font.FontFamilyBuilder
import j1.n0_2
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import u1.y3_2

object ComposableSingletonsDatePickerComposeUiKt {

    @JvmField
    val lambda1: @Composable n0_2.() -> Unit = {
        y3_2.b(
            text = composeStringResource(id = R.string.btn_title_confirm),
            textAlign = j_2.h(j_2.b.a()),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().buttonFont())
                .withColor(Color2.white())
                .build()
        )
    }
}
