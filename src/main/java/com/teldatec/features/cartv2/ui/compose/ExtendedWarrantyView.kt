/*
 * Renders the extended-warranty row under a cart entry and the bottom sheet used to choose a
 * warranty plan. ItemWarrantyComponent shows an "add" row or an "added" summary row, depending on
 * whether the entry's first service entry carries a product. Both rows open the same sheet through
 * showWarrantyBottomSheet. The sheet lists the product's service products as cards that share one
 * MutableState selection. OK passes the chosen CartProduct back to the caller's callback, together
 * with the original text and entry. A file-level bottomSheet reference lets each new call dismiss
 * the sheet left open by an earlier one.
 */
package com.teldatec.features.cartv2.ui.compose

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.compose.ComposableBottomSheet
import app.base.compose.createActivityDialog
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafRadius
import app.button.MafButtonImpl
import app.color.Color2
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.impression.formatStringFromFragmentResource
import app.impression.stringFromFragmentResource
import app.payment.style.DesignSelector
import app.payment.style.SelectorContentImpl
import app.payment.style.SelectorItemBuilder
import app.payment.style.SelectorState
import app.payment.style.SelectorShape
import app.payment.style.SelectorTheme
import androidx.compose.foundation.layout.height
import app.typography.TextStyleBuilder
import cart.CartUtils
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.cysanex.base.utils.CurrencyFormatter
import com.teldatec.features.cart.R

/**
 * Top-level and therefore shared by every cart entry. The callbacks and the dismiss listener in
 * showWarrantyBottomSheet clear it, so a later call never dismisses a sheet that is already gone.
 */
private var bottomSheet: ComposableBottomSheet? = null

@Composable
fun ItemWarrantyComponent(
    text: String?,
    cartEntry: CartEntry,
    onProductWarrantyAddUpdateClick: (text: String?, entry: CartEntry, warrantyProduct: CartProduct) -> Unit
) {
    // Nothing is drawn when the product or its service product list is null or empty. let runs
    // only for a non-null Boolean, and the if then drops false.
    cartEntry.product?.mServiceProducts?.isNotEmpty()?.let {
        if (it) {
            // Only the first service entry is checked. If that entry has no product, the add row
            // is shown even when later entries have one.
            if (cartEntry.serviceEntries?.firstOrNull()?.product != null) {
                AddedExtendedWarrantyView(text, cartEntry, onProductWarrantyAddUpdateClick)
            } else {
                AddExtendedWarrantyView(text, cartEntry, onProductWarrantyAddUpdateClick)
            }
        }
    }
}

@Composable
private fun WarrantyBenefitRow(iconRes: Int, text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body()).withColor(Color2.primary()).build(),
        )
    }
}

@Composable
private fun AddExtendedWarrantyView(
    text: String?,
    cartEntry: CartEntry,
    onUpdate: (text: String?, entry: CartEntry, warrantyProduct: CartProduct) -> Unit
) {
    // Read here during composition because the click lambda runs outside composition, where
    // LocalContext cannot be accessed.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(start = Dimens.cardMargin, end = Dimens.cardMargin, bottom = Dimens.cardMargin)
            .fillMaxWidth()
            .background(
                color = Color(0xFFF1FAFE),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the remaining width, which keeps the button pinned at the
        // end of the row.
        Text(
            text = stringFromFragmentResource(R.string.add_extended_warranty),
            modifier = Modifier.weight(1f),
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body()).withColor(Color2.accent()).build()
        )
        // textButton takes positional arguments. The click lambda opens the sheet for this entry
        // and passes text and onUpdate through unchanged.
        MafButtonImpl().textButton(
            Modifier.height(32.dp),
            ButtonColorImpl().primaryColor(),
            true,
            ButtonColorImpl().primaryColor().stroke,
            ButtonCornersImpl.withMediumRadius(),
            { showWarrantyBottomSheet(text, context, cartEntry, onUpdate) },
            PaddingValues()
        ) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

@Composable
private fun AddedExtendedWarrantyView(
    text: String?,
    cartEntry: CartEntry,
    onUpdate: (text: String?, entry: CartEntry, warrantyProduct: CartProduct) -> Unit
) {
    val context = LocalContext.current
    // Price and currency come from the first service entry's base price. Without one, the amount
    // is 0.0 and the currency an empty string.
    val price = cartEntry.serviceEntries?.firstOrNull()?.basePrice?.mValue ?: 0.0
    val currency = cartEntry.serviceEntries?.firstOrNull()?.basePrice?.currencyName ?: ""

    // ItemWarrantyComponent shows this view only when this product is non-null, but it is still
    // read null-safely here.
    val product = cartEntry.serviceEntries?.firstOrNull()?.product
    val warrantyName = product?.mName

    Row(
        modifier = Modifier
            .padding(start = Dimens.cardMargin, end = Dimens.cardMargin, bottom = Dimens.cardMargin)
            .fillMaxWidth()
            .background(
                color = Color2.palette().white(),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringFromFragmentResource(R.string.extended_warranty_added_label),
                style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body()).withColor(Color2.secondary()).build(),
            )
            // The format resource receives price, currency and the translated warranty name in
            // that order. Reordering them changes which placeholder each value fills.
            Text(
                text = formatStringFromFragmentResource(
                    R.string.warranty_text_format_new,
                    price,
                    currency,
                    CartUtils.translateWarranty(warrantyName, context)
                ),
                style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().caption()).withColor(Color2.secondary()).build(),
            )
        }
        // Uses the same opener as the add row, so editing reopens the sheet with the current
        // warranty preselected.
        MafButtonImpl().textButton(
            Modifier.height(32.dp),
            ButtonColorImpl().primaryColor(),
            true,
            ButtonColorImpl().primaryColor().stroke,
            ButtonCornersImpl.withMediumRadius(),
            { showWarrantyBottomSheet(text, context, cartEntry, onUpdate) },
            PaddingValues()
        ) {
            Icon(Icons.Filled.Edit, contentDescription = null)
        }
    }
}

@Composable
private fun WarrantyBottomSheetContent(
    cartEntry: CartEntry,
    onCancel: () -> Unit,
    onSelect: (CartProduct) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringFromFragmentResource(R.string.warranty_bottom_sheet_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().title()).withColor(Color2.primary()).build()
        )

        WarrantyBenefitRow(
            LandeRiaR.drawable.ic_warranty_electrical,
            stringFromFragmentResource(
                R.string.waranty_benefit_electrical
            )
        )
        WarrantyBenefitRow(LandeRiaR.drawable.ic_warranty_cost, stringFromFragmentResource(R.string.waranty_benefit_cost))
        WarrantyBenefitRow(
            LandeRiaR.drawable.ic_warranty_unlimited,
            stringFromFragmentResource(
                R.string.waranty_benefit_unlimited_repairs
            )
        )

        Text(
            text = stringFromFragmentResource(R.string.available_options),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().title()).withColor(Color2.primary()).build()
        )

        // Starts with the warranty already on the entry, or null when there is none; while it is
        // null, OK does nothing until a card is tapped. remember keeps the choice across
        // recompositions of the sheet.
        val productState = remember { mutableStateOf(cartEntry.serviceEntries?.firstOrNull()?.product) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .horizontalScroll(rememberScrollState())
        ) {
            // Spacers go only between cards. For three products, spacers precede indexes 1 and 2,
            // giving two 16 dp gaps.
            cartEntry.product?.mServiceProducts?.forEachIndexed { index, product ->
                if (index > 0) {
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // Every card gets the same state object, so selecting one restyles the rest on
                // recomposition.
                WarrantyDurationView(product = product, productState)
            }
        }
        BottomButtonsBar(productState, onCancel, onSelect)
    }
}

@Composable
private fun WarrantyDurationView(
    product: CartProduct,
    productState: MutableState<CartProduct?>,
) {
    // On a 360 dp wide screen the card width below is (360 - 48) / 2 = 156 dp. Integer division
    // drops the remainder, so 361 dp also gives 156.
    val configuration = LocalConfiguration.current
    // Two cards side by side, minus the surrounding paddings
    val screenWidth = remember { (configuration.screenWidthDp - 48) / 2 }
    val context = LocalContext.current
    // Falls back to an empty label when mName is null.
    val warrantyLabel = CartUtils.translateWarranty(product.mName, context)
    // The subheading shows this service product's own price, not the base price of the entry's
    // current warranty.
    val priceText = CurrencyFormatter.formatPrice(
        context,
        product.mPrice?.mValue,
        product.mPrice?.currencyName
    )
    // Matching is by productId, not by instance. This lets the product taken from serviceEntries
    // match its counterpart in mServiceProducts.
    val selectorState = if (productState.value?.productId == product.productId) {
        SelectorState.SelectedSelectorState(SelectorTheme())
    } else {
        SelectorState.UnselectedSelectorState(SelectorTheme())
    }
    // The first lambda draws the card's label and price. The second lambda runs on tap and makes
    // this product the selection.
    DesignSelector().getSelector(
        0,
        Modifier.width(screenWidth.dp),
        selectorState,
        SelectorShape.withRadius(MafRadius.Dp8Radius),
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SelectorContentImpl(
                    SelectorItemBuilder().apply {
                        setLabel(warrantyLabel)
                        setSubHeading(priceText)
                        TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().caption()).withColor(Color2.tertiary()).build()
                        // Both styles are derived from selectorState, so the label and price
                        // change appearance together when the selection moves.
                        setSubHeadingStyle(FontFamilyBuilder().build().caption(), selectorState)
                        setLabelStyle(FontFamilyBuilder().build().body(), selectorState)
                    }.build(),
                ).imageTopContent()
            }
        },
        {
            // Writing the shared state recomposes every card, which moves the selected style onto
            // this one.
            productState.value = product
        }
    )
}

@Composable
private fun BottomButtonsBar(
    productState: MutableState<CartProduct?>,
    onCancel: () -> Unit,
    onSelect: (CartProduct) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // Cancel and OK each take weight(1f), so they split the row equally around the 16 dp
        // spacer.
        MafButtonImpl().outlineButton(
            Modifier.weight(1f),
            ButtonColorImpl().secondaryColor(),
            true,
            ButtonColorImpl().secondaryColor().stroke,
            ButtonCornersImpl.withMediumRadius(),
            onCancel,
            PaddingValues(vertical = 14.dp)
        ) {
            Text(text = stringFromFragmentResource(android.R.string.cancel))
        }
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // OK reports only a non-null selection. With nothing selected, the click is ignored
            // and the sheet stays open.
            MafButtonImpl().defaultButton(
                Modifier.fillMaxWidth(),
                ButtonColorImpl().primaryColor(),
                true,
                ButtonColorImpl().primaryColor().stroke,
                ButtonCornersImpl.withMediumRadius(),
                buttonClickListener = {
                    productState.value?.let { onSelect(it) }
                },
                contentPadding = PaddingValues(vertical = 14.dp)
            ) {
                Text(text = stringFromFragmentResource(android.R.string.ok))
            }
        }
    }
}

/**
 * A new sheet is built only when the context is an AppCompatActivity. For any other context, a
 * previous sheet is still dismissed, but nothing new appears.
 */
private fun showWarrantyBottomSheet(text: String?, context: Context, cartEntry: CartEntry,
                            onUpdate: (text: String?, entry: CartEntry, warrantyProduct: CartProduct) -> Unit ) {
    // Closes any sheet from an earlier call before a new one is created.
    bottomSheet?.dismiss()
    if (context is AppCompatActivity) {
        context.createActivityDialog {
            // On select, the sheet is dismissed and the field cleared before onUpdate runs, so the
            // caller's update happens with no sheet tracked.
            WarrantyBottomSheetContent(
                cartEntry,
                onCancel = {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                },
                onSelect = {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                    onUpdate(text, cartEntry, it)
                }
            )
        }.also {
            // Stored before show, so the callbacks and the dismiss listener already treat this
            // instance as the current sheet.
            bottomSheet = it
            // Back, a swipe or a tap outside clear the field too, unless a newer sheet took it.
            it.setOnDismissListener { if (bottomSheet === it) bottomSheet = null }
            // Shown through the activity's supportFragmentManager under a fixed tag.
            bottomSheet?.show(context.supportFragmentManager, "ComposableBottomSheet")
        }
    }
}
