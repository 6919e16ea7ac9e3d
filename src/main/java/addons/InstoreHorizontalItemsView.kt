/*
 * Shows a horizontal strip of add-on products driven by a state flow of loading, success and error
 * resources. HorizontalRowWithClickableItems draws a header with a view-all link, then collects
 * the flow: loading shows shimmer placeholders from LoadingView, success fills a LazyRow with
 * ItemView cells, and error hides the whole strip. ItemView combines the two private helpers into
 * one unavailable flag that dims the cell and swaps the add button for a red status label. The
 * view-all link hands back the list kept from a successful emission.
 */
package addons

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui.AppColors
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.GarriRixUiResponse
import dimens.AppDimens
import app.font.FontFamilyBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import app.ftg.cart.FtgNavigator
import app.color.Color2
import app.impression.localizedString
import app.typography.TextStyleBuilderImpl

@Composable
fun HorizontalRowWithClickableItems(
    dataStream: MutableStateFlow<Resource<List<GarriRixItem>>>,
    onItemClick: (GarriRixItem) -> Unit,
    onViewAllClick: (List<GarriRixItem>?) -> Unit,
) {

    // Starts true and is only ever set false, on an error. Once false, the header and the flow
    // collection inside this block stop composing, and nothing here sets it back.
    var showContent by remember { mutableStateOf(true) }
    // first non-empty list shown in the row, handed to the "view all" callback
    var potentialList by remember { mutableStateOf<List<GarriRixItem>?>(null) }
    if (showContent)
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.horizontalPadding)
                .background(AppColors.cardBackground())
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = AppDimens.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = localizedString(R.string.ftg_add_ons),
                    Modifier.wrapContentWidth(),
                    color = AppColors.textPrimary(),
                    style = TextStyleBuilderImpl().font(FontFamilyBuilder().build().headline()).build()
                )

                Spacer(
                    Modifier
                        .weight(1f)
                )
                Text(
                    text = localizedString(R.string.ftg_view_all),
                    Modifier
                        .wrapContentWidth()
                        .clickable {
                            // Receives null if no success has arrived yet, for example when tapped
                            // while the shimmer is still showing.
                            onViewAllClick.invoke(potentialList)
                        },
                    color = AppColors.textLink(),
                    style = TextStyleBuilderImpl().font(FontFamilyBuilder().build().link()).build()
                )
            }
            Spacer(
                modifier = Modifier
                    .height(AppDimens.verticalSpacing)
            )
            // Collection lives inside the showContent branch, so later emissions are observed only
            // while the strip is visible.
            val collectAsState = dataStream.collectAsState()
            collectAsState.value?.let {
                // Any other resource state falls to the empty branch and draws nothing below the
                // header.
                when (it) {
                    is Resource.Loading -> {
                        LoadingView()
                    }

                    is Resource.Success -> {
                        LazyRow(Modifier, state = rememberLazyListState()) {
                            // Cells are built by index into the emitted list, one ItemView per
                            // entry.
                            items(it.data.size) { i ->
                                ItemView(
                                    item = it.data[i],
                                    onItemClick = onItemClick,
                                )
                            }
                            // The list is replaced only while the stored one is null or empty. For
                            // example, a success with 0 items stores an empty list, a following
                            // success with 3 items replaces it, and a later one with 5 items
                            // leaves the 3-item list in place.
                            if (potentialList.isNullOrEmpty()) {
                                potentialList = it.data
                            }
                        }
                    }

                    is Resource.Error -> {
                        // Writing this state during composition schedules a recomposition in which
                        // the showContent check fails, so the header and link disappear along with
                        // the row.
                        showContent = false
                    }

                    else -> {}
                }

            }
        }


}

@Composable
fun ItemView(item: GarriRixItem, onItemClick: (GarriRixItem) -> Unit) {
    // Null when the product or its images are missing; the placeholder drawable is then used for
    // both the loading and the error painter.
    val thumbnailUrl: String? = item.product?.images?.thumbnailUrl
    // The item counts as unavailable if either check is true. Both helpers return false for a null
    // product, so an item without product data is drawn as available.
    val isOutOfStock = isProductOutOfStock(item.product) ||
            isCategoryInactive(item.product)
    Column(
        Modifier
            .wrapContentWidth()
            .padding(horizontal = AppDimens.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 95 dp circle matches the 95 dp name width and the shimmer cell size, so placeholders
        // and real cells line up.
        Box(
            Modifier
                .size(95.dp)
                .background(AppColors.thumbnailBackground(), CircleShape)
        ) {
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ftg_ic_product_thumbnail_placeholder),
                error = painterResource(id = R.drawable.ftg_ic_product_thumbnail_placeholder),
                contentScale = ContentScale.FillBounds,
                alpha = if (isOutOfStock) 0.2f else 1.0f
            )
            // The overlay and the add button are exclusive. The add image is the only clickable
            // element in a cell, so unavailable items cannot trigger onItemClick.
            if (isOutOfStock) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(AppDimens.overlayHeight)
                        .background(
                            Color2.current().overlayBackground(),
                            RoundedCornerShape(AppDimens.horizontalPadding)
                        )
                        .align(Alignment.BottomEnd)
                ) {
                    // Out of stock takes precedence. Otherwise the item is here only because its
                    // category is inactive, so the label shows the slot built from the product's
                    // category start and close times.
                    Text(
                        text = if (isProductOutOfStock(item.product)) localizedString(R.string.ftg_out_of_stock) else
                            FtgNavigator.formatSlotTime(LocalContext.current,
                                item.product?.startCategoryTime, item.product?.closeCategoryTime),
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(AppDimens.textPadding)
                            .align(Alignment.Center),
                        color = Color.Red,
                        style = TextStyleBuilderImpl().font(FontFamilyBuilder().build().caption()).build()
                    )

                }
            } else
                Image(
                    painter = painterResource(id = R.drawable.ic_add_item),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = AppDimens.smallSpacing)
                        .align(Alignment.BottomEnd)
                        .clickable { onItemClick.invoke(item) }
                )
        }
        Spacer(Modifier.height(AppDimens.verticalSpacing))

        // The width is fixed to match the thumbnail, so long names wrap to two lines and are then
        // cut with an ellipsis.
        Text(
            text = item.product?.name ?: "",
            modifier = Modifier
                .width(95.dp)
                .wrapContentHeight()
                .padding(AppDimens.textPadding),
            color = if (isOutOfStock) AppColors.textPrimary().copy(alpha = 0.2f) else AppColors.textPrimary(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyleBuilderImpl().font(FontFamilyBuilder().build().body()).build()
        )
    }

}

/**
 * Four fixed shimmer cells stand in for the real items while the resource is loading.
 */
@Composable
fun LoadingView() {
    LazyRow {
        repeat(4) {
            item {
                ShimmerEffectAnimation()
            }
        }
    }
}

@Composable
private fun ShimmerEffectAnimation() {
    // The middle stop is fainter than the two ends, which gives a light band between darker edges.
    val shimmerColors = listOf(
        AppColors.shimmerBase().copy(alpha = 0.9f),
        AppColors.shimmerBase().copy(alpha = 0.3f),
        AppColors.shimmerBase().copy(alpha = 0.9f)
    )

    // Each shimmer cell creates its own transition, so the four placeholders animate independently
    // but in step because they share the same spec.
    val transition = rememberInfiniteTransition()

    // The value runs linearly from 0 to 2000 in one second and then restarts, so at 500 ms it is
    // 1000.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 2000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing))
    )

    // The start stays fixed at (200, 200) while the end moves along the diagonal. At 500 ms the
    // gradient spans (200, 200) to (1000, 1000), which sweeps the band across the 95 dp shapes.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(200f, 200f),
        end = Offset(
            x = translateAnim.value,
            y = translateAnim.value
        )
    )

    ShimmerView(brush)
}

/**
 * Copies ItemView's layout, a 95 dp circle then a 95 dp wide bar, painted with the shared moving
 * brush instead of an image and text.
 */
@Composable
fun ShimmerView(brush: Brush) {
    Column(
        Modifier
            .wrapContentWidth()
            .padding(horizontal = AppDimens.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier
                .size(95.dp)
                .background(brush, CircleShape)
        )
        Spacer(Modifier.height(AppDimens.verticalSpacing))
        // The Spacer is used as a rounded bar standing in for the product name. It is clipped
        // before its background is drawn, so the brush respects the corners.
        Spacer(
            modifier = Modifier
                .height(AppDimens.shimmerLineHeight)
                .width(95.dp)
                .clip(RoundedCornerShape(AppDimens.smallSpacing))
                .background(brush)
        )
    }
}

/**
 * The elvis return yields false when the product or its flag is null, so only an explicit false
 * flag marks the category inactive.
 */
private fun isCategoryInactive(product: GarriRixUiResponse?): Boolean {
    val categoryActive = product?.isCategoryActive ?: return false
    return !categoryActive
}

/**
 * A null product or null flag counts as in stock.
 */
private fun isProductOutOfStock(product: GarriRixUiResponse?): Boolean {
    return product?.isOutOfStock ?: false
}
