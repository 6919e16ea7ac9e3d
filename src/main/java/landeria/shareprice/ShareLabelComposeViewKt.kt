/*
 * Shows a dark red share-price badge for products whose SharePriceState is not NO_SHARE_PRODUCT.
 * Both ShareLabelComposeView overloads get the label text from SharePriceHelper and render
 * ShareBadgeLabel only when that text is not blank. One overload reads a MutableState, and the
 * other takes a plain state value plus a tiny-size choice.
 */
package landeria.shareprice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.label.LabelTextVariant
import app.label.LabelVariant
import app.label.MafLabelImpl
import app.ui.AppColors
import com.cysanex.base.feature.sharePrice.SharePriceHelper
import com.cysanex.base.feature.sharePrice.SharePriceState

@Composable
fun ShareBadgeLabel(shareLabelText: String, isTiny: Boolean = false) {
     // isTiny picks TinyLabel over XXSmallLabel, and both get the same colours, text and spacing.
     if(isTiny) {
        MafLabelImpl.TinyLabel(LabelVariant.DarkRedLabelVariant,
            LabelTextVariant.WhiteLabelTextVariant,
            shareLabelText,
            AppColors.spacingSmall(),
            AppColors.spacingLarge(),
            AppColors.spacingLarge(),
            AppColors.spacingSmall())
    } else {
        MafLabelImpl.XXSmallLabel(LabelVariant.DarkRedLabelVariant,
            LabelTextVariant.WhiteLabelTextVariant,
            shareLabelText,
            AppColors.spacingSmall(),
            AppColors.spacingLarge(),
            AppColors.spacingLarge(),
            AppColors.spacingSmall())
    }
}


@Composable
fun ShareLabelComposeView(
    sharePriceState: MutableState<SharePriceState>,
) {
    // remember keeps one derivedStateOf, which re-reads sharePriceState.value and recomputes only
    // when it changes.
    val shareText by remember { derivedStateOf {
        if (sharePriceState.value != SharePriceState.NO_SHARE_PRODUCT) {
            SharePriceHelper.getShareText(sharePriceState.value)
        } else ""
    } }
    if (shareText.isNotBlank())
        ShareBadgeLabel(shareText)
}
@Composable
fun ShareLabelComposeView(
    sharePriceState: SharePriceState,
    isTiny: Boolean = false
) {
    // Keyed on sharePriceState, so a new value rebuilds the derived text.
    val shareText by remember(sharePriceState) { derivedStateOf {
        if (sharePriceState != SharePriceState.NO_SHARE_PRODUCT) {
            SharePriceHelper.getShareText(sharePriceState)
        } else ""
    } }
    if (shareText.isNotBlank())
        ShareBadgeLabel(shareText, isTiny)
}
