/*
 * Provides two shared composables for the registration screen: the register button label, in white
 * button-font text, and a 24-size flag icon for the selected country. The flag is looked up each
 * time the lambda runs, from the country that loadSelectedCountry returns for the current context.
 */
package com.teldatec.identity.ui.registration

import a4.j_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.color.Color2
import com.teldatec.identity.R
import app.country.CountryConfigManager
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.icons.IconSize
import j1.n0_2
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import u1.y3_2

object ComposableSingletonsRegistrationComposeUIKt {

    @JvmField
    val lambda1: @Composable n0_2.() -> Unit = {
        y3_2.b(
            text = composeStringResource(id = R.string.register),
            textAlign = j_2.h(j_2.b.a()),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().buttonFont())
                .withColor(Color2.white())
                .build()
        )
    }

    /**
     * Unlike lambda1, this lambda has no receiver. It reads LocalContext because both the country
     * lookup and getFlagIcon need a Context. getFlagIcon returns a nullable resource id, and run
     * calls painterResource only when an id is present.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        val context = LocalContext.current

        // Flag of the selected country, falling back to flag_ae when none is found
        IconBuilder()
            .setPainter(
                painter = getFlagIcon(
                    CountryConfigManager.loadSelectedCountry(context).code,
                    context
                )?.run { painterResource(id = this) }
                    ?: painterResource(id = R.drawable.flag_ae)
            )
            .setIconSize(IconSize.Size24.instance)
            .buildIcon()
    }
}
