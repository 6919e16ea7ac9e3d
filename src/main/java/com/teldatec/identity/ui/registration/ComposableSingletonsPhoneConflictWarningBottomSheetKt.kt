/*
 * Holds two shared composable button labels for the phone-conflict bottom sheet: continue_to_use
 * in white and cancel_to_change in the secondaryText colour. Both use the button font and the same
 * text alignment. As object fields they are created once, and every reader shares the same lambda
 * instance.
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

object ComposableSingletonsPhoneConflictWarningBottomSheetKt {

    @JvmField
    val lambda1: @Composable n0_2.() -> Unit = {
        y3_2.b(
            text = composeStringResource(id = R.string.continue_to_use),
            textAlign = j_2.h(j_2.b.a()),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().buttonFont())
                .withColor(Color2.white())
                .build()
        )
    }

    /**
     * Differs from lambda1 only in its string resource and its colour, secondaryText instead of
     * white.
     */
    @JvmField
    val lambda2: @Composable n0_2.() -> Unit = {
        y3_2.b(
            text = composeStringResource(id = R.string.cancel_to_change),
            textAlign = j_2.h(j_2.b.a()),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().buttonFont())
                .withColor(Color2.secondaryText())
                .build()
        )
    }
}
