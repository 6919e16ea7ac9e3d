/*
 * Draws a promo message as a card holding animated text. The card fills the available width inside
 * a horizontally centered Row. It takes its test tags, resource-id flag and elevation from
 * PromoMessageStrings, while spacing and corner sizes come from AppColors and colors come from
 * Color2.
 */
package app.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.font.FontFamilyBuilder
import app.ui.AppColors
import app.typography.TextStyleBuilderImpl
import ui.swing.SwingAnimationText

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PromoMessageView(
	promoMessageText: String
) {
    Row(
        horizontalArrangement = Arrangement.Center
    ) {
		Card(
			modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight()
				.testTag(
					PromoMessageStrings.getParentTestTag
				)
				.semantics {
					// Setting this on the card's semantics exposes the test tags in its subtree as
					// resource ids, so tests that look up views by resource id can find the card
					// and its text.
					testTagsAsResourceId =
						PromoMessageStrings.isTestTagsAsResourceIdEnabled
				},
			shape = RoundedCornerShape(
				topStart = AppColors.cornerRadius(),
				topEnd = AppColors.innerSpacing(),
				bottomEnd = AppColors.cornerRadius(),
				bottomStart = AppColors.innerSpacing()
			),
			backgroundColor = Color2.palette().cardBackground(),
			elevation = PromoMessageStrings.getElevationDp.dp
		) {
			SwingAnimationText(
				modifier = Modifier
					.padding(
						horizontal = AppColors.textPadding(),
						vertical = AppColors.innerSpacing()
					)
					.testTag(
						PromoMessageStrings.getAnimatedTextTestTag
					),
				text = promoMessageText,
				style = TextStyleBuilderImpl()
					.withFontDetail(
						FontFamilyBuilder().family().fontDetail()
					)
					.withColor(
						Color2.textColor()
					)
					.build()
			)
		}
    }
}
