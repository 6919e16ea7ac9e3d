/*
 * Renders a product card's cart quantity control that switches between a single round button and a
 * minus/quantity/plus row, driven entirely by the state flow of an AddRemoveProductHelper.
 * ProductCardQuantityController collects that flow and animates between Collapsed and Expanded on
 * its isQuantityAdded flag, handing both the view-model lambdas it received. Neither child keeps
 * state of its own: each click calls helper methods, then passes the view-model calls into the
 * helper, and the new look arrives through the next flow emission. Both add paths call the
 * cart-copy lambda before the helper's add and then ask for bundle SKUs through
 * invokeBundledProducts. In DefaultState the expanded row also keeps a 5000 ms timer on the shared
 * Handler that calls resetStateFlags.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import android.os.Handler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.melsaren.ProductCartCallback
import colors.AppColor as ColorToken
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.R
import com.teldatec.features.cart.R as CartR
import dimens.Dimens
import app.picker.moveItem
import postorder.amend.ui.OrderAmendListener
import typography.AppTypography
import app.typography.FontSizes
import androidx.compose.ui.unit.sp
import app.theme2.AppFonts
import app.typography.TextStyleBuilder

@Composable
fun ProductCardQuantityController(
    addRemoveProductHelper : AddRemoveProductHelper,
    productCartUpdateCallback : ProductCartCallback,
    onAddToCartClickViewModelCall: (CartProduct, Boolean, ProductCartCallback) -> Unit,
    updateCartForCartVM: (String,ProductCartCallback,String,String,Boolean,String?) -> Unit,
    timerHandler : Handler,
    deleteCartForCartViewModelCall: (String?,String?,ProductCartCallback) -> Unit,
    style: SortFilterUtils,
    startEditOrderFlow : AmendableOrdersListener,
    addItemToExistingOrder: OrderAmendListener,
    getBundledProducts: (List<String>, String) -> Unit,
    getACopyOfCurrentCartState: () -> Unit
){
    // collectAsState recomposes this function on every emission of the helper's read-only flow;
    // every branch below reads quantityData.value at composition time, so both children see the
    // latest emitted state.
    val quantityData = addRemoveProductHelper.getStateFlowReadOnly().collectAsState()

    // The target state is the helper's isQuantityAdded flag; the content lambda's parameter is
    // that flag, so true draws Expanded and false draws Collapsed.
    AnimatedContent(targetState = quantityData.value.isQuantityAdded,
        transitionSpec = {
            // Fade between the two states while the size changes in two steps
            (fadeIn(animationSpec = tween(durationMillis = 150, delayMillis = 150)) togetherWith
                fadeOut(animationSpec = tween(durationMillis = 150))) using
                SizeTransform { initialSize, targetSize ->
                    if (targetState) {
                        // When expanding, the width reaches the target by 150 ms while the height
                        // holds, then the height finishes by 300 ms; the 150 ms fade-in delay
                        // means the new row appears only after the width has grown.
                        keyframes {
                            IntSize(targetSize.width, initialSize.height) at 150
                            durationMillis = 300
                        }
                    } else {
                        // When collapsing, the order is reversed: the height changes first while
                        // the width holds until 150 ms, then the width shrinks to the target by
                        // 300 ms.
                        keyframes {
                            IntSize(initialSize.width, targetSize.height) at 150
                            durationMillis = 300
                        }
                    }
                }
        }
    ) {
        if (it) {
            Expanded(
                quantityData.value.currentQuantity,
                quantityData.value.increaseButtonEnabled,
                addRemoveProductHelper,
                updateCartForCartVM,
                productCartUpdateCallback,
                quantityData.value.loading,
                timerHandler,
                deleteCartForCartViewModelCall,
                quantityData.value.amendable,
                style,
                getBundledProducts,
                getACopyOfCurrentCartState
            )
        } else {
            Collapsed(quantityData.value.currentQuantity,
                addRemoveProductHelper,
                productCartUpdateCallback,
                onAddToCartClickViewModelCall,
                quantityData.value.loading,
                style,
                startEditOrderFlow,
                addItemToExistingOrder,
                quantityData.value.canDeletedProduct,
                quantityData.value.amendable,
                getBundledProducts,
                getACopyOfCurrentCartState
            )
        }
    }
}

@Composable
fun Collapsed(
    currentQuantity: String,
    addRemoveProductHelper: AddRemoveProductHelper,
    productCartUpdateCallback: ProductCartCallback,
    onAddToCartClickViewModelCall: (CartProduct, Boolean, ProductCartCallback) -> Unit,
    isLoading: Boolean,
    style: SortFilterUtils,
    startEditOrderFlow : AmendableOrdersListener,
    addItemToExistingOrder: OrderAmendListener,
    canDeletedProduct : Boolean,
    amendable : Boolean,
    getBundledProducts: (List<String>, String) -> Unit,
    createCartStateCopy: () -> Unit
){
    // Read during composition because the click lambdas below run outside composition, where
    // composition locals cannot be read.
    val context = LocalContext.current
    // Check if the current quantity is available
    val isQuantityAvailable = currentQuantity?.isNotEmpty() == true && currentQuantity != "0"
    // The same circle shape is used for the button's background clip and for the TextButton
    // itself, so the ripple matches the drawn background.
    val shape = CircleShape

    // Determine the modifier based on the style and quantity availability
    val modifier = if (style !is DefaultViewType && isQuantityAvailable) {
        // For non-default view types showing a quantity, the height is fixed; products whose
        // contract reports soldByWeight wrap their width to fit the label, and all others stay
        // square.
        Modifier
            .height(Dimens.buttonSize)
            .then(
                if (addRemoveProductHelper.productContract?.soldByWeight == true) {
                    Modifier.wrapContentWidth()
                } else {
                    Modifier.width(Dimens.buttonSize)
                }
            )
    } else {
        // With no quantity, or in the default view type, the button is a square of buttonSize, and
        // minWidth keeps it from being squeezed narrower.
        Modifier
            .size(Dimens.buttonSize)
            .defaultMinSize(minWidth = Dimens.buttonSize)
    }

    // The background colour switches to the amendable token for amendable products and is clipped
    // to the circle.
    val buttonModifier = Modifier
        .then(modifier)
        .background((if (amendable) ColorToken.amendable else ColorToken.primary).color, shape)

    // Row containing the control elements
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (style is DefaultState) Arrangement.Absolute.Left else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Button to handle the click event
        TextButton(
            onClick = {
                if (!isLoading && (currentQuantity.isEmpty() || currentQuantity == "0" || amendable)
                ) {
                    // Taken only when not loading and the quantity is "" or "0", or the product is
                    // amendable; order matters: flags are reset and the cart state is copied
                    // before the helper adds. hideAddToCart, setQuantityText and setLoadingState
                    // are empty lambdas, so what the helper reports through them has no effect
                    // here; the visible state comes from the flow.
                    addRemoveProductHelper.resetStateFlags()
                    createCartStateCopy()
                    // The tag is the helper's formatQuantityLabel of the current product contract;
                    // the two order-amend callbacks are forwarded to the listener objects given to
                    // this composable.
                    addRemoveProductHelper.addToExistingOrder(
                        context = context,
                        addItemToExistingOrder = { addItem, isAddItemClicked ->
                            addItemToExistingOrder.onAddToExistingOrder(addItem, isAddItemClicked)
                        },
                        startEditOrderFlow = {
                            startEditOrderFlow.onAmendableOrdersChanged(it)
                        },
                        tag = addRemoveProductHelper.formatQuantityLabel(addRemoveProductHelper.productContract),
                        hideAddToCart = { },
                        setQuantityText = {},
                        setLoadingState = {},
                        productCartUpdateCallback = productCartUpdateCallback,
                        onAddToCartClickViewModelCall = { cartProduct, enableShortAddButton, productCartCallback ->
                            onAddToCartClickViewModelCall(cartProduct, enableShortAddButton, productCartCallback)
                        }
                    )
                    // Bundle lookup runs after the add call has been started, and only ever from
                    // this add path and the plus button.
                    invokeBundledProducts(
                        addRemoveProductHelper,
                        getBundledProducts,
                        context
                    )
                } else {
                    // Reached while loading, or for a non-amendable product that already has a
                    // nonzero quantity; the latter calls setStateOnAdd. An amendable product only
                    // lands here while loading, and then nothing happens.
                    if (!amendable) addRemoveProductHelper.setStateOnAdd()
                }
            },
            modifier = buttonModifier.zIndex(2f),
            shape = shape
        ) {
            // Show loader or quantity or add button based on the loading status and quantity availability
            if (isLoading) {
                // While loading, the spinner replaces all other content so no quantity or icon is
                // drawn.
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.loaderSize),
                    color = Color.White,
                    strokeWidth = Dimens.iconPadding
                )
            } else {
                // Example: quantity "3" shows the text "3"; quantity "" or "0" falls through to
                // the amendable icon or the white plus.
                if (isQuantityAvailable) {
                    Text(
                        text = currentQuantity,
                        fontFamily = AppFonts.regular,
                        style = TextStyleBuilder()
                            .color(ColorToken.textOnPrimary)
                            .fontSize(AppTypography().body.medium)
                            .textAlign(TextAlign.Center)
                            .build(),
                    )
                } else {
                    if (amendable) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_amendable),
                            contentDescription = "amendable icon",
                            modifier = Modifier.size(Dimens.amendableIconSize)
                        )
                    } else {
                        IncreaseImage(
                            tint = Color.White
                        )
                    }
                }
            }

        }
    }
}

@Composable
fun Expanded(
    currentQuantity: String,
    increaseButtonEnabled: Boolean,
    addRemoveProductHelper: AddRemoveProductHelper,
    updateCartForCartVM: (String, ProductCartCallback, String, String, Boolean, String?) -> Unit,
    productCartUpdateCallback: ProductCartCallback,
    isLoading: Boolean,
    handler: Handler,
    deleteCartForCartViewModelCall: (String?, String?, ProductCartCallback) -> Unit,
    isAmendable: Boolean,
    style: SortFilterUtils,
    getBundledProducts: (List<String>, String) -> Unit,
    createCartStateCopy: () -> Unit,
) {
    // Shared by both buttons' background and their TextButton shape.
    val shape = CircleShape
    // Captured here for invokeBundledProducts, which is called from inside the plus button's click
    // lambda.
    val context = LocalContext.current
    val isDefaultState = style is DefaultState

    // requiredWidthIn keeps the minimum width even if the parent offers less; buttonModifier
    // builds on it, so both buttons inherit that minimum.
    val rowModifier = Modifier
        .requiredWidthIn(min = Dimens.buttonSize)
    val buttonModifier = rowModifier
        .background((if (isDefaultState) ColorToken.primary else ColorToken.primaryLight).color, shape)
        .size(Dimens.buttonSize)
    // DefaultState draws one full-width primary pill with white icons and text; other styles wrap
    // their content, and each button gets its own light background with primary-tinted icons and
    // black text.
    val containerModifier = if (isDefaultState) {
        Modifier
            .fillMaxWidth()
            .height(Dimens.buttonSize)
            .background(ColorToken.primary.color, CircleShape)
    } else {
        Modifier.wrapContentWidth()
    }
    val iconTint = if (isDefaultState) Color.White else ColorToken.primary.color
    val textColor = if (isDefaultState) Color.White else Color.Black
    // A new Runnable is created on each composition; postTimeout always posts the instance from
    // the current composition.
    val timeoutRunnable = Runnable { addRemoveProductHelper.resetStateFlags() }
    val spacerWidth = if (style is DefaultViewType) Dimens.spacerWidth else 0.dp

    // Restarts the inactivity timer that collapses the controller
    fun postTimeout() {
        // Passing null clears every pending callback and message on this Handler, not only earlier
        // timeouts, so anything else posted to the same handler is cancelled too; the new post
        // then fires 5000 ms after the latest call.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            timeoutRunnable,
            5000
        )
    }

    // Runs in the composable body, so in DefaultState every recomposition of Expanded, such as
    // each new flow emission, restarts the 5 s window.
    if (isDefaultState) {
        postTimeout()
    }

    // DefaultState forces left-to-right so minus stays on the left and plus on the right even in
    // right-to-left locales; other styles keep the surrounding direction.
    val layoutDirection = if (isDefaultState) {
        LocalLayoutDirection provides LayoutDirection.Ltr
    } else {
        LocalLayoutDirection provides LocalLayoutDirection.current
    }

    CompositionLocalProvider(layoutDirection) {
        Row(
            modifier = containerModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                onClick = {
                    if (!isLoading && (currentQuantity.isNotEmpty() && currentQuantity != "0")
                    ) {
                        // Minus only acts when not loading and the quantity is nonzero; amendable
                        // products call setStateOnQuantityChange and others call setStateOnError,
                        // then markStateChanged, all before the removal is started.
                        if (isAmendable) {
                            addRemoveProductHelper.setStateOnQuantityChange()
                        } else {
                            addRemoveProductHelper.setStateOnError()
                        }
                        addRemoveProductHelper.markStateChanged()
                        // All UI callbacks are empty lambdas; only the cart callback and the
                        // update and delete view-model calls are passed for the helper to use.
                        addRemoveProductHelper.removeQuantityFromCart(
                            {},
                            productCartUpdateCallback,
                            updateCartForCartVM,
                            {},
                            {},
                            { _, _ -> },
                            {},
                            {},
                            {},
                            deleteCartForCartViewModelCall
                        )
                    }
                },
                modifier = buttonModifier,
                shape = shape
            ) {
                Image(
                    painter = painterResource(id = CartR.drawable.ic_white_minus),
                    contentDescription = "",
                    modifier = Modifier.padding(Dimens.iconPadding),
                    colorFilter = ColorFilter.tint(iconTint)
                )
            }
            // Spacers only have width for DefaultViewType; for other styles they are 0 dp.
            Spacer(modifier = Modifier.width(spacerWidth))
            // The quantity slot keeps at least quantityMinWidth, so short values such as "1" do
            // not shrink the row between the buttons.
            Row(
                modifier = Modifier.requiredWidthIn(min = Dimens.quantityMinWidth),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(Dimens.smallLoaderSize),
                        color = iconTint,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = currentQuantity,
                        color = textColor,
                        fontSize = FontSizes.getFontSize12().sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.regular,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(modifier = Modifier.width(spacerWidth))
            TextButton(
                onClick = {
                    if (!isLoading && increaseButtonEnabled) {
                        // Guarded by increaseButtonEnabled both here and through the button's
                        // enabled flag; flags are set and the cart state copied before the add
                        // starts.
                        addRemoveProductHelper.setStateOnSelectAll()
                        createCartStateCopy()
                        addRemoveProductHelper.addProductToCart(
                            addRemoveProductHelper.productContract,
                            addRemoveProductHelper.formatQuantityLabel(addRemoveProductHelper.productContract),
                            {},
                            {},
                            { product ->
                                addRemoveProductHelper.markStateChanged()
                                // This lambda, given to addProductToCart as its product callback,
                                // marks the state changed and then calls the quantity update with
                                // the current contract and the update view-model call.
                                addRemoveProductHelper.updateCartItemQuantity(
                                    product,
                                    addRemoveProductHelper.productContract,
                                    productCartUpdateCallback,
                                    {},
                                    updateCartForCartVM
                                )
                            },
                            { _, _ -> }
                        )
                        // Only plus clicks restart the timer directly; minus clicks in
                        // DefaultState restart it only through the recomposition that follows.
                        if (style is DefaultState) {
                            postTimeout()
                        }
                        invokeBundledProducts(addRemoveProductHelper, getBundledProducts, context)
                    }
                },
                modifier = buttonModifier,
                enabled = increaseButtonEnabled,
                shape = shape
            ) {
                // The first parameter receives the negation of increaseButtonEnabled, so a
                // disabled plus is drawn at half opacity.
                IncreaseImage(!increaseButtonEnabled, iconTint)
            }
        }
    }
}



/**
 * When the first flag is true the icon is drawn at alpha 0.5, otherwise fully opaque; it defaults
 * to false, so Collapsed's call that gives only the tint always draws it opaque.
 */
@Composable
fun IncreaseImage(increaseButtonEnabled : Boolean = false, tint : Color) {
    Image(painter = painterResource(id = R.drawable.ic_plus_icon_white), contentDescription = "", modifier = Modifier
        .padding(Dimens.iconPadding)
        .size(Dimens.buttonSize), alpha = if (increaseButtonEnabled) 0.5F else 1.0F,
        colorFilter = ColorFilter.tint(tint))
}

/**
 * Requests bundle products only for contracts that are bundled items, are mix-n-match bundles and
 * are SingleSourceContract instances; any other contract, a null bundle info or a null SKU list
 * ends without calling getBundledProducts.
 */
private fun invokeBundledProducts(
    currentAddRemoveHelper: AddRemoveProductHelper,
    getBundledProducts: (List<String>, String) -> Unit,
    context: Context,
) {
    val contract = currentAddRemoveHelper.productContract

    // The SingleSourceContract check smart-casts contract, which is what allows the
    // getBundlePrinoNix call below.
    if (contract != null && contract.isBundledProductItem && contract.isMixNMatchBundle &&
        contract is SingleSourceContract
    ) {
        val bundlePrinoNix = contract.getBundlePrinoNix(null)
        if (bundlePrinoNix != null) {
            // A missing text or description gives an empty title rather than skipping the call.
            val title = bundlePrinoNix.text?.description.orEmpty()

            // Declared var because it is replaced by the reordered list when a productId exists;
            // with a null productId the list is passed on in its original order.
            var skuList = bundlePrinoNix.bundleInfo?.skus
            if (skuList != null) {
                // Put the current product first in the bundle list
                val productId = contract.productId
                if (productId != null) {
                    skuList = skuList.moveItem(productId, 0)
                }
                getBundledProducts(skuList, title)
            }
        }
    }
}
