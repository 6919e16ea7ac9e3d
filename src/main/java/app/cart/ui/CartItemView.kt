/*
 * Renders one cart entry as a swipeable card. CartItemView reads the entry's product, stock, price
 * and campaign data and lays out the card's content. It passes that content to DismissView, which
 * keeps one DismissState per entry and accepts only end-to-start swipes. A completed swipe calls
 * back into CartItemView, which reports a quantity of 0 through onQuantityChange.
 * DismissViewContainer draws the card itself, with selection styling and an elevation that
 * animates while the card is dragged, and SwipeItemBackgroundView draws the delete background that
 * the swipe reveals.
 */
package app.cart.ui

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ui.swing.SwingAnimationText
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.shipment.Campaign
import com.teldatec.features.cart.R as CartR
import dimens.Dimens
import app.picker.toBooleanOrFalse
import app.label.LabelTextVariant
import app.label.LabelVariant
import app.label.MafLabelImpl
import com.teldatec.features.cartv2.ui.compose.ItemWarrantyComponent
import app.impression.localizedStringResource
import colors.AppColor
import app.pricing.PriceFormatter
import app.typography.TextStyleBuilder
import typography.AppTypography
import java.util.Locale

/**
 * Shows a campaign message in a fixed-width pill whose corners are asymmetric: cornerRadius on
 * top-start and bottom-end, tightSpacing on the other two. Modifier order matters here: the first
 * padding is an outer margin outside the coloured background, and the second padding insets the
 * text inside it.
 */
@Composable
private fun CampaignText(text: String) {
    SwingAnimationText (
        modifier = Modifier
            .testTag("cart_item_campaign_text")
            .padding(vertical = Dimens.compactSpacing)
            .background(
                color = AppColor.campaignBackground.color,
                shape = RoundedCornerShape(
                    topStart = Dimens.cornerRadius,
                    topEnd = Dimens.tightSpacing,
                    bottomEnd = Dimens.cornerRadius,
                    bottomStart = Dimens.tightSpacing
                )
            )
            .padding(horizontal = Dimens.contentSpacing, vertical = Dimens.compactSpacing)
            .width(Dimens.campaignTextWidth),
        text = text,
        style = TextStyleBuilder()
            .typography(AppTypography().styles().label())
            .color(AppColor.campaignText)
            .textAlign(TextAlign.Center)
            .build()
    )
}
/**
 * Builds the content of one cart row and delegates all user actions to the callbacks passed in, so
 * no cart data changes here. isSelected controls the card's background and border through
 * DismissView. campaign is optional, and a null value only swaps the campaign pill for a spacer.
 */
@Composable
fun CartItemView(
    isCartExpress: Boolean,
    sectionTitle: String,
    cartEntry: CartEntry,
    isExpressFlag: Boolean,
    onQuantityDropdownClick: (Double) -> Unit,
    onQuantityChange: (Double, isIncreased:Boolean) -> Unit,
    onProductWarrantyAddUpdateClick: (String, CartEntry, CartProduct) -> Unit,
    onCartItemClick: (CartEntry) -> Unit,
    isSelected: Boolean,
    isLoyaltyFlag:Boolean,
    campaign: Campaign? = null
) {
    // An entry without a product renders nothing at all, so there is no card, no swipe handling
    // and no warranty row.
    val product = cartEntry.product?:return
    val outOfStock: Boolean = cartEntry.outOfStock.toBooleanOrFalse()
    // Keyed on onQuantityChange, so the dismiss lambda is rebuilt only when that callback changes.
    // A swipe is therefore reported as the same quantity-change event as the stepper, with
    // quantity 0.0 and isIncreased set to true.
    val onQuantityChangeDefault = remember(onQuantityChange) {{
        // Swiping the item away sets its quantity to 0
        onQuantityChange(0.0,true)
    }}

    DismissView(isSelected, cartEntry, onQuantityChangeDefault) {

        // The traversal group makes accessibility services read the badge, image, title and prices
        // of the row together. A tap anywhere in the column reports the whole entry through
        // onCartItemClick.
        Column(
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .clickable {
                    onCartItemClick(cartEntry)
                }
        ) {
            // Show loyalty price text if applicable
            if (cartEntry.isLoyaltyPrice == true) {
                // Drawn only when isLoyaltyPrice is exactly true, so a null value behaves like
                // false. It uses the same asymmetric pill shape as CampaignText.
                Text(
                    text = localizedStringResource(R.string.share_price),
                    modifier = Modifier
                        .testTag("share_price")
                        .background(
                            color = colorResource(R.color.color_B5064D),
                            shape = RoundedCornerShape(
                                topStart = Dimens.cornerRadius,
                                topEnd = Dimens.tightSpacing,
                                bottomEnd = Dimens.cornerRadius,
                                bottomStart = Dimens.tightSpacing
                            )
                        )
                        .padding(horizontal = Dimens.contentSpacing, vertical = Dimens.tightSpacing),
                    style = TextStyleBuilder()
                        .typography(AppTypography().styles().label())
                        .color(AppColor.surface)
                        .build()
                )
            } else {
                // Stands in for the loyalty badge so that rows without it keep a gap at the top.
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            }
            // Product image and name
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.contentSpacing, end = Dimens.itemSpacing)
                    .padding(bottom = Dimens.itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because && binds tighter than ||, this reduces to: out of stock, and not
                // (express product in an express cart). For example, an out-of-stock express
                // product in an express cart gives false, while the same product in a non-express
                // cart gives true.
                val showOutOfStock = cartEntry.outOfStock == true &&
                    (!product.isExpressProduct || !isCartExpress && product.isExpressProduct)
                Box(contentAlignment = Alignment.Center) {
                    // The grayscale follows outOfStock even when the out-of-stock label is hidden.
                    // The start padding is dropped only while the label is shown. Express products
                    // get the larger image size and a bottom padding, which the other products
                    // skip.
                    ProductImageView(
                        imageUrl = product.thumbnailImage.orEmpty(),
                        showBadge = product.isExpressProduct,
                        grayscale = outOfStock,
                        modifier = Modifier
                            .testTag("product_image")
                            .padding(start = if (showOutOfStock) 0.dp else Dimens.contentSpacing)
                            .size(if (product.isExpressProduct) Dimens.expressImageSize else Dimens.productImageSize),
                        bottomPadding = if (product.isExpressProduct) Dimens.contentSpacing else 0.dp
                    )
                   if(showOutOfStock){
                       // Upper-cases the first character of the localized string using the default
                       // locale, so a lower-case resource such as "out of stock" appears as "Out
                       // of stock".
                       MafLabelImpl.TinyLabel(
                           LabelVariant.RedLabelVariant,
                           LabelTextVariant.RedLabelTextVariant,
                           localizedStringResource(CartR.string.out_of_stock_normal_case)
                               .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                       )
                   }
                }

                // weight(1f) gives the text column all of the row width that the image box leaves
                // over.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = product.productTitle ?: "",
                        modifier = Modifier.testTag("product_title"),
                        style = TextStyleBuilder()
                            .typography(AppTypography().styles().body())
                            .build()
                    )
                    // The campaign text is copied into a local value so that the null check
                    // smart-casts it to a non-null String.
                    val longText = campaign?.longText
                    if(longText!=null) {
                        // show Campaign long text only if it is not null
                        CampaignText(
                            longText
                        )
                    } else {
                        // Keep the spacing when there is no campaign text
                        Spacer(modifier = Modifier.height(Dimens.contentSpacing))

                    }

                    Row {
                        Column(modifier = Modifier.weight(1f)) {
                            val context: Context = LocalContext.current

                            // Show price only if totalPrice is greater than zero or it's a loyalty flag
                            val totalPrice = cartEntry.totalPrice
                            // A null totalPrice or a null value counts as 0.0, so the price block
                            // appears only for a positive total. The loyalty flag forces the block
                            // to show even when the total is zero or missing.
                            if ((totalPrice?.mValue ?: 0.0) > 0.0 || isLoyaltyFlag) {
                                // The paid price turns to the loyalty colour only when the entry
                                // itself is loyalty-priced, whatever isLoyaltyFlag is.
                                val formattedPrice = PriceFormatter.formatPrice(
                                    context,
                                    mPrice = totalPrice?.mValue,
                                    mPriceCurrency = totalPrice?.currencyName,
                                )
                                Text(
                                    text = formattedPrice,
                                    modifier = Modifier.testTag("product_discounted_price"),
                                    color = (if (cartEntry.isLoyaltyPrice == true) AppColor.loyaltyPrice else AppColor.primaryText).color,
                                    style = TextStyleBuilder()
                                        .typography(AppTypography().styles().emphasis())
                                        .build()
                                )
                                // Original price is shown struck through when it differs from the paid price
                                val originalPrice = PriceFormatter.formatPrice(
                                    context,
                                    mPrice = totalPrice?.mOriginalPrice?.mValue,
                                    mPriceCurrency = totalPrice?.mOriginalPrice?.currencyName,
                                )
                                // Compares the formatted strings, not the amounts. Any difference
                                // in the formatted text, including the currency text, therefore
                                // shows the struck-through original, and identical output hides
                                // it.
                                if (originalPrice != formattedPrice) {
                                    Text(
                                        text = originalPrice,
                                        modifier = Modifier
                                            .padding(top = Dimens.tightSpacing)
                                            .testTag("product_price"),
                                        style = TextStyleBuilder()
                                            .typography(AppTypography().styles().body())
                                            .color(AppColor.primaryText)
                                            .build()
                                            .merge(TextStyle(textDecoration = TextDecoration.LineThrough))
                                    )
                                }
                            }
                        }

                        // Runs only when outOfStock is exactly false, so both a null value and
                        // true hide the quantity controls.
                        if (cartEntry.outOfStock == false) {
                            // Product quantity controls
                            val appendingUnit = if (product.mSoldByWeight) cartEntry.quantity / 1000 else cartEntry.quantity
                            // For products sold by weight the stored quantity is divided by 1000
                            // before it is shown, so 1500 becomes 1.5. Other products pass their
                            // quantity through unchanged. The user's changes go straight to
                            // onQuantityChange, with no conversion back.
                            AddRemoveButton(
                                minQuantity = product.minimumToOrder,
                                maxQuantity = product.maxToOrder.toDouble(),
                                quantity = appendingUnit,
                                step = product.quantityIncrementValue,
                                isWeighted = !product.mSoldByWeight,
                                isLoading = false,
                                onQuantityChange = onQuantityChange,
                                onQuantityDropdownClick = onQuantityDropdownClick,
                            )

                        }
                    }
                }
            }

            // Warranty component
            ItemWarrantyComponent(
                text = sectionTitle,
                cartEntry = cartEntry,
                onProductWarrantyAddUpdateClick = { text, entry, warrantyProduct ->
                    onProductWarrantyAddUpdateClick(text.orEmpty(), entry, warrantyProduct)
                }
            )


        }
    }
}

/**
 * Wraps content in a swipe-to-delete container. rememberUpdatedState lets a DismissState that was
 * created once per entry still call the newest onDismiss. Without it, the confirm lambda would
 * keep the first callback it captured.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DismissView(
    isSwipeEnabled: Boolean,
    cartEntry: CartEntry,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // on below line we are specifying state for layout, kept across recompositions of the same entry.
    val dismissState = remember(cartEntry) {
        // The state is remembered per cartEntry, so a different entry at this position starts from
        // Default rather than inheriting a swiped state. confirmStateChange always returns true,
        // which accepts every transition, including the return to Default.
        DismissState(
            initialValue = DismissValue.Default,
            // on below line we are specifying the confirm state change
            confirmStateChange = { state: DismissValue ->
                // a swipe towards the start dismisses the item
                if (state == DismissValue.DismissedToStart) {
                    // Only a full end-to-start dismissal reaches the callback; partial drags that
                    // spring back call nothing.
                    currentOnDismiss()
                }
                true
            },
        )
    }

    // EndToStart is the only allowed direction, which matches the DismissedToStart check above. A
    // FractionalThreshold of 0.4f means the card must travel 40% of the swipe distance before it
    // commits, for example 160 px on a 400 px wide row.
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(
            DismissDirection.EndToStart
        ),
        dismissThresholds = { FractionalThreshold(0.4f) },
        background =  {
            // on below line we are calling swipe item below view.
            SwipeItemBackgroundView(dismissState)
        },
        dismissContent = {
            DismissViewContainer(isSwipeEnabled, dismissState, content)
        }
    )
}
/**
 * Draws the card around the row. When the row is selected it gets the selected background and a 1
 * dp border. Otherwise the border has zero width and the surface colour. The elevation animates to
 * compactSpacing while dismissDirection is non-null, meaning a drag is under way, and returns to 0
 * when the drag ends.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DismissViewContainer(
    isSelected: Boolean,
    state: DismissState,
    content: @Composable () -> Unit
) {
    // Card whose elevation is animated while the item is being swiped
    Card(
        shape = RoundedCornerShape(Dimens.cornerRadius),
        backgroundColor = (if (isSelected) AppColor.selectedBackground else AppColor.surface).color,
        border = BorderStroke(
            (if (isSelected) 1 else 0).dp,
            (if (isSelected) AppColor.selectedBorder else AppColor.surface).color
        ),
        elevation = animateDpAsState(
            targetValue = if (state.dismissDirection != null) Dimens.compactSpacing else 0.dp,
            label = ""
        ).value
    ) {
        // on below line we are calling the content
        content()
    }
}

/**
 * Returns early when no drag is under way, so nothing is drawn behind a resting card. During a
 * drag it fills the card's area with the delete colour and matching corner radius.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwipeItemBackgroundView(state: DismissState) {
    if (state.dismissDirection==null)return
    // CenterEnd places the trash icon and label on the end side, which is the side an end-to-start
    // swipe uncovers first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppColor.deleteBackground.color,
                shape = RoundedCornerShape(Dimens.cornerRadius)
            )
            .padding(horizontal = Dimens.itemSpacing),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon and text are tinted with the surface colour so they contrast with the
            // delete background.
            Icon(
                painter = painterResource(id = CartR.drawable.ic_trash),
                contentDescription = "Localized description",
                tint = AppColor.surface.color
            )
            Text(text=localizedStringResource(CartR.string.delete),
                modifier = Modifier.padding(top = Dimens.contentSpacing),
                style = TextStyleBuilder()
                    .typography(AppTypography().styles().emphasis())
                    .color(AppColor.surface)
                    .build())
        }
    }
}
