/*
 * Draws the body of the cart screen in Compose. MainCartView takes a nullable CartData and lays
 * out a column with an optional substitution toggle, the out-of-stock substitution banners, and
 * then a title and a ShipmentView for each shipment. Row-level callbacks travel outward through
 * ShipmentView, and MainCartView wraps them to add the shipment, an intent or a delivery type
 * before they reach the caller. The caller owns two MutableState holders for out-of-stock
 * substitution: an error flag read by the banner and a substitutes response read by each shipment.
 * The substitution feature toggle is read once and passed down to both places.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.OosSubstitutedItems
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.teldatec.features.cart.R as CartR
import com.cysanex.base.R as BaseR
import app.color.Color2
import app.ui.AppColors
import storage.orZero
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder

/**
 * Lays out the cart body with every action handed back to the caller, so the composable itself
 * holds no cart state. It draws nothing when data is null.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MainCartView(
    data: CartData?,
    showSubstitution: Boolean,
    substitutionToggleState: MutableState<Boolean>,
    isOutOfStockVisible: Boolean,
    isEditable: Boolean,
    cartId: String?,
    oosSubstitutedProductsDataState: MutableState<OosSubstitutionProductsResponse?>,
    oosSubstitutedProductsErrorState: MutableState<Boolean>,
    onOosSubstitutionRefreshClicked: (CartData) -> Unit,
    onReplaceClick: (String, List<OosSubstitutedItems>) -> Unit,
    onSubstitutionInfoIconClicked: () -> Unit,
    onQuantityChangeClick: (CartEntry, String, Double, Boolean) -> Unit,
    onQuantityDropdownClick: (CartEntry, Double, String) -> Unit,
    onSubstitutionStateChanged: (Boolean) -> Unit,
    onShipmentCheckoutClicked: (String, Shipment) -> Unit,
    onProductWarrantyAddUpdateClick: (String, CartEntry, CartProduct) -> Unit,
    onCartItemClick: (CartEntry) -> Unit
) {
    // The toggle is remembered before the null check, so it is looked up once and kept across
    // recompositions whether or not data is present.
    val isOosSubstitutionEnabled = remember { FeatureToggleHelperImp.isFeatureSupported("cart.oos_replacement.enabled") }
    // With no cart data the function returns before drawing anything, and none of the caller's
    // state holders are read.
    if (data == null) return
    val shipments = data.shipments

    Column(
        modifier = Modifier
            .semantics {
                // Exposes the testTag values set further down, such as shipment_total_items, as
                // resource ids to UI automation tools.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .background(colorResource(com.cysanex.base.R.color.colorF7F8F9))
            .padding(horizontal = AppColors.contentPadding())
    ) {
        // The substitution toggle is drawn only when the caller asks for it, and the caller owns
        // its on and off state.
        if (showSubstitution) {
            SubstitutionView(
                substitutionToggleState,
                onSubstitutionInfoIconClicked,
                onSubstitutionStateChanged
            )
        }
        // Always composed, because the banner view decides for itself whether anything appears,
        // based on the toggle, the out-of-stock count and the error flag.
        OosSubstitutionInfoView(
            data,
            isOutOfStockVisible,
            isOosSubstitutionEnabled,
            oosSubstitutedProductsErrorState,
            onOosSubstitutionRefreshClicked
        )
        // Shipments are numbered from 1. The item count matches the rows ShipmentView draws: with
        // 3 entries and 2 out-of-stock entries it shows 5 when out-of-stock items are visible and
        // 3 when they are not.
        shipments?.forEachIndexed { index, shipment ->
            ShipmentTitle(
                index.plus(1),
                shipments.size,
                shipment.entries?.size.orZero() + if (isOutOfStockVisible) shipment.oosEntries?.size.orZero() else 0,
                shipment.isShipmentExpress(),
                shipment.getSellerNameForNewNowJourney(composeStringResource(R.string.carrefour))
            )
            // Adapts ShipmentView's narrower callbacks. A dropdown click on an express shipment
            // carries DeliveryTypeCategory.NOW.value, and any other shipment carries an empty
            // string. A quantity change carries the entry's intent, or an empty string when the
            // intent is null.
            ShipmentView(
                shipment,
                shipments.size > 1,
                isOutOfStockVisible,
                isEditable,
                cartId,
                oosSubstitutedProductsDataState,
                onReplaceClick,
                { it, quantity ->
                    onQuantityDropdownClick(it, quantity, if (shipment.isShipmentExpress()) DeliveryTypeCategory.NOW.value else "")
                },
                { it, quantity, isDsdMoved ->
                    onQuantityChangeClick(it, it.intent ?: "", quantity, isDsdMoved)
                },
                {
                    // Attaches the shipment being drawn, so the caller knows which shipment the
                    // checkout click belongs to.
                    onShipmentCheckoutClicked(it, shipment)
                },
                onProductWarrantyAddUpdateClick,
                onCartItemClick,
                isOosSubstitutionEnabled
            )
        }
    }
}

/**
 * Centred full-width warning text. Padding is applied after the background, so the warning colour
 * also fills the 10dp border around the text.
 */
@Composable
fun MinOrderWarningView(text: String) {
    Text(
        text = text,
        style = TextStyleBuilderImpl()
            .withFontDetail(
                FontFamilyBuilder()
                    .family().body()
            )
            .withColor(Color2.warningText())
            .build(),
        modifier = Modifier
            .fillMaxWidth()
            .background(Color2.warningBackground().toColor())
            .padding(10.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * Shows up to two banners, and only when the feature toggle is on. The out-of-stock banner needs a
 * count above zero. The failure banner with a refresh action depends only on the error flag, so
 * both can appear together, and the failure banner can appear with a count of 0.
 */
@Composable
private fun OosSubstitutionInfoView(
    data: CartData,
    isOutOfStockVisible: Boolean,
    isOosSubstitutionEnabled: Boolean,
    oosSubstitutedProductsErrorState: MutableState<Boolean>,
    onOosSubstitutionRefreshClicked: (CartData) -> Unit
) {
    // The visibility flag is passed through, so the count follows the same visibility choice as
    // the rows drawn below.
    val oosItemCount = data.getOOSItemsCountForSubstituteEligibleShipments(isOutOfStockVisible)
    if (isOosSubstitutionEnabled) {
        if (oosItemCount > 0) {
            CartInfoComponent(
                Modifier.padding(top = AppColors.contentPadding()),
                R.drawable.ic_warning,
                composeFormattedStringResource(
                    id = CartR.string.x_items_oos_title,
                    formatArgs = arrayOf("$oosItemCount")
                ),
                composeStringResource(CartR.string.x_items_oos_description)
            )
        }
        // The refresh action hands back the same CartData this view was drawn from, so the caller
        // can retry the substitutes request for that cart.
        if (oosSubstitutedProductsErrorState.value == true) {
            CartInfoComponent(
                Modifier.padding(top = AppColors.contentPadding()),
                R.drawable.ic_warning,
                composeFormattedStringResource(
                    id = CartR.string.x_items_oos_title_api_failed,
                    formatArgs = arrayOf("$oosItemCount")
                ),
                composeStringResource(CartR.string.x_items_oos_description_api_failed),
                composeStringResource(CartR.string.refresh)
            ) { onOosSubstitutionRefreshClicked(data) }
        }
    }
}

/**
 * Rounded linear progress bar; progress is the fill fraction expected by LinearProgressIndicator.
 * progressBarColor sets the track behind the fill, while the fill colour itself is fixed.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    progressBarColor: Color = Color2.progressTrack().toColor()
) {
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .clip(RoundedCornerShape(AppColors.progressCornerRadius())),
        color = Color2.progressIndicator().toColor(),
        backgroundColor = progressBarColor
    )
}

/**
 * Header above each shipment's rows: a title and an item count on one row, then an optional seller
 * line below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShipmentTitle(
    shipmentNo: Int,
    totalShippingMethods: Int,
    itemCount: Int,
    isShipmentExpress: Boolean,
    sellerName: String?
) {
    Column(
        modifier = Modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first matching case wins. An express shipment that is the only shipment gets its
            // own title. With more than one shipment the title is numbered: shipment 2 of 3
            // formats as "2" and "3", whether or not the shipment is express. A single non-express
            // shipment gets the plain title.
            val title = when {
                isShipmentExpress && totalShippingMethods == 1 -> composeStringResource(CartR.string.your_now_shipment)
                totalShippingMethods > 1 -> composeFormattedStringResource(
                    id = CartR.string.shipment_number_x_x,
                    formatArgs = arrayOf(
                        "$shipmentNo",
                        "$totalShippingMethods"
                    )
                )
                else -> composeStringResource(CartR.string.your_shipment)
            }

            Text(
                text = title,
                style = TextStyleBuilderImpl()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .family()
                            .title()
                    )
                    .build()
            )

            // getQuantityString picks the plural form from itemCount and also receives the count
            // as a string format argument, so an itemCount of 1 and an itemCount of 5 can use
            // different wording.
            val resources = LocalContext.current.resources
            Text(
                text = resources.getQuantityString(
                    CartR.plurals.item_count_format,
                    itemCount,
                    "$itemCount"
                ),
                style = TextStyleBuilderImpl()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .family().caption()
                    )
                    .build(),
                modifier = Modifier
                    .testTag("shipment_total_items")
            )
        }
        // The seller line is left out entirely when sellerName is null.
        sellerName?.let {
            Text(
                text = composeFormattedStringResource(
                    id = R.string.sold_by_x,
                    formatArgs = arrayOf(it)
                ),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder()
                        .family().caption()
                    )
                    .withColor(Color2.soldByText())
                    .build(),
                modifier = Modifier
                    .testTag("product_sold_by")
            )
        }
    }
}

/**
 * One shipment's items as cart item rows: its entries, then its out-of-stock entries when those
 * are shown, then, with the out-of-stock substitution on, the offer to replace the shipment's
 * out-of-stock items that have substitutes. Quantity changes made here never move an item to
 * another shipment.
 */
@Composable
fun ShipmentView(
    shipment: Shipment,
    hasMultipleShipments: Boolean,
    isOutOfStockVisible: Boolean,
    isEditable: Boolean,
    cartId: String?,
    oosSubstitutedProductsDataState: MutableState<OosSubstitutionProductsResponse?>,
    onReplaceClick: (String, List<OosSubstitutedItems>) -> Unit,
    onQuantityDropdownClick: (CartEntry, Double) -> Unit,
    onQuantityChangeClick: (CartEntry, Double, Boolean) -> Unit,
    onShipmentCheckoutClicked: (String) -> Unit,
    onProductWarrantyAddUpdateClick: (String, CartEntry, CartProduct) -> Unit,
    onCartItemClick: (CartEntry) -> Unit,
    isOosSubstitutionEnabled: Boolean
) {
    // Regular entries come first and out-of-stock entries follow them. Both lists are treated as
    // empty when null.
    val entries = shipment.entries.orEmpty() +
        if (isOutOfStockVisible) shipment.oosEntries.orEmpty() else emptyList()
    Column(modifier = Modifier.fillMaxWidth()) {
        // Every row is drawn unselected and without the loyalty flag. The second argument of the
        // row's quantity callback is ignored, and false is always passed on as the moved flag.
        entries.forEach { entry ->
            CartItemView(
                isCartExpress = shipment.isShipmentExpress(),
                sectionTitle = shipment.shipmentName,
                cartEntry = entry,
                isExpressFlag = shipment.isShipmentExpress(),
                onQuantityDropdownClick = { quantity -> onQuantityDropdownClick(entry, quantity) },
                onQuantityChange = { quantity, _ -> onQuantityChangeClick(entry, quantity, false) },
                onProductWarrantyAddUpdateClick = onProductWarrantyAddUpdateClick,
                onCartItemClick = onCartItemClick,
                isSelected = false,
                isLoyaltyFlag = false
            )
        }
        // The substitutes answer lists this shipment's items under its shipment type, which the
        // replacement's substitution is then sent for.
        val shipmentType = shipment.shipmentType.orEmpty()
        // A missing response, a shipment type with no match, or a list holding only nulls all give
        // an empty list, so no replacement offer is shown.
        val eligibleItems = oosSubstitutedProductsDataState.value?.getSubstitutedShipment(shipmentType)
            ?.eligibleItems?.filterNotNull().orEmpty()
        // The offer needs both the toggle and at least one eligible item. Its text shows the
        // number of eligible items, so 2 items are formatted as "2". The replace click sends the
        // shipment type together with the filtered, null-free items.
        if (isOosSubstitutionEnabled && eligibleItems.isNotEmpty()) {
            CartInfoComponent(
                Modifier.padding(top = AppColors.contentPadding()),
                R.drawable.ic_warning,
                composeStringResource(CartR.string.choose_replacements),
                composeFormattedStringResource(
                    id = CartR.string.x_items_oos_title,
                    formatArgs = arrayOf("${eligibleItems.size}")
                ),
                composeStringResource(BaseR.string.replace)
            ) { onReplaceClick(shipmentType, eligibleItems) }
        }
    }
}
