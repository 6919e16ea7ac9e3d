/*
 * Holds the content for the essad success screen as a lambda that takes padding. The lambda lays
 * out a full-size column on the surface background, centred horizontally, with the logo, a success
 * header and a subtitle that carries the card discount, then a second subtitle line below them.
 */
package com.teldatec.identity.ui.essad.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.color.Color2
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.R
import com.teldatec.identity.ui.lib.MafImageHeaderSubHeaderUI
import com.teldatec.identity.ui.lib.MafText
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl

/**
 * Keeps the screen's content lambda as one shared value, so every use refers to the same instance.
 */
internal object ComposableSingletons {
    internal object EssadSuccessScreenKt {
        /**
         * The background comes before both paddings, so it also fills the padded area; the given
         * contentPadding is applied first, then horizontal screen padding inside it.
         */
        val lambda1: @Composable (PaddingValues) -> Unit = { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color2.surfaceColors.background)
                    .padding(contentPadding)
                    .padding(horizontal = AppColors.screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A non-null discount from getEssadCardDiscount is turned into text with a percent
                // sign, so 15 becomes "15%", and passed as the only format argument of the first
                // subtitle; when it is null, an empty string is passed instead.
                MafImageHeaderSubHeaderUI(
                    Modifier.padding(top = AppColors.headerTopPadding),
                    R.drawable.ic_fendetra_logo,
                    AppColors.imageWidth,
                    AppColors.imageHeight,
                    R.string.cd_fendetra_linked_success,
                    composeStringResource(R.string.str_success_msg),
                    composeFormattedStringResource(
                        R.string.subtitle_str_essad_susscess1,
                        *arrayOf<Any>(FeatureToggleHelperImp.getEssadCardDiscount()?.let { "$it%" } ?: ""),
                    ),
                )
                // The second subtitle sits below the header block, separated by a top padding
                // equal to the screen padding, and uses the headline style from a newly built font
                // family.
                MafText(
                    Modifier.padding(top = AppColors.screenPadding),
                    R.string.subtitle_str_essad_susscess2,
                    style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().headline()).build(),
                )
            }
        }
    }
}
