/*
 * Renders a payment confirmation page in Jetpack Compose. The entry composable reads the
 * confirmation state, basket and barcode text from the view model, reads two feature configs, and
 * hands all of it to a stateless content composable. The content shows a shimmer placeholder while
 * the state code is 0. Otherwise it shows a header with an optional share row, an image or Lottie
 * animation, titles and a generated barcode card. Below that, a summary card lists the basket
 * items, with the configured starch bag item moved to the top and renamed. Prices are formatted
 * through an injected function, and the whole scrolling column supports pull-to-refresh driven by
 * the caller's isLoading flag and onRefresh callback.
 */
package app.payment.confirmation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.barcodeBorderColor
import colors.productImageBorderColor
import colors.productTextColor
import colors.shareIconTint
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R as FendeMexR
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.persistence.data.switchcountry.InstoreSocialShareURL
import com.jalladex.persistence.data.switchcountry.ScngStarchBag
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BarcodeGenerator
import app.ui.AppColors
import app.fonts.appFontFamily
import ui.price.DiscountView
import ui.price.PromoPriceViewContent
import ui.price.SharePriceViewContent
import app.impression.composeStringResource
import productscan.showProductImage
import app.typography.TextStyleBuilderImpl
import theme.ThemeColors
import typography.AppTypography
import instore.payment.FendeMexConfirmationViewModel

/**
 * Three-stop gray gradient whose ends are more opaque than its middle (alpha 0.6, 0.1, 0.6), so a
 * lighter band shows wherever the middle of the moving gradient falls.
 */
val shimmerBrushes: List<Color> =
    listOf(
        Color.Gray.copy(alpha = 0.6f),
        Color.Gray.copy(alpha = 0.1f),
        Color.Gray.copy(alpha = 0.6f)
    )

/**
 * Collects what the content needs from the view model and the feature configuration, then passes
 * it down; PriceFormatter::invoke is supplied as getItemPrice, so the item rows format prices
 * without referring to the formatter themselves.
 */
@Composable
fun ScngPaymentConfirmationScreen(
    paymentConfirmationViewModel: FendeMexConfirmationViewModel,
    imageIndex: Int = -1,
    storeName: String,
    isLoading: Boolean,
    shareNow: () -> Unit,
    onRefresh: () -> Unit,
) {
    val uiState = paymentConfirmationViewModel.getConfirmationState()
    val response = paymentConfirmationViewModel.getBasket()
    val barCode = paymentConfirmationViewModel.getTitle3()
    // Barcode of the starch bag item, read from the config under the key scng.starch_bag.config;
    // orEmpty() turns a missing config or field into an empty string, and updateList compares item
    // barcodes against this value.
    val starchBagBarcode =
        FeatureToggleHelperImp.getFeatureConfigDataModel(
            ScngStarchBag::class.java,
            "scng.starch_bag.config"
        )
            ?.starchBagBarcode.orEmpty()
    // Kept nullable: a missing config or field yields null, and the share row is drawn only when
    // this value is exactly true.
    val showShareIcon = FeatureToggleHelperImp.getFeatureConfigDataModel(
        InstoreSocialShareURL::class.java,
        "instore.social_share_url.config"
    )?.shouldShowShareIcon
    ScngPaymentConfirmationContent(
        uiState,
        response,
        barCode,
        starchBagBarcode,
        imageIndex,
        showShareIcon,
        isLoading,
        storeName,
        PriceFormatter::invoke,
        shareNow,
        onRefresh
    )
}

// Moves the starch bag item to the top of the list and gives it its localized name.
@Composable
private fun updateList(
    list: MutableList<BasketItems?>,
    starchBarCode: String
): List<BasketItems?> {
    // find returns only the first match, so if several items share the starch barcode only that
    // one is moved; with no match the list is returned in its original order.
    val basketItem = list.find { it?.itemBarCode == starchBarCode }
    if (basketItem != null) {
        // Removing the item and then inserting it at index 0 keeps the other items in their
        // relative order, e.g. [A, B, S, C] becomes [S, A, B, C].
        list.remove(basketItem)

        // The BasketItems object is changed in place, so the caller's original list, which holds
        // the same instance, also sees the new name. composeStringResource needs a composition,
        // which is why updateList itself is marked @Composable.
        basketItem.itemNameEnglish = composeStringResource(R.string.starch_bag)

        list.add(0, basketItem)
    }
    return list
}

/**
 * Draws one basket row: a bordered product image, a weighted column with the name and price, and
 * the quantity at the bottom end. A thin divider follows unless isLast is true.
 */
@Composable
fun PaymentConfirmationItemHistoryWithProductImage(
    basketItem: BasketItems,
    isLast: Boolean,
    getItemPrice: (Float?) -> String
) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppColors.paddingSmall)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .border(
                        BorderStroke(1.dp, productImageBorderColor)
                    )
            ) {
                showProductImage(basketItem.mainImageUrl ?: "")
            }

            // weight(1f) gives this column all the width left after the image and the quantity
            // text, so a long name is cut off with an ellipsis on one line instead of pushing the
            // quantity out of the row.
            Column(
                modifier = Modifier
                    .weight(
                        1f
                    ),
                verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
            ) {
                Text(
                    modifier = Modifier
                        .testTag("product_name"),
                    text = InStoreHelper.toTitleCase(
                        basketItem.itemNameEnglish.orEmpty()
                    ),
                    color = productTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyleBuilderImpl()
                        .font(AppTypography().styles.body)
                        .build()
                )

                val discount = basketItem.discount

                // With no discount, the row shows only amountWithTax as the price. With a
                // discount, it shows the reduced price first and then amountWithTax through
                // DiscountView.
                if (discount.isNullOrEmpty()) {
                    PromoPriceViewContent(
                        getItemPrice(basketItem.amountWithTax?.toFloat())
                    )
                } else {
                    Column {
                        // The share price replaces the promo price only when sharePrice is
                        // non-empty and the scng.share_price_support.enabled toggle is on. For
                        // example, a sharePrice with the toggle off still shows promoPrice.
                        if (basketItem.sharePrice.isNullOrEmpty().not() && FeatureToggleHelperImp.isFeatureSupported(
                                "scng.share_price_support.enabled"
                            )
                        ) {
                            // sharePrice is text parsed with String.toFloat, which throws
                            // NumberFormatException for text that is not a number.
                            SharePriceViewContent(getItemPrice(basketItem.sharePrice?.toFloat()))
                        } else {
                            PromoPriceViewContent(getItemPrice(basketItem.promoPrice?.toFloat()))
                        }
                        // When amountWithTax is null, the discounted row shows only the reduced
                        // price, with no DiscountView beneath it.
                        basketItem.amountWithTax?.let {
                            DiscountView(
                                getItemPrice(it.toFloat()),
                                "",
                                false
                            )
                        }
                    }
                }
            }

            // A unitQty of 3 shows as x3, aligned to the bottom of the row; a null unitQty omits
            // the label entirely.
            val quantity = basketItem.unitQty?.toInt()
            quantity?.let {
                Text(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .align(Alignment.Bottom),
                    text = "x$it",
                    color = productTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The divider sits below the row, with default top padding, and is skipped for the row
        // flagged as last.
        if (isLast.not()) {
            Box(
                Modifier
                    .padding(
                        top = AppColors.paddingDefault
                    )
                    .fillMaxWidth()
                    .height(
                        0.5.dp
                    )
                    .background(
                        color = ThemeColors.divider.color
                    )
            )
        }
    }
}

/**
 * Reorders a new list built from items so the starch bag comes first, then draws a row for each
 * non-null entry. The row at the last index of the reordered list is flagged as last, so it gets
 * no divider.
 */
@Composable
fun AddItemList(
    items: List<BasketItems?>,
    starchBarCode: String,
    getItemPrice: (Float?) -> String
) {
    // toMutableList builds a new list, so the caller's list order is left alone; the element
    // objects are still shared with the caller.
    val updatedList = updateList(items.toMutableList(), starchBarCode)

    updatedList.forEachIndexed { index, basketItem ->
        if (basketItem != null) {
            PaymentConfirmationItemHistoryWithProductImage(
                basketItem,
                index == updatedList.size - 1,
                getItemPrice
            )
        }
    }
}

/**
 * Stateless body of the page. A pull-to-refresh Box wraps a vertically scrolling column.
 * uiState.state picks between the shimmer and the header, followed by the summary title and, when
 * the response has items, a bordered card with the store name and item rows. isLoading drives both
 * the pull state and the indicator, so the indicator keeps showing until the caller passes false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScngPaymentConfirmationContent(
    uiState: PaymentConfirmationUiState,
    response: BasketResponse?,
    barCode: String,
    starchBarCode: String,
    imageIndex: Int = -1,
    showShareIcon: Boolean?,
    isLoading: Boolean,
    storeName: String,
    getItemPrice: (Float?) -> String,
    shareNow: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The pull state uses isLoading as its refreshing flag and calls onRefresh when a pull is
    // released past its threshold.
    val pullState = rememberPullRefreshState(
        isLoading,
        onRefresh
    )
    // The Box lets the indicator overlay the top of the scrolling column instead of taking space
    // inside it.
    Box(
        modifier = Modifier
            .pullRefresh(
                pullState
            )
    ) {
        Column(
            modifier = Modifier
                .background(
                    ThemeColors.background.color
                )
                .padding(
                    horizontal = AppColors.paddingDefault
                )
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.spacedBy(AppColors.paddingDefault)
        ) {
            // Only state 0 shows the shimmer; any other value shows the header, whose share row
            // also requires state 1.
            if (uiState.state == 0) {
                LoadingShimmerEffect()
            } else {
                SetTitleAndBarCodeImage(
                    uiState,
                    showShareIcon,
                    barCode,
                    imageIndex,
                    shareNow
                )
            }

            // When barCode is empty the header draws no barcode card, and this title gets the
            // default top padding instead.
            Text(
                modifier = Modifier.padding(
                    top = if (barCode.isEmpty()) AppColors.paddingDefault else 0.dp
                ),
                text = composeStringResource(FendeMexR.string.shopping_summary),
                style = TextStyleBuilderImpl()
                    .font(AppTypography().styles.title)
                    .color(ThemeColors.textPrimary)
                    .build()
            )

            val items = response?.items
            // The store name from the response is used when it is non-empty; otherwise the
            // storeName argument is used. For example, a response store name of "" falls back to
            // the argument.
            val storeNameValue = if (response?.storeName.isNullOrEmpty()) {
                storeName
            } else {
                response?.storeName
            }
            // A null response or null items list hides the whole card, store name included. An
            // empty list still draws the card, showing only the store row.
            items
                ?.let {
                    Column(
                        modifier = Modifier
                            .border(
                                0.5.dp,
                                ThemeColors.border.color,
                                shape = RoundedCornerShape(
                                    AppColors.paddingSmall
                                )
                            )
                            .background(
                                Color.White,
                                shape = RoundedCornerShape(
                                    AppColors.paddingSmall
                                )
                            )
                            .padding(
                                AppColors.paddingDefault
                            ),
                        verticalArrangement = Arrangement.spacedBy(AppColors.paddingDefault),
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (storeNameValue != null) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(AppColors.paddingSmall)
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_mappin),
                                    contentDescription = ""
                                )
                                Text(
                                    text = storeNameValue,
                                    style = TextStyleBuilderImpl()
                                        .font(AppTypography().styles.title)
                                        .color(ThemeColors.textPrimary)
                                        .build()
                                )
                            }
                        }
                        AddItemList(items, starchBarCode, getItemPrice)
                    }
                }
            // Trailing space keeps the last card from touching the bottom of the scrolled content.
            Spacer(
                modifier = Modifier
                    .height(AppColors.itemSpacing)
            )
        }

        // Placed after the column inside the Box, so it draws on top of the content, centered at
        // the top.
        PullRefreshIndicator(
            isLoading,
            pullState,
            modifier = Modifier
                .align(
                    Alignment.TopCenter
                )
        )
    }
}

/**
 * Animates the gradient end point from 0 to 1000 along the diagonal once per second, linearly,
 * restarting each cycle, and paints the placeholder blocks with the resulting brush.
 */
@Composable
fun LoadingShimmerEffect() {
    val infiniteTransition = rememberInfiniteTransition(label = "animation_loader1")
    val animatedValue = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            )
        ),
        label = "animation_loader2"
    )

    // The start stays at (20, 20) while the end follows the animated value; for example, at 500 ms
    // the end is (500, 500), so the light middle stop sweeps diagonally. Early in each cycle the
    // end lies before the start, so the gradient briefly runs in the opposite direction.
    val brush =
        Brush.linearGradient(
            colors = shimmerBrushes,
            start = Offset(
                20f,
                20f
            ),
            end = Offset(animatedValue.value, animatedValue.value)
        )

    // Reading animatedValue.value during composition makes this function recompose on every
    // animation frame, which rebuilds the brush handed to ShowShimmer.
    ShowShimmer(brush)
}

/**
 * Header section with, in order, an optional share row, an image or Lottie animation, the title
 * and subtitle, and the barcode card when barCode is non-empty. Each part is skipped on its own
 * null or empty input.
 */
@Composable
private fun SetTitleAndBarCodeImage(
    uiState: PaymentConfirmationUiState,
    showShareIcon: Boolean?,
    barCode: String,
    imageIndex: Int = -1,
    shareNow: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppColors.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The share row needs all three conditions: imageIndex 1 or 2 or a non-null image;
        // showShareIcon exactly true, so null hides it; and state 1. For example, imageIndex -1
        // with an image set, the flag true and state 1 shows the row.
        if ((imageIndex == 1 || imageIndex == 2 || uiState.image != null) && showShareIcon == true && uiState.state == 1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppColors.barcodeHeight)
                ) {
                    // The centered title and the share icon both call shareNow, so tapping either
                    // one triggers sharing.
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable(
                                onClick = {
                                    shareNow.invoke()
                                }
                            ),
                        text = composeStringResource(FendeMexR.string.title_summary),
                        color = AppColors.titleTextColor(),
                        style = TextStyleBuilderImpl()
                            .font(AppTypography().styles.title)
                            .build()
                    )
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(
                                onClick = {
                                    shareNow.invoke()
                                }
                            ),
                        painter = painterResource(id = FendeMexR.drawable.ic_share_new),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(shareIconTint)
                    )
                }
            }
        }

        // image holds a resource id. When isLottieAnimation is true it is loaded as a raw Lottie
        // file; when it is false or null it is shown as a drawable through a crossfade.
        uiState.image?.let { imageRes ->
            if (uiState.isLottieAnimation == true) {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(imageRes)
                )
                // Until the composition loads, both dimensions fall back to 1f, which gives a
                // square aspect ratio. Once loaded, bounds of 400 by 200, for example, give a
                // ratio of 2.0, and the animation loops forever.
                val compositionWidth = composition?.bounds?.width()?.toFloat() ?: 1f
                val compositionHeight = composition?.bounds?.height()?.toFloat() ?: 1f
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .aspectRatio(
                            compositionWidth / compositionHeight
                        )
                        .background(
                            ThemeColors.background.color
                        )
                        .testTag("payment_confirmation"),
                    iterations = LottieConstants.IterateForever
                )
            } else {
                // Crossfade animates over one second whenever the resource id changes between
                // compositions, so swapping images fades instead of jumping.
                Crossfade(
                    targetState = imageRes,
                    modifier = Modifier
                        .wrapContentWidth()
                        .testTag("payment_confirmation"),
                    animationSpec = tween(
                        durationMillis = 1000
                    ),
                    label = "payment_confirmation"
                ) { painterResId ->
                    Image(
                        painter = painterResource(id = painterResId),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(AppColors.titleSpacing)
        ) {
            // The title and subtitle are each drawn only when non-null; an empty string still
            // takes up a line of text.
            uiState.title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = uiState.title ?: "",
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }

            uiState.subTitle?.let { stringSubTitle ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringSubTitle,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The barcode card appears only for a non-empty barCode and shows the barcode image, its
        // text and the date.
        if (barCode.isNotEmpty()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(
                    AppColors.paddingSmall
                ),
                border = BorderStroke(1.dp, barcodeBorderColor),
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            AppColors.paddingDefault
                        ),
                    verticalArrangement = Arrangement.spacedBy(AppColors.paddingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .border(
                                BorderStroke(1.dp, barcodeBorderColor),
                                RoundedCornerShape(AppColors.paddingSmall)
                            )
                            .padding(AppColors.paddingSmall)
                    ) {
                        // A generator is created, and a 1000 by 1000 bitmap requested, each time
                        // this box composes. The result is stretched to barcodeHeight with
                        // FillBounds, so the bitmap's proportions are not kept.
                        val barcodeGenerator = BarcodeGenerator()
                        barcodeGenerator.setDimensions(1000, 1000)
                        val bitmap = barcodeGenerator.getBarcode(barCode)

                        // A null bitmap from getBarcode leaves the bordered box empty, while the
                        // barcode text below is still shown.
                        if (bitmap != null) {
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(AppColors.barcodeHeight),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }

                    Text(
                        text = barCode,
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )

                    // A null date shows as an empty line under the barcode text.
                    Text(
                        modifier = Modifier
                            .padding(
                                top = AppColors.paddingSmall
                            ),
                        text = uiState.date ?: "",
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                }
            }
        }
    }
}

/**
 * Placeholder layout: a header block in a square-cornered card, followed by five bars with line,
 * title, line, block and line heights. All of them are painted with the same moving brush, so they
 * shimmer in step.
 */
@Composable
private fun ShowShimmer(
    shimmerEffect: Brush
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppColors.shimmerSidePadding,
                    top = AppColors.paddingSmall,
                    end = AppColors.shimmerSidePadding,
                    bottom = 0.dp
                ),
            shape = RoundedCornerShape(0.dp)
        ) {
            // A BorderStroke of 0.dp draws a hairline border. Its rounded shape does not clip the
            // background, which is still painted as a rectangle.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppColors.shimmerHeaderHeight)
                    .border(
                        BorderStroke(0.dp, Color.LightGray),
                        RoundedCornerShape(AppColors.paddingDefault)
                    )
                    .background(
                        brush = shimmerEffect
                    )
            )
        }
        // padding comes before height and background, so each bar's height and brush apply only
        // inside the padding. Each bar is therefore inset on both sides and separated from the one
        // above by paddingDefault.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppColors.paddingDefault,
                    top = AppColors.paddingDefault,
                    end = AppColors.paddingDefault,
                    bottom = 0.dp
                )
                .height(
                    AppColors.shimmerLineHeight
                )
                .background(
                    brush = shimmerEffect
                )
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppColors.paddingDefault,
                    top = AppColors.paddingDefault,
                    end = AppColors.paddingDefault,
                    bottom = 0.dp
                )
                .height(
                    AppColors.shimmerTitleHeight
                )
                .background(
                    brush = shimmerEffect
                )
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppColors.paddingDefault,
                    top = AppColors.paddingDefault,
                    end = AppColors.paddingDefault,
                    bottom = 0.dp
                )
                .height(
                    AppColors.shimmerLineHeight
                )
                .background(
                    brush = shimmerEffect
                )
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppColors.paddingDefault,
                    top = AppColors.paddingDefault,
                    end = AppColors.paddingDefault,
                    bottom = 0.dp
                )
                .height(
                    AppColors.shimmerBlockHeight
                )
                .background(
                    brush = shimmerEffect
                )
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppColors.paddingDefault,
                    top = AppColors.paddingDefault,
                    end = AppColors.paddingDefault,
                    bottom = 0.dp
                )
                .height(
                    AppColors.shimmerLineHeight
                )
                .background(
                    brush = shimmerEffect
                )
        )
    }
}
