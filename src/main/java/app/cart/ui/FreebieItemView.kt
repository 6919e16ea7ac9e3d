/*
 * Renders one cart entry as a free-gift card. A badge label sits at the top, then a row holds the
 * product image and, beside it, the title with a gift icon and a fixed congratulations message.
 * All product data comes from the CartEntry. A null product gives empty text and image strings,
 * and its nullable flags go through toBooleanOrFalse, so the card still lays out when product data
 * is absent. Each part carries a test tag so UI tests can locate it.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.picker.toBooleanOrFalse
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry

/**
 * The opt-in is needed for testTagsAsResourceId, which Compose UI marks with this experimental
 * annotation.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FreebieItemView(cartEntry: CartEntry) {
    // Setting testTagsAsResourceId on the outer Column lets the nested tags, such as
    // "freebie_label" and "product_image", be exposed as resource ids. The rounded background
    // covers the whole card.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("freebie_item")
            .background(color = Color2.getValue().getValue(), shape = RoundedCornerShape(AppColors.cornerRadius()))
    ) {
        // The badge shape uses cornerRadius on topStart and bottomEnd but spacingSmall on topEnd
        // and bottomStart, which gives it asymmetric corners. The background comes before the
        // padding in the chain, so the colored area includes the padding around the text.
        Text(
            text = composeStringResource(id = R.string.freebie_label),
            modifier = Modifier
                .testTag("freebie_label")
                .background(
                    color = Color2.badgeBackground().getValue(),
                    shape = RoundedCornerShape(
                        topStart = AppColors.cornerRadius(),
                        topEnd = AppColors.spacingSmall(),
                        bottomEnd = AppColors.cornerRadius(),
                        bottomStart = AppColors.spacingSmall()
                    )
                )
                .padding(horizontal = AppColors.labelPadding(), vertical = AppColors.spacingSmall()),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().styles().badge())
                .withColor(Color2.getValue())
                .build()
        )

        // The Row has no start padding because the image's own horizontal padding supplies the gap
        // on that side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppColors.spacingSmall(),
                    end = AppColors.spacingLarge(),
                    bottom = AppColors.spacingLarge()
                )
        ) {
            // The nullable flags go through toBooleanOrFalse rather than being passed straight to
            // the image.
            ProductImageView(
                modifier = Modifier
                    .testTag("product_image")
                    .padding(horizontal = AppColors.imagePadding()),
                image = cartEntry.product?.thumbnailImage ?: "",
                isExpress = toBooleanOrFalse(cartEntry.product?.isExpressProduct),
                isOutOfStock = toBooleanOrFalse(cartEntry.outOfStock)
            )

            // weight(1f) gives the text column all the width left after the image and its padding.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = cartEntry.product?.productTitle ?: "",
                        modifier = Modifier.testTag("product_title"),
                        style = TextStyleBuilderImpl()
                            .withFontDetail(FontFamilyBuilder().styles().title())
                            .build()
                    )
                    // The weighted Spacer takes up the free width, so the gift icon is pushed to
                    // the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    // align(Alignment.Top) overrides the row's CenterVertically for the icon
                    // alone, so the icon stays at the top when the title wraps onto several lines.
                    Image(
                        modifier = Modifier
                            .testTag("gift_icon")
                            .size(AppColors.iconSize())
                            .align(Alignment.Top),
                        painter = painterResource(R.drawable.ic_gifts),
                        contentDescription = ""
                    )
                }

                // This message comes from a fixed string resource and not from the cart entry, so
                // every freebie card shows the same text.
                Text(
                    text = composeStringResource(id = R.string.freebie_congrats_message),
                    modifier = Modifier
                        .testTag("congratulations_title")
                        .padding(bottom = AppColors.spacingMedium()),
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().styles().body())
                        .build()
                )
            }
        }
    }
}
