/*
 * Shows a bottom sheet that walks the user through out-of-stock cart items one at a time and lets
 * them pick a replacement for each. showChooseReplacementBottomSheet creates an index state and a
 * selected-entry state. It passes both, with the caller's status state, to a footer lambda and a
 * scrollable content lambda, so the two halves stay in step. The content draws the original item
 * and its substitutes; tapping a substitute stores its CartEntry, and the stepper in renderItem
 * edits that entry's quantity in place. The footer sends the current index and that entry back to
 * the caller and watches the status state: SuccessStatus or Skip moves to the next item or closes
 * the sheet after the last one, ErrorStatus shows an error row, and LoaderStatus blocks input.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cart.oossubstitution

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.base.compose.ComposeProgressBar
import app.base.compose.NestedScrollableBottomSheet
import app.cart.ui.AddRemoveButton
import app.cart.ui.ProductImageView
import app.color.Color2
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.cart.OosSubstitutedItems
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.teldatec.features.cart.R as CartR
import dimens.AppDimens
import storage.orFalse
import storage.orZero
import typography.AppTypography
import java.util.Locale
import app.label.LabelTextVariant
import app.label.LabelVariant
import app.label.MafLabelImpl
import compose.modifier.noRippleClickable
import app.pricing.PriceFormatter
import app.button.MafRadius
import app.typography.TextStyleBuilder
import app.impression.composeStringResource

/**
 * Holds the sheet from the latest call, so the next call can dismiss it and the footer's last-item
 * callback can close it.
 */
private var bottomSheet: NestedScrollableBottomSheet? = null

/**
 * Draws the Skip and add-to-cart buttons for the current item and reacts to the status state. Skip
 * first notifies the caller, then resets the status and selection and moves on. Add-to-cart is
 * enabled only while an entry is selected and reports the current index with that entry, leaving
 * the caller to move the status through its loading and result values.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun renderStickyFooter(
    selectedSubstitute : MutableState<Any?>,
    selectedItem : MutableState<CartEntry?>,
    itemCount : Int,
    currentIndex : MutableIntState,
    onSkipSubstitution : () -> Unit,
    onAddToCartButtonClick : (index : Int, selectedSubstitutedCartEntry : CartEntry) -> Unit,
    onSkipClicked : () -> Unit,
){
    Box {
        Column(modifier = Modifier.fillMaxWidth()
            .padding(AppDimens.spacingMedium)) {
            Row {
                Button(
                    onClick = {
                        onSkipClicked()
                        skipSubstitution(selectedSubstitute, selectedItem, currentIndex, itemCount, onSkipSubstitution)
                    },
                    modifier = Modifier.testTag("skip_button"),
                    elevation = null,
                    shape = RoundedCornerShape(MafRadius.Dp8Radius.value),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_F3F7FB)),
                    contentPadding = PaddingValues(horizontal = AppDimens.spacingLarge, vertical = AppDimens.buttonVerticalPadding)
                ) { Text(text = composeStringResource(CartR.string.skip)) }
                Spacer(modifier = Modifier.width(AppDimens.spacingMedium))
                Button(
                    onClick = {
                        selectedItem.value?.let {
                            // The index is read at click time, so the entry is reported against
                            // the item currently on screen.
                            onAddToCartButtonClick(currentIndex.intValue, it)
                        }
                    },
                    modifier = Modifier.testTag("add_to_cart_and_continue").weight(1f),
                    enabled = selectedItem.value != null,
                    elevation = null,
                    shape = RoundedCornerShape(MafRadius.Dp8Radius.value),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color2.primary.color,
                        disabledBackgroundColor = Color2.primary.withAlpha(0.12f).color
                    ),
                    contentPadding = PaddingValues(horizontal = AppDimens.spacingMedium, vertical = AppDimens.buttonVerticalPadding)
                ) { Text(text = composeStringResource(CartR.string.add_to_cart_and_continue)) }
            }
            // A successful substitution moves on to the next item automatically
            LaunchedEffect(selectedSubstitute.value) {
                // The effect is keyed on the status value, so it reruns on each change;
                // skipSubstitution sets NoneStatus, so the rerun that follows a success does
                // nothing and the effect does not loop.
                if (selectedSubstitute.value == SuccessStatus) {
                    skipSubstitution(selectedSubstitute, selectedItem, currentIndex, itemCount, onSkipSubstitution)
                }
            }
            // The error row stays until the status changes, for example when Skip resets it to
            // NoneStatus; the selection is kept, so add-to-cart can be pressed again.
            if (selectedSubstitute.value == ErrorStatus) {
                renderErrorView()
            }
        }
        // Blocks touches on the footer while a substitution is loading
        if (selectedSubstitute.value == LoaderStatus) {
            // matchParentSize sizes the scrim to the Box, whose size comes from the Column above;
            // the empty click handler absorbs taps, so the buttons underneath cannot fire.
            Spacer(
                modifier = Modifier.matchParentSize()
                    .noRippleClickable(true) {}
                    .background(Color.White.copy(alpha = 0.4f))
            )
        }
    }
}

/**
 * Resets the shared status to NoneStatus and clears the selection, then either advances the index
 * or, on the last item, calls onSkipSubstitution. With 3 items, index 0 becomes 1 and 1 becomes 2;
 * at index 2 the check 2 < 2 fails and the callback runs instead. It serves both the Skip button
 * and the automatic step after a success.
 */
private fun skipSubstitution(
    selectedSubstitute : MutableState<Any?>,
    selectedItem : MutableState<CartEntry?>,
    currentIndex : MutableIntState,
    itemCount : Int,
    onSkipSubstitution : () -> Unit
) {
    // Clearing the status first removes any error row or scrim before the next item is drawn.
    selectedSubstitute.value = NoneStatus
    selectedItem.value = null
    if (currentIndex.intValue < (itemCount - 1)) {
        currentIndex.intValue += 1
    } else {
        onSkipSubstitution()
    }
}

/**
 * Draws the title, the position counter and the body for the item at the current index, with a
 * progress bar over them while the status is LoaderStatus. Because of getOrNull, an index outside
 * the list, such as 0 on an empty list, shows only the header and counter.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun renderHeaderWithContent(
    items : List<OosSubstitutedItems>,
    selectedSubstitute : MutableState<Any?>,
    selectedItem : MutableState<CartEntry?>,
    index : MutableIntState,
    scrollState : ScrollState,
){
        val oosSubstitutedItem : OosSubstitutedItems? = items.getOrNull(index.intValue)
        // Keyed on the index, so moving to the next item scrolls the shared scroll state back to
        // the top instead of keeping the previous item's offset.
        LaunchedEffect(index.intValue) {
            scrollState.scrollTo(0)
        }
        Box {

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                Text(text = composeStringResource(CartR.string.choose_replacements),
                    modifier = Modifier
                        .testTag("choose_replacement_title")
                        .fillMaxWidth()
                        .padding(AppDimens.spacingMedium),
                    textAlign = TextAlign.Center,
                    style = TextStyleBuilder().font(AppTypography().styles().headlineBold).build())
                // The counter is built as HTML so that only the count is bold; index 0 with 3
                // items gives 1/3.
                val textResult = composeStringResource(R.string.item_text) + " <b>${index.intValue + 1}/${items.size}</b>"
                val annotatedResult = AnnotatedString.fromHtml(textResult)
                Text(text = annotatedResult,
                    modifier = Modifier
                        .testTag("item_count")
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .background(Color2.neutralLight.color, RoundedCornerShape(50))
                        .padding(horizontal = AppDimens.spacingMedium, vertical = AppDimens.spacingXSmall),
                    textAlign = TextAlign.Center,
                    style = TextStyleBuilder().font(AppTypography().styles().bodyRegular).build()
                )
                Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                if (oosSubstitutedItem != null){
                    renderBody(oosSubstitutedItem, selectedItem, scrollState)
                }
            }

            // Drawn after the Column inside the Box, so the progress bar sits on top of the
            // content.
            if(selectedSubstitute.value == LoaderStatus) {
                ComposeProgressBar()
            }
        }
}

/**
 * Shows the original entry, with no stepper because isSelected is false, then one selectable row
 * per non-null substitute. Nothing is drawn when the original entry has no product. A row counts
 * as selected only when the shared state holds that same CartEntry object, compared by identity.
 */
@Composable
private fun renderBody(
    substitutedItem: OosSubstitutedItems,
    selectedSubstitute : MutableState<CartEntry?>,
    scrollState : ScrollState,
){
    val originalCartItem: CartProduct? = substitutedItem.originalProduct?.product
    if(originalCartItem!=null) {
        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {
            renderItem(false, originalCartItem, substitutedItem.originalProduct!!)
            Divider(modifier = Modifier.fillMaxWidth(),
                color = Color2.neutralLight.color)
            Text(
                text = composeStringResource(CartR.string.replace_with),
                modifier = Modifier
                    .testTag("choose_replacement_title")
                    .fillMaxWidth()
                    .padding(top = AppDimens.spacingLarge),
                textAlign = TextAlign.Center,
                style = TextStyleBuilder().font(AppTypography().styles().headlineBold).build())
            // Choosing a substitute that was not selected sets its quantity to 0.0, which
            // renderItem then replaces with the product's minimum order; tapping the row that is
            // already selected keeps the quantity the user set.
            substitutedItem.substitutes?.filterNotNull()?.forEach { substitute ->
                val isSelected = selectedSubstitute.value === substitute
                renderSubstituteItem(isSelected, substitute){ selectedCartEntry ->
                    if (!isSelected) selectedCartEntry.quantity = 0.0
                    selectedSubstitute.value = selectedCartEntry
                }
            }
        }
    }
}

/**
 * Draws one substitute as a radio button next to the item details and skips entries without a
 * product. The whole row handles the tap and the radio has no handler of its own, so a tap
 * anywhere on the row reports the entry once.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
private fun renderSubstituteItem(
    isSelected: Boolean,
    substitute: CartEntry,
    onClick : (CartEntry) -> Unit
) {
     if (substitute.product !=null) {
         val product = substitute.product!!
         Row(modifier = Modifier
             .testTag("substitute_item_view")
             .fillMaxWidth()
             .clip(RoundedCornerShape(MafRadius.Dp8Radius.value))
             .clickable { onClick(substitute) },
             verticalAlignment = Alignment.CenterVertically
         ) {
             // With minimum touch-target enforcement off, the radio is not padded out to the
             // minimum interactive size and stays close to the item details.
             CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                 RadioButton(
                     selected = isSelected,
                     onClick = null,
                     modifier = Modifier.testTag("substitute_radio_button"),
                     colors = RadioButtonDefaults.colors(selectedColor = Color2.primary.color)
                 )
             }
             renderItem(isSelected, product, substitute)
         }
     }
}

/**
 * Draws a cart entry: a loyalty badge or a spacer in its place, the image with an out-of-stock
 * label, the title, the price and, when selected, a quantity stepper. The stepper writes its value
 * straight into cartEntry.quantity. That is how the chosen quantity reaches the add-to-cart
 * callback, because the footer passes along the same entry object.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun renderItem(
    isSelected: Boolean,
    product: CartProduct,
    cartEntry: CartEntry) {
    Column(modifier = Modifier.semantics {
        testTagsAsResourceId = true
    }) {
        if (cartEntry.isLoyaltyPrice == true) {
            Text(
                text = composeStringResource(R.string.share_price),
                modifier = Modifier
                    .testTag("share_price")
                    .background(
                        colorResource(R.color.color_B5064D),
                        RoundedCornerShape(
                            topStart = AppDimens.radiusSmall,
                            topEnd = AppDimens.spacingTiny,
                            bottomStart = AppDimens.spacingTiny,
                            bottomEnd = AppDimens.radiusSmall
                        )
                    )
                    .padding(horizontal = AppDimens.spacingSmall, vertical = AppDimens.spacingTiny),
                style = TextStyleBuilder().font(AppTypography().styles().captionBold).color(Color2.textOnAccent).build()
            )
        } else {
            // Fills the space above the row when no loyalty badge is shown.
            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AppDimens.spacingMedium)
                .padding(bottom = AppDimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.Center) {
                ProductImageView(
                    imageUrl = product.thumbnailImage ?: "",
                    showBadge = product.isExpressProduct,
                    grayscale = cartEntry.outOfStock.orFalse(),
                    bottomPadding = if (product.isExpressProduct) AppDimens.spacingSmall else 0.dp,
                    modifier = Modifier
                        .padding(start = if (cartEntry.outOfStock == true) 0.dp else AppDimens.spacingSmall)
                        .size(if (product.isExpressProduct) AppDimens.expressImageSize else AppDimens.productImageSize)
                )
                if (cartEntry.outOfStock == true) {
                    MafLabelImpl.TinyLabel(
                        LabelVariant.RedLabelVariant,
                        LabelTextVariant.RedLabelTextVariant,
                        composeStringResource(CartR.string.out_of_stock_normal_case).replaceFirstChar {
                            // Capitalises only the first character, using the default locale; for
                            // example, out of stock becomes Out of stock.
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                    )
                }
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = product.productTitle ?: "",
                    modifier = Modifier.testTag("product_title"),
                    style = TextStyleBuilder().font(AppTypography().styles().bodyMedium).build()
                )
                Row(modifier = Modifier.padding(top = AppDimens.spacingSmall)) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A null total price counts as zero through orZero, so the whole price
                        // block is hidden when the price is missing or not positive.
                        if (cartEntry.totalPrice?.mValue.orZero() > 0.0) {
                            Text(
                                modifier = Modifier.testTag("product_discounted_price"),
                                text = PriceFormatter.formatPrice(
                                    LocalContext.current,
                                    cartEntry.totalPrice?.mValue,
                                    cartEntry.totalPrice?.currencyName
                                ),
                                style = TextStyleBuilder().font(AppTypography().styles().bodyBold).build(),
                                color = if (cartEntry.isLoyaltyPrice == true) {
                                    colorResource(R.color.color_B5064D)
                                } else {
                                    Color2.textPrimary.color
                                }
                            )
                            val originalPrice = PriceFormatter.formatPrice(
                                LocalContext.current,
                                cartEntry.totalPrice?.mOriginalPrice?.mValue,
                                cartEntry.totalPrice?.mOriginalPrice?.currencyName
                            )
                            // The formatted strings are compared, so the struck-through original
                            // price shows only when it differs from the current price after
                            // formatting.
                            if (originalPrice != PriceFormatter.formatPrice(
                                    LocalContext.current,
                                    cartEntry.totalPrice?.mValue,
                                    cartEntry.totalPrice?.currencyName
                                )
                            ) {
                                Text(
                                    text = originalPrice,
                                    modifier = Modifier
                                        .padding(top = AppDimens.spacingTiny)
                                        .testTag("product_price"),
                                    style = TextStyleBuilder().font(AppTypography().styles().bodyMedium).build()
                                        .merge(TextStyle(textDecoration = TextDecoration.LineThrough))
                                )
                            }
                        }
                    }
                    if (isSelected) {
                        // A newly selected entry arrives with quantity 0.0, so it starts at the
                        // product's minimum order. The remembered value lives only while this
                        // branch stays composed; deselecting drops it.
                        if(cartEntry.quantity == 0.0) cartEntry.quantity = product.minimumToOrder
                        var cartQuantity by remember { mutableDoubleStateOf(cartEntry.quantity) }
                        // Both callbacks update the entry and the local state: the entry carries
                        // the quantity to the footer, and the local state redraws the stepper.
                        AddRemoveButton(
                            minQuantity = product.minimumToOrder,
                            maxQuantity = product.maxToOrder.toDouble(),
                            quantity = cartQuantity,
                            step = product.quantityIncrementValue,
                            isWeighted = !product.mSoldByWeight,
                            isLoading = false,
                            onQuantityChange = { quantity, _ ->
                                cartEntry.quantity = quantity
                                cartQuantity = quantity
                            },
                            onQuantityDropdownClick = {
                                cartEntry.quantity = it
                                cartQuantity = it
                            },
                            isTrashIcon = false,
                            isRemoveEnabled = false,
                            isDropdownEnabled = false
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a bordered warning row with an icon and the substitution error text; the footer draws it
 * below the buttons while the status is ErrorStatus.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun renderErrorView(){
    Row(modifier =
    Modifier
        .testTag("substitution_error_view")
        .padding(top = AppDimens.spacingMedium)
        .background(Color2.errorBackground.color, RoundedCornerShape(MafRadius.Dp8Radius.value))
        .border(BorderStroke(1.dp, Color2.errorBorder.color), RoundedCornerShape(MafRadius.Dp8Radius.value))
        .fillMaxWidth()
        .padding(AppDimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(R.drawable.ic_warning_hex),
            contentDescription = "",
            modifier = Modifier
                .testTag("warning_icon")
                .size(AppDimens.iconSize),
            tint = Color2.error.color)
        Text(text = composeStringResource(CartR.string.substitution_error_description_text),
            modifier = Modifier
                .testTag("error_description_text")
                .fillMaxWidth()
                .padding(start = AppDimens.spacingMedium),
            style = TextStyleBuilder().font(AppTypography().styles().caption).color(Color2.error).build())
    }
}

/**
 * Replaces any visible sheet with a new one for oosItems and shows it. The sheet only reads the
 * status values the caller writes to oosSubstitutingProductStatusState. onAddToCartButtonClick
 * receives the original item's entry and the chosen substitute entry, whose quantity the stepper
 * has already set.
 */
fun showChooseReplacementBottomSheet(
    fragmentManager: FragmentManager,
    oosSubstitutingProductStatusState: MutableState<Any?>,
    oosItems : List<OosSubstitutedItems>,
    onDismissRequest: () -> Unit,
    onSkipClicked: () -> Unit,
    onAddToCartButtonClick : (substitutedCartEntry : CartEntry , selectedSubstitutedCartEntry : CartEntry) -> Unit,
) {
    // Dismisses a sheet that is still on screen before the reference is overwritten, so the old
    // sheet is not left showing.
    if (bottomSheet?.isVisible.orFalse()) {
        bottomSheet?.dismiss()
    }
    // These states are created on each call, outside composition, so every new sheet starts at the
    // first item with nothing selected. Both lambdas capture the same objects, which is what links
    // the footer to the content.
    val currentIndex = mutableIntStateOf(0)
    val selectedItem = mutableStateOf<CartEntry?>(null)
     bottomSheet= NestedScrollableBottomSheet()
        .withDraggable(true)
        .withOnDismiss(onDismissRequest)
        .withContent(
            {
                renderStickyFooter(
                    selectedSubstitute = oosSubstitutingProductStatusState,
                    selectedItem = selectedItem,
                    itemCount = oosItems.size.orZero(),
                    currentIndex = currentIndex,
                    onSkipSubstitution = { bottomSheet?.dismiss() },
                    onAddToCartButtonClick = { idx, cartEntry ->
                        oosItems.getOrNull(idx)?.originalProduct?.let { originalProduct ->
                            onAddToCartButtonClick(originalProduct, cartEntry)
                        }
                    },
                    onSkipClicked = onSkipClicked
                )
            },
            { scrollState ->
                renderHeaderWithContent(
                    oosItems,
                    oosSubstitutingProductStatusState,
                    selectedItem,
                    currentIndex,
                    scrollState
                )
            }
        )
    // Shows the sheet under a fixed fragment tag.
    bottomSheet?.show(fragmentManager, "ChooseReplacementBottomSheetContent")
}
