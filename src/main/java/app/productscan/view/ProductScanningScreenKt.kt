/*
 * Jetpack Compose UI for a barcode scanning screen: an idle or searching prompt, a card for the
 * last scanned basket item with price and quantity controls, a bottom bar with cart and scan-again
 * buttons, and a scanner overlay with a status banner. AddScannerStatusView picks the prompt or
 * the item card from uiStatus and basketItems, and HandleScannedItemView wraps ShowScannedItemView
 * with recommendation content. A shared peekHeight state is written by whichever view is laid out
 * and is read when the item view reports a height through setBottomSheet. Every user action is
 * passed out through callbacks, so these composables hold no basket state of their own beyond that
 * height.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.productscan.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColor
import dimens.Dimens
import storage.orFalse
import app.ui.AppColors.primaryButtonBackground
import app.ui.AppColors.secondaryButtonBackground
import app.recommendations.model.RecommendationResponse
import model.ProductItem as RecommendedProduct
import app.recommendations.ui.RecommendedProductsView as SetUIForRecommendedProducts
import app.impression.localizedStringResource
import app.typography.TextStyleBuilder as TextStyleFactory
import app.typography.TypographyProvider
import com.jalladex.carrefour.instore.util.InStoreHelper
import android.webkit.URLUtil
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.jalladex.carrefour.instore.style.R as InStoreStyleR
import com.jalladex.carrefouruae.scanning.R as ScanningR
import com.cysanex.base.R as BaseR

/**
 * Chooses what the status area shows, with a fixed order of checks: uiStatus equal to the string
 * "2" wins first and shows the searching prompt, a non-null basket item comes next, and anything
 * else shows the idle barcode prompt. Reading basketItems.value here subscribes this composable to
 * that state, so setting it from outside recomposes and switches branches.
 */
@Composable
fun AddScannerStatusView(
    uiStatus: String,
    cartItemCounter: MutableIntState,
    basketItems: MutableState<BasketItems?>,
    quantity: Int,
    selectedRecommendedProducts: List<RecommendationResponse>?,
    showRecommendedProductDetails: Boolean,
    setBottomSheet: (Boolean?, Int?) -> Unit,
    setFlashLight: (Boolean) -> Unit,
    isBackNavigating: Boolean,
    shouldScanDirectly: Boolean,
    decreaseQuantityCallback: (BasketItems) -> Unit,
    increaseQuantityCallback: (BasketItems) -> Unit,
    showDetailsCallback: (BasketItems) -> Unit,
    showQuantityPickerCallback: (BasketItems) -> Unit,
    recommendedProductClicked: (RecommendedProduct) -> Unit,
    resetRecommendedProducts: () -> Unit
) {
    // animateContentSize animates the change in height when one branch replaces another, for
    // example going from the short prompt to the taller item card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // Remembered inside the Column, so one height holder outlives branch switches. It starts
        // at 0 and holds a pixel height only after the chosen child has been laid out and its
        // onGloballyPositioned callback has run.
        val peekHeight = remember { mutableIntStateOf(0) }
        // Compared as a string, so an Int 2 or a value with spaces would not match and would fall
        // through to the checks below.
        if (uiStatus == "2") {
            // isSearchClick = true shows a spinner in place of the barcode icon.
            ScannerReadyStateView(
                peekHeight = peekHeight,
                cartItemCounter = cartItemCounter.intValue,
                isSearchClick = true
            )
            // Runs on every composition of this branch, not once, so the bottom sheet is told
            // false each time the prompt recomposes, for example when the cart counter changes.
            setBottomSheet(false, null)
        } else if (basketItems.value != null) {
            // Receives the MutableState itself rather than its value, so the child reads the
            // current item and its LaunchedEffect restarts when that item changes.
            HandleScannedItemView(
                peekHeight = peekHeight,
                basketItems = basketItems,
                quantity = quantity,
                setBottomSheet = setBottomSheet,
                setFlashLight = setFlashLight,
                isBackNavigating = isBackNavigating,
                selectedRecommendedProducts = selectedRecommendedProducts,
                showRecommendedProductDetails = showRecommendedProductDetails,
                shouldScanDirectly = shouldScanDirectly,
                decreaseQuantityCallback = decreaseQuantityCallback,
                increaseQuantityCallback = increaseQuantityCallback,
                showDetailsCallback = showDetailsCallback,
                showQuantityPickerCallback = showQuantityPickerCallback,
                recommendedProductClicked = recommendedProductClicked,
                resetRecommendedProducts = resetRecommendedProducts
            )
        } else {
            // Same prompt as above, but with the static barcode image, shown when uiStatus is not
            // "2" and no item has been scanned.
            ScannerReadyStateView(
                peekHeight = peekHeight,
                cartItemCounter = cartItemCounter.intValue,
                isSearchClick = false
            )
            // As in the first branch, this call repeats on each recomposition of the idle prompt.
            setBottomSheet(false, null)
        }
    }
}

/**
 * Bottom bar with two buttons of equal weight: a cart button showing a count badge and an amount,
 * and a scan-again button. Both labels are ready-made strings from the caller, and items is used
 * only to set the scan-again background alpha.
 */
@Composable
fun BottomView(
    items: BasketItems?,
    cartAmount: String,
    cartItemCounter: String,
    scanAgainCallback: () -> Unit,
    cartButtonCallback: () -> Unit
) {
    // testTagsAsResourceId exposes the testTag values below as resource ids, so UI Automator tests
    // can find "cart_page" and "scan_again". The shadow is drawn before the white background.
    Box(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .shadow(
                elevation = Dimens.paddingMedium,
                ambientColor = Color.Black,
                spotColor = Color.Black.copy(alpha = 0.2f)
            )
            .background(Color.White)
            .fillMaxWidth()
    ) {
        // The fixed buttonHeight sets the height of both buttons. SpaceEvenly, together with the
        // two 0.5 weights and the spacer, splits the width evenly.
        Row(
            modifier = Modifier
                .padding(Dimens.paddingMedium)
                .fillMaxWidth()
                .height(Dimens.buttonHeight),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The scan-again button is dimmed while no item has been scanned yet
            val scanAgainAlpha = if (items != null) 1f else 0.1f
            // Cart button. clickable comes after padding, so the horizontal padding strip is not
            // part of the touch area, while the background still fills it.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.5f)
                    .background(
                        secondaryButtonBackground,
                        RoundedCornerShape(Dimens.cornerRadius)
                    )
                    .padding(horizontal = Dimens.paddingHorizontal)
                    .testTag("cart_page")
                    .clickable { cartButtonCallback() }
            ) {
                // The icon and badge share one Box, so the badge can be drawn over the icon's
                // corner.
                Box(modifier = Modifier.fillMaxHeight()) {
                    // Empty contentDescription: screen readers are given no label for the icon.
                    Image(
                        painter = painterResource(R.drawable.ic_shopping_cart),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(Dimens.iconSize),
                        contentScale = ContentScale.Fit
                    )
                    // The start and top padding shift the circular badge right and down from the
                    // Box origin, so it overlaps the cart icon.
                    Box(
                        modifier = Modifier
                            .padding(start = Dimens.cornerRadius, top = Dimens.paddingSmall)
                            .size(Dimens.badgeSize)
                            .clip(CircleShape)
                            .background(AppColor.badgeBackground.color)
                    ) {
                        // Shows the counter string as given. A long value such as "100" is still
                        // drawn inside the fixed badgeSize circle.
                        Text(
                            text = cartItemCounter,
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyleFactory()
                                .from(TypographyProvider().get().caption)
                                .withColor(AppColor.white)
                                .build()
                        )
                    }
                }
                // Cart amount text, placed after the icon and centred vertically in the row.
                Text(
                    text = cartAmount,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = Dimens.paddingSmall)
                        .wrapContentSize(),
                    style = TextStyleFactory()
                        .from(TypographyProvider().get().buttonText)
                        .withColor(AppColor.textPrimary)
                        .build()
                )
            }
            // Fixed gap between the two weighted buttons. It is taken from the width before the
            // weights split what remains.
            Spacer(modifier = Modifier.width(Dimens.spacerWidth))
            // Scan-again button. Only the background alpha depends on items; the clickable is
            // attached in every case, so scanAgainCallback fires even when items is null.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.5f)
                    .background(
                        primaryButtonBackground.copy(alpha = scanAgainAlpha),
                        RoundedCornerShape(Dimens.cornerRadius)
                    )
                    .testTag("scan_again")
                    .padding(horizontal = Dimens.paddingHorizontal)
                    .clickable { scanAgainCallback() }
            ) {
                // Barcode icon, centred vertically and sized the same as the cart icon.
                Image(
                    painter = painterResource(R.drawable.ic_scng_barcode),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(Dimens.iconSize),
                    contentScale = ContentScale.Fit
                )
                // Localized label taken from R.string.scan_again through localizedStringResource.
                Text(
                    text = localizedStringResource(R.string.scan_again),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = Dimens.cornerRadius)
                        .wrapContentSize(),
                    style = TextStyleFactory()
                        .from(TypographyProvider().get().buttonText)
                        .withColor(AppColor.white)
                        .build()
                )
            }
        }
    }
}

/**
 * Shows the scanned item card and decides what goes under it. It also resets recommendations when
 * the item or quantity changes, and tells the caller to expand the bottom sheet and switch the
 * flashlight off.
 */
@Composable
private fun HandleScannedItemView(
    peekHeight: MutableState<Int>,
    basketItems: MutableState<BasketItems?>,
    quantity: Int,
    setBottomSheet: (Boolean?, Int?) -> Unit,
    setFlashLight: (Boolean) -> Unit,
    isBackNavigating: Boolean,
    selectedRecommendedProducts: List<RecommendationResponse>?,
    showRecommendedProductDetails: Boolean,
    shouldScanDirectly: Boolean,
    decreaseQuantityCallback: (BasketItems) -> Unit,
    increaseQuantityCallback: (BasketItems) -> Unit,
    showDetailsCallback: (BasketItems) -> Unit,
    showQuantityPickerCallback: (BasketItems) -> Unit,
    recommendedProductClicked: (RecommendedProduct) -> Unit,
    resetRecommendedProducts: () -> Unit
) {
    // Keyed on both the item and the quantity, so the reset runs on first composition and again
    // whenever either key changes. For example, a quantity change from 1 to 2 on the same item
    // also resets recommendations.
    LaunchedEffect(basketItems.value, quantity) {
        // Runs in a coroutine after composition, not during it, so it does not block drawing the
        // card.
        resetRecommendedProducts()
    }
    // getPrice is the identity function, so price strings from the item are shown exactly as
    // stored, with no formatting.
    ShowScannedItemView(
        peekHeight = peekHeight,
        item = basketItems.value,
        quantity = quantity,
        getPrice = { it },
        decreaseQuantityCallback = decreaseQuantityCallback,
        increaseQuantityCallback = increaseQuantityCallback,
        showDetailsCallback = showDetailsCallback,
        showQuantityPickerCallback = showQuantityPickerCallback
    ) {
        // Nothing is placed under the card unless isBackNavigating is true. In that case the
        // trailing lambda composes no content.
        if (isBackNavigating) {
            // Gives the three-way choice below a single child in the Column scope of
            // ShowScannedItemView.
            Box {
                // Order matters: shouldScanDirectly wins over available recommendations, so the
                // shimmer placeholder shows even when a list is ready.
                if (shouldScanDirectly) {
                    // Placeholder animation for the recommendation list, shown while
                    // recommendations are not yet displayed.
                    ShowShimmerAnimForRecommendedList()
                } else if (!selectedRecommendedProducts.isNullOrEmpty() &&
                    selectedRecommendedProducts.first().recommendedProducts != null &&
                    showRecommendedProductDetails
                ) {
                    // The condition above has checked that the list is non-empty and that the
                    // first entry's recommendedProducts is non-null. Only the first
                    // RecommendationResponse is used; any later entries are ignored.
                    val recommendedProducts = selectedRecommendedProducts.first().recommendedProducts
                    // The !! relies on that earlier null check of the same first() entry, read
                    // again here.
                    SetUIForRecommendedProducts(recommendedProducts!!, recommendedProductClicked)
                } else {
                    // Passes the last measured card height in pixels. On the first composition,
                    // layout has not run yet, so the value can still be 0. Reading the state here
                    // subscribes this scope, so the call repeats after onGloballyPositioned writes
                    // the real height.
                    setBottomSheet(null, peekHeight.value)
                }
            }
        }
    }
    // Called during composition, after the content lambda above. Within one composition, any
    // setBottomSheet(null, height) call from the recommendation branch comes first and this true
    // call comes last.
    setBottomSheet(true, null)
    // Turns the flashlight off every time this view composes, whether or not it was on.
    setFlashLight(false)
}

/**
 * Quantity stepper with a decrease icon, the current count, a dropdown arrow that opens a picker,
 * and an increase icon. isAllowed gates only the picker and the increase action; the decrease
 * action is never gated.
 */
@Composable
fun QuantityPicker(
    modifier: Modifier = Modifier,
    quantity: Int,
    isAllowed: Boolean,
    quantityPickerCallback: () -> Unit,
    decreaseQuantityCallback: () -> Unit,
    increaseQuantityCallback: () -> Unit
) {
    // The caller's modifier is extended rather than replaced, so ShowScannedItemView's bottom
    // alignment still applies.
    Row(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Below 2 the decrease icon becomes a delete icon. For example, quantity 1 shows delete
        // and quantity 2 shows minus; 0 or a negative value also shows delete. Which icon is shown
        // does not change the callback.
        Image(
            painter = painterResource(
                if (quantity < 2) InStoreStyleR.drawable.instore_add_update_view_delete
                else InStoreStyleR.drawable.instore_add_update_view_minus
            ),
            contentDescription = "",
            modifier = Modifier
                .testTag("decrease_quantity")
                .clickable { decreaseQuantityCallback() }
        )
        // Fixed sizeLarge width keeps the stepper from shifting as the number of digits changes.
        // Inside it, the text and the arrow each take half.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(Dimens.sizeLarge),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TextAlign.End pushes the number against the arrow within its half of the width.
            Text(
                text = quantity.toString(),
                modifier = Modifier
                    .weight(1f)
                    .testTag("text_basket_item_count"),
                textAlign = TextAlign.End,
                style = TextStyleFactory()
                    .from(TypographyProvider().get().bodyText)
                    .withColor(AppColor.textPrimary)
                    .build()
            )
            // Picker arrow. When isAllowed is false it is tinted at 0.2 alpha and clicks are
            // ignored.
            Image(
                painter = painterResource(ScanningR.drawable.ic_quantity_arrow_down),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .testTag("quantity_picker")
                    .clickable {
                        // The click area stays active when not allowed; this check turns the tap
                        // into nothing.
                        if (isAllowed) {
                            // Lets the caller open a quantity picker for the item.
                            quantityPickerCallback()
                        }
                    },
                colorFilter = if (isAllowed) null
                else ColorFilter.tint(AppColor.textPrimary.color.copy(alpha = 0.2f))
            )
        }
        // Icon choice and click gating both follow isAllowed, so a disabled plus looks different
        // and does nothing.
        Image(
            painter = painterResource(
                if (isAllowed) InStoreStyleR.drawable.instore_add_update_view_plus
                else InStoreStyleR.drawable.instore_add_update_view_plus_disabled
            ),
            contentDescription = "",
            modifier = Modifier
                .testTag("increase_quantity")
                .clickable {
                    // Same gating as the picker arrow: a tap while not allowed is ignored.
                    if (isAllowed) {
                        // Forwarded without the quantity; the caller decides the new value.
                        increaseQuantityCallback()
                    }
                }
        )
    }
}

/**
 * Scanner frame image with a status banner shown over its centre. The image's layout coordinates
 * are passed to the caller on each layout pass, and the banner appears and disappears with
 * visibility.
 */
@Composable
fun ScannerPlaceHolder(
    modifier: Modifier = Modifier,
    visibility: Boolean,
    basketStatusMessage: String,
    onGloballyPositioned: (LayoutCoordinates) -> Unit
) {
    // IntrinsicSize.Max makes the Box as tall as its tallest child's intrinsic height, so the
    // banner overlays the image instead of adding height.
    Box(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        // onGloballyPositioned hands the image's coordinates to the caller whenever its position
        // or size changes.
        Image(
            painter = painterResource(ScanningR.drawable.ic_scanner),
            contentDescription = "",
            modifier = Modifier
                .onGloballyPositioned { onGloballyPositioned(it) }
                .testTag("image_scanner")
                .align(Alignment.Center)
        )
        // Animates the banner in and out when visibility changes; the image stays drawn in both
        // states.
        AnimatedVisibility(
            visible = visibility,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // widthIn caps the banner at statusMaxWidth, so a long basketStatusMessage wraps
            // instead of spanning the full width.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(max = Dimens.statusMaxWidth)
                    .background(
                        colorResource(BaseR.color.color009688),
                        RoundedCornerShape(Dimens.paddingMedium)
                    )
            ) {
                // Tick icon and message side by side, both centred vertically inside the padded
                // banner.
                Row(
                    modifier = Modifier
                        .padding(Dimens.paddingMedium)
                        .align(Alignment.Center)
                ) {
                    // Tick image next to the message, tagged "image_tick" for tests.
                    Image(
                        painter = painterResource(ScanningR.drawable.ic_item_added),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .testTag("image_tick")
                    )
                    // Shows the caller's message as given, tagged "text_basket_status" for tests.
                    Text(
                        text = basketStatusMessage,
                        modifier = Modifier
                            .testTag("text_basket_status")
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = Dimens.paddingMedium),
                        style = TextStyleFactory()
                            .from(TypographyProvider().get().statusText)
                            .withColor(AppColor.white)
                            .build()
                    )
                }
            }
        }
    }
}

/**
 * Prompt shown when no item card is displayed. It measures its own height into peekHeight and
 * shows either a spinner or a barcode icon above two fixed localized lines.
 */
@Composable
fun ScannerReadyStateView(
    peekHeight: MutableState<Int>,
    cartItemCounter: Int,
    isSearchClick: Boolean
) {
    // Declared without values and assigned exactly once in each branch below; Kotlin checks that
    // definite assignment.
    val topPadding: Dp
    val bottomPadding: Dp
    // Any cart count above zero makes the top padding smaller and the bottom padding larger. For
    // example, 3 gives paddingMedium on top and sizeLarge below, while 0, or any negative value,
    // gives paddingLarge on both.
    if (cartItemCounter > 0) {
        topPadding = Dimens.paddingMedium
        bottomPadding = Dimens.sizeLarge
    } else {
        topPadding = Dimens.paddingLarge
        bottomPadding = Dimens.paddingLarge
    }
    // The padding comes before onGloballyPositioned, so the recorded height includes the top and
    // bottom padding.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = topPadding, bottom = bottomPadding)
            .onGloballyPositioned { peekHeight.value = it.size.height },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 52dp box keeps the text below at the same position whether the spinner or the
        // icon is shown.
        Box(modifier = Modifier.size(52.dp)) {
            // true shows an indeterminate spinner; false shows the static barcode image.
            if (isSearchClick) {
                // Spinner at sizeLarge, centred in the 52dp box.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(Dimens.sizeLarge)
                        .align(Alignment.Center),
                    color = AppColor.primary.color,
                    strokeWidth = Dimens.paddingXSmall
                )
            } else {
                // fillMaxSize makes the barcode image fill the 52dp box.
                Image(
                    painter = painterResource(R.drawable.ic_black_barcode),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        // Both text lines are centred and use the same horizontal padding. They differ only in
        // string and type style.
        Text(
            text = localizedStringResource(R.string.scan_barcode),
            modifier = Modifier.padding(horizontal = Dimens.textHorizontalPadding),
            textAlign = TextAlign.Center,
            style = TextStyleFactory()
                .from(TypographyProvider().get().titleText)
                .withColor(AppColor.textPrimary)
                .build()
        )
        // Second, smaller line, taken from R.string.ensure_barcode_position.
        Text(
            text = localizedStringResource(R.string.ensure_barcode_position),
            modifier = Modifier.padding(horizontal = Dimens.textHorizontalPadding),
            textAlign = TextAlign.Center,
            style = TextStyleFactory()
                .from(TypographyProvider().get().smallText)
                .withColor(AppColor.textPrimary)
                .build()
        )
    }
}

/**
 * Badge label shown above a share price in the item card.
 */
@Composable
fun ShareBadge() {
    // Background is applied before padding, so the coloured rounded shape takes in the inner
    // padding around the text.
    Text(
        text = localizedStringResource(R.string.share_price),
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("share_badge")
            .wrapContentSize()
            .background(AppColor.promotion.color, RoundedCornerShape(Dimens.cornerRadius))
            .padding(
                start = Dimens.paddingRegular,
                top = Dimens.paddingXSmall,
                end = Dimens.paddingRegular,
                bottom = Dimens.paddingXSmall
            ),
        style = TextStyleFactory()
            .from(TypographyProvider().get().caption)
            .withColor(AppColor.white)
            .build()
    )
}

/**
 * Card for one basket item: the name, an optional image and brand, a price block chosen from the
 * share, promo or taxed amount, a quantity stepper, and an optional details button. The caller's
 * recommendationContent follows the card. Every price string goes through getPrice, and every
 * action calls back with the item.
 */
@Composable
fun ShowScannedItemView(
    peekHeight: MutableState<Int>,
    item: BasketItems?,
    quantity: Int,
    getPrice: (String) -> String,
    decreaseQuantityCallback: (BasketItems) -> Unit,
    increaseQuantityCallback: (BasketItems) -> Unit,
    showDetailsCallback: (BasketItems) -> Unit,
    showQuantityPickerCallback: (BasketItems) -> Unit,
    recommendationContent: @Composable ColumnScope.() -> Unit
) {
    // The outer Column holds the measured card and then the recommendation content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
    ) {
        // Only this inner Column reports its height to peekHeight, so the measured value covers
        // the indicator and card but not the recommendations below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { peekHeight.value = it.size.height }
        ) {
            // Handle image at the top of the sheet, with vertical padding, centred horizontally.
            Image(
                painter = painterResource(R.drawable.ic_home_indicator),
                contentDescription = "",
                modifier = Modifier
                    .testTag("image_home_indicator")
                    .padding(vertical = Dimens.paddingMedium)
                    .align(Alignment.CenterHorizontally)
            )
            // Padding is applied before the shadow, so the shadow is drawn inside the margin
            // around the rounded card.
            Box(
                modifier = Modifier
                    .padding(
                        start = Dimens.paddingMedium,
                        end = Dimens.paddingMedium,
                        bottom = Dimens.paddingMedium
                    )
                    .shadow(
                        elevation = Dimens.paddingRegular,
                        shape = RoundedCornerShape(Dimens.paddingMedium),
                        ambientColor = Color.Black,
                        spotColor = Color.Black.copy(alpha = 0.2f)
                    )
            ) {
                // The white rounded background is drawn before the inner padding, so the content
                // sits inset inside the card.
                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(Dimens.paddingMedium))
                        .align(Alignment.Center)
                        .padding(Dimens.paddingMedium)
                ) {
                    // Top row: an optional product image, then a column with the name and brand.
                    Row {
                        // Both conditions must hold: the feature toggle under the given key, and a
                        // URL that URLUtil.isValidUrl accepts. A null or empty mainImageUrl fails
                        // that check.
                        if (FeatureToggleHelperImp.isFeatureSupported("scng.product_image_display.enabled") &&
                            URLUtil.isValidUrl(item?.mainImageUrl)
                        ) {
                            // The ?: "" only satisfies the non-null parameter; the check above has
                            // already required a valid URL.
                            ProductImage(item?.mainImageUrl ?: "")
                        }
                        // Start padding separates the text column from the image, and also applies
                        // when no image is shown.
                        Column(modifier = Modifier.padding(start = Dimens.paddingRegular)) {
                            // A null name becomes an empty string before title casing. At most 2
                            // lines are shown.
                            Text(
                                text = InStoreHelper.toTitleCase(
                                    item?.itemNameEnglish.orEmpty()
                                ),
                                modifier = Modifier
                                    .padding(end = Dimens.paddingMedium, bottom = Dimens.paddingRegular)
                                    .testTag("text_basket_item_name"),
                                maxLines = 2,
                                style = TextStyleFactory()
                                    .from(TypographyProvider().get().productNameText)
                                    .withColor(AppColor.textPrimary)
                                    .build()
                            )
                            // The brand row is left out when brandName is null or empty, and also
                            // when item is null.
                            if (!item?.brandName.isNullOrEmpty()) {
                                // Localized brand label followed by the brand value.
                                Row {
                                    // Label from R.string.brand, drawn in the secondary text
                                    // colour.
                                    Text(
                                        text = localizedStringResource(R.string.brand),
                                        modifier = Modifier.testTag("text_brand"),
                                        style = TextStyleFactory()
                                            .from(TypographyProvider().get().labelText)
                                            .withColor(AppColor.textSecondary)
                                            .build()
                                    )
                                    // The ?: "" only satisfies Text's non-null parameter; this
                                    // branch runs only when brandName is non-empty.
                                    Text(
                                        text = item?.brandName ?: "",
                                        modifier = Modifier
                                            .padding(start = Dimens.paddingSmall)
                                            .testTag("text_basket_item_brand"),
                                        style = TextStyleFactory()
                                            .from(TypographyProvider().get().bodyText)
                                            .withColor(AppColor.textPrimary)
                                            .build()
                                    )
                                }
                            }
                        }
                    }
                    // With no item, the price block and stepper are left out. Inside this branch,
                    // smart casting lets item be used without ?.
                    if (item != null) {
                        // SpaceBetween, with the price column weighted at 1, pushes the stepper to
                        // the end.
                        Row(
                            modifier = Modifier
                                .padding(top = Dimens.paddingMedium)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Price lines stack with paddingSmall between them.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)
                            ) {
                                // The share price branch needs a non-empty value that is not the
                                // exact string "0.0", plus the feature toggle. "12.50" qualifies;
                                // "0.0" falls back; "0" or "0.00" would still pass, because only
                                // the exact string "0.0" is compared.
                                if (!item.sharePrice.isNullOrEmpty() && item.sharePrice != "0.0" &&
                                    FeatureToggleHelperImp.isFeatureSupported("scng.share_price_support.enabled")
                                ) {
                                    // Badge above the share price.
                                    ShareBadge()
                                    // The share price is drawn in the promotion colour, not the
                                    // primary text colour.
                                    Text(
                                        text = getPrice(item.sharePrice ?: ""),
                                        modifier = Modifier
                                            .padding(end = Dimens.paddingSmall)
                                            .testTag("text_basket_share_price"),
                                        style = TextStyleFactory()
                                            .from(TypographyProvider().get().titleText)
                                            .withColor(AppColor.promotion)
                                            .build()
                                    )
                                } else {
                                    // A promo price wins when it is non-empty; otherwise the taxed
                                    // amount is used. For example, promoPrice "" with
                                    // amountWithTax "10.00" shows "10.00", and both null gives an
                                    // empty string.
                                    val price = if (!item.promoPrice.isNullOrEmpty()) {
                                        // The ?: "" only satisfies the String type after the
                                        // isNullOrEmpty check.
                                        item.promoPrice ?: ""
                                    } else {
                                        // A null amountWithTax becomes an empty string and is
                                        // passed to getPrice as such.
                                        item.amountWithTax ?: ""
                                    }
                                    // The tag "text_basket_item_promo_price" is used whether the
                                    // value came from promoPrice or amountWithTax.
                                    Text(
                                        text = getPrice(price),
                                        modifier = Modifier.testTag("text_basket_item_promo_price"),
                                        style = TextStyleFactory()
                                            .from(TypographyProvider().get().titleText)
                                            .withColor(AppColor.textPrimary)
                                            .build()
                                    )
                                }
                                // Any non-empty discount adds a struck-through original price and
                                // a save line. This is checked apart from the share branch, so
                                // both can appear together.
                                if (!item.discount.isNullOrEmpty()) {
                                    // Original price and save text side by side.
                                    Row {
                                        // The struck-through original is always amountWithTax,
                                        // even when the promo branch above also showed
                                        // amountWithTax.
                                        Text(
                                            text = getPrice(item.amountWithTax ?: ""),
                                            modifier = Modifier.testTag("text_basket_item_price"),
                                            style = TextStyleFactory()
                                                .from(TypographyProvider().get().labelText)
                                                .withColor(AppColor.textPrimary)
                                                .withTextDecoration(TextDecoration.LineThrough)
                                                .build()
                                        )
                                        // Builds the localized save string, a space, the raw
                                        // discount and "%". For example, discount "15" gives
                                        // "<save string> 15%". The discount is not formatted.
                                        Text(
                                            text = localizedStringResource(R.string.save) + " " + item.discount + "%",
                                            modifier = Modifier
                                                .testTag("text_basket_discount_price")
                                                .padding(start = Dimens.paddingSmall),
                                            style = TextStyleFactory()
                                                .from(TypographyProvider().get().labelText)
                                                .withColor(AppColor.discount)
                                                .build()
                                        )
                                    }
                                }
                            }
                            // Bottom alignment lines the stepper up with the last price line. Each
                            // callback lambda captures this item, so taps report the item shown in
                            // this composition.
                            QuantityPicker(
                                modifier = Modifier.align(Alignment.Bottom),
                                quantity = quantity,
                                isAllowed = item.isQuantityUpdateAllowed.orFalse(),
                                quantityPickerCallback = { showQuantityPickerCallback(item) },
                                decreaseQuantityCallback = { decreaseQuantityCallback(item) },
                                increaseQuantityCallback = { increaseQuantityCallback(item) }
                            )
                        }
                    }
                    // The details button appears only under this feature toggle, even when item is
                    // null.
                    if (FeatureToggleHelperImp.isFeatureSupported("scng.scanner_view_details.enabled")) {
                        // clickable comes before the size and background, so the whole button area
                        // is tappable.
                        Box(
                            modifier = Modifier
                                .padding(top = Dimens.paddingMedium)
                                .testTag("product_details")
                                .clickable {
                                    // item is a nullable parameter, so it is copied into a local
                                    // before the null check and the call.
                                    val items = item
                                    // With no item, a tap does nothing.
                                    if (items != null) {
                                        // Passes the non-null item to the caller.
                                        showDetailsCallback(items)
                                    }
                                }
                                .fillMaxWidth()
                                .height(Dimens.buttonHeight)
                                .background(
                                    secondaryButtonBackground,
                                    RoundedCornerShape(Dimens.cornerRadius)
                                )
                        ) {
                            // Eye icon and label, centred in the button.
                            Row(
                                modifier = Modifier
                                    .padding(vertical = Dimens.cornerRadius)
                                    .align(Alignment.Center)
                            ) {
                                // Eye icon at iconSize, with end padding before the label.
                                Image(
                                    painter = painterResource(R.drawable.ic_eye),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(end = Dimens.paddingMedium)
                                        .size(Dimens.iconSize)
                                )
                                // The localized view-details string is passed through
                                // InStoreHelper.toTitleCase before display.
                                Text(
                                    text = InStoreHelper.toTitleCase(
                                        localizedStringResource(BaseR.string.view_details)
                                    ),
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    style = TextStyleFactory()
                                        .from(TypographyProvider().get().buttonText)
                                        .withColor(AppColor.primary)
                                        .build()
                                )
                            }
                        }
                    }
                }
            }
        }
        // Composed after the card, outside the measured Column, so its height never enters
        // peekHeight. HandleScannedItemView's setBottomSheet(null, height) call runs from here.
        recommendationContent()
    }
}
