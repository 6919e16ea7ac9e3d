/*
 * Draws the localized sponsored label as start-aligned text that wraps to its content height. It
 * is padded with the app's horizontal spacing at the start and its vertical spacing above and
 * below. CriteoBanner places it above the banner image when isSponsored is set.
 */
package app.ads.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.impression.composeStringResource
import com.cysanex.base.R
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

@Composable
fun SponsoredTitle() {
    // The text style is rebuilt on each recomposition from the font family's detail.
    androidx.compose.material.Text(
        modifier = Modifier.padding(
            start = AppColors.horizontalSpacing(),
            top = AppColors.verticalSpacing(),
            bottom = AppColors.verticalSpacing()
        ).wrapContentHeight(),
        text = composeStringResource(R.string.sponsored),
        textAlign = TextAlign.Start,
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().detail()).build()
    )
}
