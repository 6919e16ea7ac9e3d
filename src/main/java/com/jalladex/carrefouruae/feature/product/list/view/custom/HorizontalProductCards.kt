/*
 * Renders a vertical list of product cards in Jetpack Compose, each with an image, a title, stock
 * and price text, a wishlist toggle, and either an add/remove quantity control or a replace
 * button. HorizontalProductCards goes through the product states and gives each card a remembered
 * AddRemoveProductHelper wired to the shared cart callback and quantity listener. It also reports
 * each card's first appearance on screen through the shared viewedIndexes list, and routes clicks
 * to the detail, login or wishlist screens. HorizontalProductCard formats prices and adds tracking
 * to the click, then hands layout to HorizontalProductCardInner, which compares measured widths to
 * place the two prices side by side or stacked.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.melsaren.MelsaRen
import colors.ColorPalette
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.stripQuantityUnits
import com.teldatec.features.cart.R
import app.ads.compose.CriteoBanner
import dimens.AppDimens
import analytics2.EventTracker as CartHelper
import app.label.LabelTextVariant
import app.label.LabelVariant
import app.label.MafLabelImpl
import app.pricing.PriceFormatter
import app.cart.ui.ProductImageView
import app.impression.composeFormattedStringResource as stringResource
import app.ui.binding.UiHelpers
import landeria.shareprice.ShareLabelComposeView
import typography.AppTypography
import app.theme2.AppFonts
import app.typography.FontSizes
import androidx.compose.ui.unit.sp
import app.typography.TextStyleBuilder
import app.wishlist.WishlistHelper
import java.util.Locale

/**
 * Builds one card from raw values: turns both numeric prices into display strings, strips quantity
 * units from the title, and wraps the click so the product is tracked before the caller's handler
 * runs.
 */
@Composable
fun HorizontalProductCard(
    thumbnailImage: String,
    isCarrefourExpress: Boolean,
    productTitle: String,
    isOutOfStock: Boolean,
    originalPrice: Double,
    finalPrice: Double,
    currency: String,
    onItemClicked: () -> Unit,
    onReplaceButtonClicked: () -> Unit,
    onWishListClicked: () -> Unit,
    addRemoveProductHelper: AddRemoveProductHelper,
    isAddEnabled: Boolean = true,
    isLiked : Boolean = false,
    maxToOrder: Int? = 0,
    isInStock: Boolean? = true,
    approxText: String?,
    sharePriceState: SharePriceState?
) {
    // Read during composition so it can be used by the formatter and captured by the click lambda
    // below.
    val context = LocalContext.current
    // convertToUsd = false keeps both prices in the currency passed in.
    val formattedFinalPrice = PriceFormatter.formatPriceWithFlag(
        context = context,
        price = finalPrice,
        currency = currency,
        convertToUsd = false
    )
    val formattedOriginalPrice = PriceFormatter.formatPriceWithFlag(
        context = context,
        price = originalPrice,
        currency = currency,
        convertToUsd = false
    )
    // Tracking fires only when the helper already holds a productContract; without one, only
    // onItemClicked runs. A null pageName is sent as an empty list name.
    val actualOnItemClicked = {
        addRemoveProductHelper.productContract?.let { productContract ->
            ProductListTracking.trackProductAsync(
                product = productContract,
                analyticsScreenName = addRemoveProductHelper.originScreen,
                listName = addRemoveProductHelper.pageName ?: "",
                context = context
            )
        }
        onItemClicked()
    }
    // The stripped title is turned into a String before it reaches the inner layout.
    val productName = stripQuantityUnits(productTitle).toString()
    HorizontalProductCardInner(
        thumbnailImage = thumbnailImage,
        isCarrefourExpress = isCarrefourExpress,
        productTitle = productName,
        isOutOfStock = isOutOfStock,
        finalPrice = formattedFinalPrice,
        originalPrice = formattedOriginalPrice,
        onItemClicked = actualOnItemClicked,
        onReplaceButtonClicked = onReplaceButtonClicked,
        onWishListClicked = onWishListClicked,
        addRemoveProductHelper = addRemoveProductHelper,
        isAddEnabled = isAddEnabled,
        isLiked = isLiked,
        maxToOrder = maxToOrder,
        isInStock = isInStock,
        approxText = approxText,
        sharePriceState = sharePriceState
    )
}

/**
 * Lays out a card from prices that are already formatted. Each element sits in a ConstraintLayout
 * slot, and the placement of the prices depends on widths measured after layout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HorizontalProductCardInner(
    thumbnailImage: String,
    isCarrefourExpress: Boolean,
    productTitle: String,
    isOutOfStock: Boolean,
    finalPrice: String,
    originalPrice: String,
    onItemClicked: () -> Unit,
    onReplaceButtonClicked: () -> Unit,
    onWishListClicked: () -> Unit,
    addRemoveProductHelper: AddRemoveProductHelper,
    isAddEnabled: Boolean = true,
    isLiked : Boolean = false,
    maxToOrder: Int? = 0,
    isInStock: Boolean? = true,
    approxText: String?,
    sharePriceState: SharePriceState?
) {
    // Collecting the helper's StateFlow recomposes the card whenever the quantity state changes;
    // the max-limit badge below reads reachedMax from it.
    val addRemoveQuantity by addRemoveProductHelper.getStateFlowReadOnly().collectAsState()
    val cardMinHeight = AppDimens.cardMinHeight
    val cardMaxHeight = AppDimens.cardMaxHeight
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(AppDimens.cardCornerRadius)
            )
            .clickable { onItemClicked() }
    ) {
        // The share label appears only when a sharePriceState is given; zIndex(1f) draws it above
        // the Row that follows in the same Box.
        sharePriceState?.let {
            Box(modifier = Modifier.zIndex(1f)) {
                ShareLabelComposeView(sharePriceState, true)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.cardPadding),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier.padding(top = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The image is grayed out for out-of-stock products, and the label below is
                // centred over it.
                ProductImageView(
                    thumbnailImage,
                    isCarrefourExpress,
                    grayscale = isOutOfStock,
                    modifier = Modifier.size(56.dp, 75.dp)
                )
                if (isOutOfStock) {
                    MafLabelImpl.TinyLabel(
                        LabelVariant.RedLabelVariant,
                        LabelTextVariant.WhiteLabelTextVariant,
                        stringResource(R.string.out_of_stock_normal_case).replaceFirstChar {
                            // Only the first character is capitalised, using the default locale,
                            // so a lowercase resource value such as "out of stock" becomes "Out of
                            // stock".
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                    )
                }
            }
            // The height is bounded by the AppDimens min and max, so elements anchored to the
            // parent's bottom keep a predictable distance from the title.
            ConstraintLayout(
                modifier = Modifier
                    .heightIn(min = cardMinHeight, max = cardMaxHeight)
                    .fillMaxWidth()
            ) {
                val (titleRef, wishlistRef, maxLimitRef, maxToOrderRef, finalPriceRef,
                    originalPriceRef, addRemoveRef, replaceRef, approxRef) = createRefs()
                // Both widths are in pixels and start at 0, so the first frame computes 0 > 0 as
                // false and lays the prices out side by side until real measurements arrive.
                val originalPriceWidth = remember { mutableStateOf(0f) }
                val addRemoveWidth = remember { mutableStateOf(0f) }
                // Prices are stacked when the original price is wider than the add/remove control
                val isPriceOverlapping = remember {
                    // derivedStateOf makes readers recompose only when the comparison flips. For
                    // example, an original price measured at 180px against a 150px control gives
                    // true: the final price then ends at the control's start and the original
                    // price moves below it.
                    derivedStateOf { originalPriceWidth.value > addRemoveWidth.value }
                }
                // When this returns null, the stock slot below holds only an empty Spacer.
                val maxToOrderText = ProductPriceHelper.getQuantityLeftText(LocalContext.current, maxToOrder)

                Text(
                    text = productTitle,
                    modifier = Modifier
                        .constrainAs(titleRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(wishlistRef.start)
                            // fillToConstraints stretches the title between the parent start and
                            // the wishlist's start, so a long title ellipsizes after two lines
                            // instead of running under the heart.
                            width = Dimension.fillToConstraints
                        }
                        .padding(bottom = AppDimens.titleBottomPadding)
                        .fillMaxWidth(),
                    fontSize = FontSizes.getFontSize14().sp,
                    fontFamily = AppFonts.regular,
                    textAlign = TextAlign.Start,
                    lineHeight = FontSizes.getFontSize16().sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyleBuilder()
                        .fontWeight(FontWeight.Normal)
                        .typography(AppTypography().styles.bodyRegular)
                        .build()
                )

                Box(
                    modifier = Modifier.constrainAs(wishlistRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The wishlist toggle is hidden when the cart is unavailable. The zero-size
                    // Spacer keeps wishlistRef a valid anchor for the title's end.
                    if (!isAddEnabled) {
                        Spacer(modifier = Modifier.size(0.dp))
                    } else {
                        // Turning off minimum interactive enforcement stops Material3 from
                        // enlarging the toggle to the minimum touch-target size, which would widen
                        // this box and narrow the title.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                            ProductCardClickHandler(onWishListClicked, isLiked = isLiked)
                        }
                    }
                }

                Box(
                    modifier = Modifier.constrainAs(maxLimitRef) {
                        bottom.linkTo(addRemoveRef.top)
                        end.linkTo(addRemoveRef.end)
                    },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The badge appears only once the helper's state reports that the maximum
                    // quantity was reached.
                    if (!addRemoveQuantity.reachedMax) {
                        Spacer(modifier = Modifier.size(0.dp))
                    } else {
                        Box(
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .width(120.dp)
                                .height(24.dp)
                                .clip(RoundedCornerShape(24.dp))
                                .background(LabelVariant.RedLabelVariant.style.value)
                                .zIndex(2f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(com.jalladex.carrefouruae.R.string.max_limit_reached),
                                fontSize = FontSizes.getFontSize14().sp,
                                fontFamily = AppFonts.regular,
                                textAlign = TextAlign.Center,
                                style = TextStyleBuilder()
                                    .fontWeight(FontWeight.SemiBold)
                                    .typography(AppTypography().styles.label)
                                    .build()
                            )
                        }
                    }
                }

                Box(
                    modifier = Modifier.constrainAs(maxToOrderRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                    },
                    contentAlignment = Alignment.CenterStart
                ) {
                    if (maxToOrderText != null) {
                        Text(
                            text = maxToOrderText,
                            fontSize = FontSizes.getFontSize14().sp,
                            fontFamily = AppFonts.regular,
                            style = TextStyleBuilder()
                                .typography(AppTypography().styles.caption)
                                .build()
                        )
                    } else {
                        Spacer(modifier = Modifier.size(0.dp))
                    }
                }

                Box(
                    modifier = Modifier.constrainAs(approxRef) {
                        top.linkTo(maxToOrderRef.bottom)
                        bottom.linkTo(maxLimitRef.top)
                        start.linkTo(parent.start)
                    },
                    contentAlignment = Alignment.CenterStart
                ) {
                    if (approxText != null) {
                        Text(
                            text = approxText,
                            fontSize = FontSizes.getFontSize12().sp,
                            fontFamily = AppFonts.regular,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyleBuilder()
                                .typography(AppTypography().styles.smallText)
                                .build()
                        )
                    } else {
                        Spacer(modifier = Modifier.size(0.dp))
                    }
                }

                // Keyed on sharePriceState, so the typography is rebuilt when the share state
                // changes: caption when a share label is shown, bodyRegular otherwise.
                val finalPriceTypography = remember(sharePriceState) {
                    derivedStateOf {
                        if (sharePriceState != null) AppTypography().styles.caption else AppTypography().styles.bodyRegular
                    }
                }
                val finalPriceStyle = TextStyleBuilder()
                    .color(ColorPalette.textPrimary)
                    .typography(finalPriceTypography.value)
                    .build()
                // The final price is placed below the approx text. Only in the stacked case is its
                // end bound to the control's start, which lets ResizeableTextView shrink it to fit
                // that width.
                ResizeableTextView(
                    text = finalPrice,
                    modifier = Modifier
                        .constrainAs(finalPriceRef) {
                            top.linkTo(approxRef.bottom)
                            start.linkTo(parent.start)
                            if (isPriceOverlapping.value) {
                                end.linkTo(addRemoveRef.start)
                            }
                        }
                        .zIndex(3f),
                    style = finalPriceStyle
                )

                Box(
                    modifier = Modifier
                        .constrainAs(originalPriceRef) {
                            // Stacked: the original price goes under the final price and starts at
                            // the same x. Side by side: it follows the final price 4dp to the
                            // right, on the same top line. In both cases its end is bound to the
                            // control's start.
                            if (isPriceOverlapping.value) {
                                top.linkTo(finalPriceRef.bottom)
                                start.linkTo(finalPriceRef.start)
                            } else {
                                top.linkTo(finalPriceRef.top)
                                start.linkTo(finalPriceRef.end, margin = 4.dp)
                            }
                            end.linkTo(addRemoveRef.start)
                        }
                        .zIndex(3f)
                        .onGloballyPositioned {
                            originalPriceWidth.value = it.size.width.toFloat()
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Equal formatted strings mean there is no discount, so the slot stays empty.
                    // Its width is then 0 and the prices never count as overlapping.
                    if (originalPrice == finalPrice) {
                        Spacer(modifier = Modifier.size(0.dp))
                    } else {
                        ResizeableTextView(
                            text = originalPrice,
                            style = TextStyleBuilder()
                                .color(ColorPalette.textSecondary)
                                .typography(AppTypography().styles.bodyRegular)
                                .build()
                                .merge(
                                    // The original price is struck through when a final price is shown
                                    if (finalPrice.isNotEmpty()) {
                                        TextStyle(textDecoration = TextDecoration.LineThrough)
                                    } else {
                                        TextStyle()
                                    }
                                )
                        )
                    }
                }

                // The add/remove control is anchored bottom-end and its measured width is the
                // other side of the overlap test.
                Box(
                    modifier = Modifier
                        .constrainAs(addRemoveRef) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }
                        .onGloballyPositioned {
                            addRemoveWidth.value = it.size.width.toFloat()
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // When out of stock, the control is replaced by a zero-size Spacer. Its width
                    // is 0, so any original price with a non-zero width makes the prices stack.
                    if (isOutOfStock) {
                        Spacer(modifier = Modifier.size(0.dp))
                    } else {
                        Box(
                            modifier = Modifier
                                .width(125.dp)
                                .zIndex(2f)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            // AddRemoveProductViewFactory builds the classic Android view from the
                            // helper; the factory runs when the AndroidView first enters
                            // composition.
                            AndroidView(
                                factory = AddRemoveProductViewFactory(addRemoveProductHelper),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }

                // The replace button takes the same bottom-end slot as the add/remove control,
                // which is empty whenever isOutOfStock is true.
                Box(
                    modifier = Modifier.constrainAs(replaceRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The button appears only when isOutOfStock is true and isInStock is exactly
                    // true; a null or false isInStock hides it. HorizontalProductCards never
                    // passes isInStock, so its default of true applies there.
                    if (!(isOutOfStock && isInStock == true)) {
                        Spacer(modifier = Modifier.size(0.dp))
                    } else {
                        val replaceColors = ButtonColorImpl().primaryColor()
                        MafButtonImpl().defaultButton(
                            buttonSize = Modifier.wrapContentHeight(),
                            buttonColor = replaceColors,
                            enabled = true,
                            borderStroke = replaceColors.stroke,
                            buttonShape = ButtonCornersImpl.withSmallRadius(),
                            buttonClickListener = { onReplaceButtonClicked() },
                            contentPadding = PaddingValues(8.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.replace),
                                style = TextStyleBuilder().typography(AppTypography().styles.label).build()
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders an optional Criteo banner followed by one card per product state. viewedIndexes is owned
 * by the caller and persists across recompositions, so each index is reported as viewed at most
 * once while that list is kept.
 */
@Composable
fun HorizontalProductCards(
    criteoState: MutableState<Criteo?>? = null,
    products: List<MutableState<HorizontalProductCardModel>>,
    onReplaceButtonClicked: (String, String) -> Unit,
    sharedPreference: BaseSharedPreferences,
    addRemoveProductAnalytics: ProductAnalyticsTracker,
    cartHelper: CartHelper?,
    addRemoveProductInCartCallback: MelsaRen,
    cardEntryPublisher: ProductPriceListener,
    isCartAvailable : Boolean = false,
    paddingValues: PaddingValues,
    backgroundColor: Color? = null,
    onAdViewed: (Criteo?) -> Unit,
    onAdClick: (String?, String?, String?, String?, String?, Criteo?) -> Unit,
    viewedIndexes: MutableList<Int>
) {
    val context = LocalContext.current
    // The screen height is converted from dp to pixels so it can be compared with boundsInWindow,
    // which reports pixels.
    val screenHeight = UiHelpers.dpToPxFloat(context, LocalConfiguration.current.screenHeightDp)

    // The background is applied before the padding, so the padded area is coloured as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(backgroundColor?.let { Modifier.background(it) } ?: Modifier)
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Render the Criteo ad if available
        if (criteoState?.value != null) {
            // When the ad has no placementId, a fixed fallback id is used.
            CriteoBanner(
                criteoState.value?.placementId ?: "criteo_ad_view",
                110.dp,
                null,
                true,
                criteoState.value,
                onItemViewed = onAdViewed,
                onItemClick = onAdClick
            )
        }

        // The remember calls inside this loop are keyed by call position. The helper therefore
        // belongs to a list slot, not to a product, which is why its productContract is reassigned
        // below on every composition.
        products.forEachIndexed { index, productState ->
            val addRemoveProductHelper = remember {
                mutableStateOf(
                    AddRemoveProductHelper(
                        context,
                        sharedPreference,
                        addRemoveProductAnalytics,
                        cartHelper
                    )
                )
            }
            // Reassigned on each composition so the slot's helper always points at the product
            // currently shown in it.
            addRemoveProductHelper.value.productContract = productState.value.originalProduct

            // Every card's helper shares the same cart callback and quantity listener.
            addRemoveProductHelper.value.cartPresenter = addRemoveProductInCartCallback
            addRemoveProductHelper.value.quantityChangeListener = cardEntryPublisher

            // Track when card becomes visible
            val isVisible = remember { mutableStateOf(false) }

            // Restarts whenever isVisible changes, and only the change to true does anything.
            LaunchedEffect(isVisible.value) {
                if (isVisible.value) {
                    // Locking the shared list makes the check and the add one atomic step. The
                    // full non-null product list is sent with only this index; for example, cards
                    // 0 and 1 scrolling into view produce two calls, with [0] and then [1].
                    synchronized(viewedIndexes) {
                        if (!viewedIndexes.contains(index)) {
                            viewedIndexes.add(index)
                            val allProducts = products.mapNotNull { it.value.originalProduct }
                            ProductListTracking.trackProductsViewedAsync(
                                list = allProducts,
                                indexesViewed = listOf(index),
                                analyticsScreenName = addRemoveProductAnalytics.listId,
                                listName = "",
                                context = context
                            )
                        }
                    }
                }
            }

            // A card counts as visible when its top edge is above the bottom of the screen. On a
            // 2000px screen, a top of 1800 gives visible and 2100 gives not visible.
            Box(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    // Visible once the card's top edge is laid out above the bottom of the screen
                    val bounds = coordinates.boundsInWindow()
                    // A top of exactly 0 is skipped, so that layout pass leaves the previous
                    // visibility unchanged.
                    if (bounds.top != 0f) {
                        isVisible.value = bounds.top < screenHeight
                    }
                }
            ) {
                // A click opens product details. With the PDP revamp toggle on, the holder
                // activity gets the offer code (empty when missing) and the shipping indicator;
                // otherwise, ProductDetailActivity gets the offer code and tracking URL.
                HorizontalProductCard(
                    thumbnailImage = productState.value.thumbnailImage,
                    isCarrefourExpress = productState.value.isCarrefourExpress,
                    productTitle = productState.value.name,
                    isOutOfStock = productState.value.isOutOfStock,
                    originalPrice = productState.value.originalPrice,
                    finalPrice = productState.value.finalPrice,
                    currency = productState.value.currency,
                    onItemClicked = {
                        val productId = productState.value.productId
                        val offerCode = productState.value.originalProduct?.firstOffer?.code
                        val trackingUrl = productState.value.originalProduct?.trackingUrl
                        if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                            val shippingIndicator =
                                productState.value.originalProduct?.firstOffer?.shippingIndicator
                            context.startActivity(
                                SearchFlutterHolderActivity.createPdpIntent(
                                    context = context,
                                    productId = productId,
                                    offerId = offerCode.orEmpty(),
                                    selectedPromise = shippingIndicator
                                )
                            )
                        } else {
                            context.startActivity(
                                ProductDetailActivity.createServiceIntent(context, productId, "", offerCode, trackingUrl)
                            )
                        }
                    },
                    onReplaceButtonClicked = {
                        onReplaceButtonClicked(productState.value.productId, productState.value.name)
                    },
                    onWishListClicked = {
                        if (!sharedPreference.isLoggedIn) {
                            // Guests get cartState set to -2 before the login screen opens, and no
                            // wishlist dialog is shown.
                            sharedPreference.cartState = -2
                            context.startActivity(Intent(context, LoginActivityV2.getActivityClass()))
                        } else {
                            val productContract = productState.value.originalProduct
                            // The add dialog appears only for a non-null product that is not yet
                            // in the list. Every other case, including a null product, goes to the
                            // delete dialog.
                            if (productContract != null && !productContract.isInMyList) {
                                WishlistHelper.showAddToWishlistDialog(context, productState.value.originalProduct)
                            }
                            else {
                                WishlistHelper.showDeleteFromWishlistDialog(
                                    context,
                                    productState.value.originalProduct
                                )
                            }
                        }
                    },
                    addRemoveProductHelper = addRemoveProductHelper.value,
                    isAddEnabled = isCartAvailable,
                    isLiked = productState.value.isLiked,
                    maxToOrder = productState.value.originalProduct?.stock?.value,
                    approxText = productState.value.approxText,
                    sharePriceState = productState.value.sharePriceState
                )
            }
        }
    }
}

/**
 * Text that shrinks its font size step by step until it fits its width,
 * and is only drawn once it fits.
 */
@Composable
fun ResizeableTextView(
    text: String,
    modifier: Modifier = Modifier,
    fontFamily: FontFamily = AppFonts.regular,
    style: TextStyle
) {
    // Initialised from style on first composition only; after that, each overflow replaces it with
    // a smaller copy.
    var textStyle by remember { mutableStateOf(style) }
    var readyToDraw by remember { mutableStateOf(false) }
    val defaultTextStyle = MaterialTheme.typography.bodyLarge
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Drawing is skipped until a layout fits, so the intermediate, too-large sizes are
            // never shown.
            if (readyToDraw) {
                drawContent()
            }
        },
        fontFamily = fontFamily,
        onTextLayout = {
            if (it.didOverflowWidth) {
                // An unspecified font size stays unspecified when scaled, so the style first
                // switches to the theme's bodyLarge to get a concrete size.
                if (style.fontSize.isUnspecified) {
                    textStyle = defaultTextStyle
                }
                // Each overflowing layout shrinks the size by 4% and triggers another layout pass:
                // 16sp becomes 15.36sp, then about 14.75sp, and so on until the text fits.
                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.96)
            } else {
                // Once a layout fits, drawing is enabled and nothing sets it back to false.
                readyToDraw = true
            }
        },
        style = textStyle
    )
}

/**
 * Returns the quantity or supplier text unless the product's approximate label is hidden, where
 * the country eligibility check uses the context. Returns null when the context is null or when
 * the label is hidden.
 */
fun getProductQuantityText(product: SingleSourceContract, context: Context?): String? {
    if (context == null) return null
    return if (!ProductPriceHelper.shouldHideApproximate(product, ProductPriceHelper.isNotEligibleCountry(context))) {
        Product.getQuantityOrSupplierText(product, context)
    } else {
        null
    }
}
