/*
 * Draws a group of cart entries as a bundle badge stacked above a tinted, rounded row with one
 * shipmentItemView per entry. The public composable skips groups with no entries. Otherwise it
 * builds a Column holding the private badge, then the item row. Test tags in that Column are
 * exposed as resource IDs. Per-entry fields fall back to defaults when absent: a missing product
 * gives an empty thumbnail URL and a false weight flag, and a null freebie flag becomes false.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.cart.entry.CartEntryGroup
import app.color.Color2
import app.extensions.orFalse
import app.impression.localizedStringResource
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

/**
 * Draws a pill holding the bundle icon and the localized bundle label, spaced apart by
 * spacingIcon.
 */
@Composable
private fun BundleBadge(){



            // The corners are deliberately uneven: topStart and bottomEnd use spacingDefault,
            // while topEnd and bottomStart use spacingCompact.
            Row(
                modifier = Modifier
                    .background(
                        color = Color2.badgeBackground().value,
                        shape = RoundedCornerShape(
                            topStart = AppColors.spacingDefault(),
                            topEnd = AppColors.spacingCompact(),
                            bottomEnd = AppColors.spacingDefault(),
                            bottomStart = AppColors.spacingCompact()
                        )
                    )
                    .padding(horizontal = AppColors.paddingMedium(), vertical = AppColors.spacingCompact()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppColors.spacingIcon())
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_bundle),
                    contentDescription = "",
                )

                // Styled with the regular font weight and labelColor, and tagged "bundle_label" so
                // UI tests can find it.
                Text(
                    text = localizedStringResource(R.string.bundle),
                    modifier = Modifier.testTag("bundle_label"),
                    style = TextStyleBuilderImpl()
                        .withFontDetail(
                            FontFamilyBuilder().regular().build()
                        )
                        .withColor(Color2.labelColor())
                        .build()
                )
            }
}

/**
 * The opt-in is required because testTagsAsResourceId in the semantics block below is marked
 * experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShipmentItemGroupView(
    cartEntryGroup: CartEntryGroup,
    isEditable: Boolean,
) {
    // An empty group draws nothing at all, including no badge.
    if (cartEntryGroup.entries.isEmpty()) return

    Column(
        modifier = Modifier
            .semantics {
                // Makes testTag values in this subtree, such as "bundle_item_group_view", visible
                // to UI Automator as resource IDs.
                testTagsAsResourceId = true
            }
            .testTag("bundle_item_group_view")
    ) {
        // The badge is placed first so it sits directly above the item row in the Column.
        BundleBadge()
        // topStart is left out of the shape, so it keeps RoundedCornerShape's default of zero and
        // stays square beneath the badge. The other three corners use spacingDefault, and the
        // background is groupBackground at 30% alpha. Every entry is laid out in this single row,
        // with isEditable passed unchanged to each item.
        Row(
            modifier = Modifier
                .background(
                    color = Color2.groupBackground().withAlpha(0.3f).value,
                    shape = RoundedCornerShape(
                        topEnd = AppColors.spacingDefault(),
                        bottomEnd = AppColors.spacingDefault(),
                        bottomStart = AppColors.spacingDefault()
                    )
                )
                .padding(
                    horizontal = AppColors.paddingLarge(),
                    vertical = AppColors.paddingMedium()
                ),
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacingDefault()),
        ) {
            // Items
            cartEntryGroup.entries.forEach { entry ->
                shipmentItemView(
                    productThumbnailUrl = entry.product?.productThumbnailUrl ?: "",
                    quantity = entry.quantity,
                    isWeightBased = entry.product?.mSoldByWeight.orFalse(),
                    isEditable = isEditable,
                    isFreebie = entry.isFreebie.orFalse()
                )
            }
        }
    }
}
