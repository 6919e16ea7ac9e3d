/*
 * Renders a horizontal strip of recommended products under a header, with each product shown as a
 * clickable white rounded card holding its first image and a one-line title.
 * RecommendedProductsView is the public entry point: it draws the header and hands the list and
 * click callback to SetRecommendedProductsList, which lays out one RecommendedProductListItem per
 * product in a LazyRow. The callback is passed down unchanged, so a tap on any card reports that
 * card's ProductItem to the caller.
 */
package app.recommendations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalladex.carrefour.instore.style.R
import model.ProductItem
import androidx.core.text.HtmlCompat
import app.ui.AppColors
import dimens.AppDimens
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource as stringResource
import app.typography.TextStyleBuilder

@Composable
fun RecommendedProductsView(
    productList: List<ProductItem>,
    productClicked: (ProductItem) -> Unit
) {

    // An empty list renders nothing at all, header included; otherwise the header and the row
    // share one full-width column painted with the screen background colour.
    if (productList.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppColors.surfaceColorScheme.screenBackgroundColor,
                    shape = RectangleShape
                ),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.item_related_to_scan),
                modifier = Modifier.padding(start = AppDimens.defaultPadding, top = 0.dp, end = 0.dp, bottom = 0.dp),
                style = TextStyleBuilder()
                    .fontDetail(FontFamilyBuilder().typography().body16Bold())
                    .color(AppColors.headerTextColor)
                    .build(),
            )
            // The same callback instance reaches every card, so the caller tells products apart
            // only by the ProductItem it receives.
            SetRecommendedProductsList(productList, productClicked)
        }
    }
}

@Composable
private fun SetRecommendedProductsList(
    productList: List<ProductItem>,
    productClicked: (ProductItem) -> Unit
) {
    // With unbounded set to true, the row measures its cards at their full height even when the
    // parent offers less vertical space, and centres the result vertically.
    LazyRow(
        modifier = Modifier
            .background(
                color = AppColors.surfaceColorScheme.screenBackgroundColor,
                shape = RectangleShape
            )
            .wrapContentHeight(align = Alignment.CenterVertically, unbounded = true),
        contentPadding = PaddingValues(AppDimens.defaultPadding),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
    ) {

        // No key is given, so items are identified by their position in the list rather than by
        // product.
        items(productList) { product ->
            RecommendedProductListItem(product, productClicked)
        }
    }
}

@Composable
private fun RecommendedProductListItem(product: ProductItem,
                                       onProductClicked: (ProductItem) -> Unit) {
    val shadowShape = RoundedCornerShape(AppDimens.cornerRadius)
    // The spot shadow is 20% black, while the ambient shadow stays fully black.
    val shadowColor = Color.Black.copy(alpha = 0.2f)
    // Modifier order matters: the shadow is drawn first in the rounded shape, clickable then wraps
    // the fixed itemSize box, and the white rounded background is painted inside that box, so the
    // tappable area matches the visible card.
    val itemModifier = Modifier
        .shadow(
            elevation = AppDimens.elevation,
            shape = shadowShape,
            ambientColor = Color.Black,
            spotColor = shadowColor
        )
        .clickable { onProductClicked(product) }
        .size(AppDimens.itemSize)
        .background(color = Color.White, shape = RoundedCornerShape(CornerSize(AppDimens.cornerRadius)))
    Box(
        modifier = itemModifier
    ) {

        Column(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only the first image link is used, and getOrNull returns null instead of throwing
            // when the list is empty. Because let is called without ?., a null URL is still passed
            // to AsyncImage, where Coil shows the icon_emptystate painter, the same one used while
            // loading and on failure.
            product.links?.recommendedProductsImages?.getOrNull(0)?.href.let { imageUrl ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(AppDimens.imageSize)
                        .align(Alignment.CenterHorizontally),
                    placeholder = painterResource(R.drawable.icon_emptystate),
                    error = painterResource(R.drawable.icon_emptystate),
                    alignment = Alignment.Center
                )
            }

            // A null name becomes an empty title; fromHtml strips tags and decodes entities, so "A
            // &amp; B" shows as "A & B", and toString drops any styling spans.
            val productTitle = product.name.let { name ->
                HtmlCompat.fromHtml(
                    name ?: "",
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString()
            }

            // The title is kept to one line and ends in an ellipsis when it is wider than the card
            // minus its side padding.
            Text(
                text = productTitle,
                modifier = Modifier
                    .padding(
                        start = AppDimens.defaultPadding,
                        top = AppDimens.itemSpacing,
                        end = AppDimens.defaultPadding,
                        bottom = 0.dp
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyleBuilder()
                    .fontDetail(FontFamilyBuilder().typography().body12Bold())
                    .color(AppColors.productNameTextColor)
                    .build()
            )
        }
    }
}
