/*
 * Renders a wishlist detail screen in Jetpack Compose from a WishlistDetailState. The screen has a
 * clickable search bar, a list of products that can be swiped away, an empty-state message and a
 * go-to-cart button pinned to the bottom. renderWishlistDetail hands the state to renderContent,
 * which reads the state's products, loading flag and callbacks and passes them down to the pieces.
 * renderProductsList copies the incoming products once into its own remembered list and rebuilds
 * card models from that list on each recomposition. It keeps one MutableState per product id, so
 * prices written by the add/remove helper's listener are not lost on a rebuild.
 */
package wishlist.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import wishlist.analytics.WishlistProductAnalyticData
import wishlist.ui.BaseSubmitButton
import app.melsaren.MelsaRen
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductHelper
import com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCardModel
import com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCard
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductAnalyticsTracker
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductPriceListener
import com.jalladex.carrefouruae.feature.product.list.view.custom.getProductQuantityText
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.ProductPriceHelper
import app.base.AppComponentHolder
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import theme.searchHintTextColor
import theme.searchIconColor
import theme.wishlistBackgroundColor
import app.typography2.Typography.bodyStyle
import app.typography2.Typography.titleStyle

/**
 * Shows the button only while the state's products list is non-empty. The enabled flag is read
 * from goToCartEnabled on every recomposition, so a change to that state enables or disables the
 * button.
 */
@Composable
private fun renderBottomButton(eventDataWrapper: WishlistDetailState) {
    if (eventDataWrapper.products.isNotEmpty()) {
        BaseSubmitButton(
            modifier = Modifier.fillMaxWidth(),
            text = composeStringResource(R.string.go_to_cart),
            enabled = eventDataWrapper.goToCartEnabled.value,
            OnClickButton = { eventDataWrapper.onGoToCartClick() }
        )
    }
}

/**
 * Stacks two layers in one Box: a Column holding the search bar and the list, then the empty view
 * and the button. Box children are drawn in order, so the button Box drawn last sits over the
 * list. The list's 80.dp bottom padding leaves room so the last card is not hidden behind the
 * button.
 */
@Composable
private fun renderContent(eventDataWrapper: WishlistDetailState) {
    // The toggle is read on each recomposition and picks either a fixed resource color or the
    // theme's wishlist background.
    val isNewJourney = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()

    val bgColor = if (isNewJourney) {
        colorResource(com.cysanex.base.R.color.colorF7F8F9)
    } else {
        wishlistBackgroundColor
    }
    Box(
        modifier = Modifier
            .background(bgColor)
            .fillMaxHeight(),
    ) {
        Column {
            Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                renderSearchBar(onSearchBarClick = { eventDataWrapper.onSearchBarClick() })
            }

            // The list and the empty view both check the state's products, not the list's local
            // copy. Swiping every card away therefore does not by itself bring up the empty view.
            if (eventDataWrapper.products.isNotEmpty()) {
                renderProductsList(
                    modifier = Modifier.padding(bottom = 80.dp),
                    products = eventDataWrapper.products,
                    wishlistProducts = eventDataWrapper.wishlistProducts.value,
                    analytics = eventDataWrapper.analyticData,
                    callbacks = eventDataWrapper.melsaRen,
                    onProductRemove = eventDataWrapper.onProductRemove,
                    onProductRemovedCode = eventDataWrapper.onProductRemoved,
                    onCartChanged = eventDataWrapper.onCartChanged
                )
            }
        }

        // Requiring the loading flag to be false means neither the list nor the empty view appears
        // while a load with no products is still running.
        if (eventDataWrapper.products.isEmpty() && !eventDataWrapper.isLoading.value) {
            renderEmptyView(eventDataWrapper.wishlistName)
        }

        // Aligned to BottomCenter inside the full-height Box, so the button stays at the bottom
        // whether the list or the empty view is showing.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        ) {
            renderBottomButton(eventDataWrapper)
        }
    }
}

/**
 * Only the click is delegated; the bar shows a fixed hint and icon and keeps no text state of its
 * own. The border and background come after clip in the modifier chain, so both are drawn inside
 * the 18.dp rounded shape.
 */
@Composable
fun renderSearchBar(
    onSearchBarClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable {
                onSearchBarClick()
            }
            .clip(RoundedCornerShape(18.dp))
            .border(BorderStroke(1.dp, colorResource(R.color.gray)), RoundedCornerShape(18.dp))
            .background(Color.White)
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search_blue),
            contentDescription = composeStringResource(R.string.search_text_wishlist_desc),
            tint = searchIconColor
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = composeStringResource(R.string.search_text_bar_wishlist_detail),
            color = searchHintTextColor,
            style = bodyStyle
        )
    }
}

/**
 * Draws nothing when wishlistName is null. Otherwise the name is formatted into both the title and
 * the description strings, centered in the available space.
 */
@Composable
private fun renderEmptyView(wishlistName: String?) {
    if (wishlistName != null) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 18.dp circular border is drawn first, then 18.dp of padding is applied, so the
            // heart graphic sits inside the ring instead of under it.
            Image(
                painter = painterResource(R.drawable.img_heart_welcome_graphic),
                contentDescription = composeStringResource(R.string.create_new_wishlist),
                modifier = Modifier
                    .border(18.dp, colorResource(R.color.wishlist_heart_border), CircleShape)
                    .padding(18.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = composeFormattedStringResource(
                    R.string.wishlist_empty_state_title_msg_detail_page,
                    wishlistName
                ),
                textAlign = TextAlign.Center,
                style = titleStyle
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = composeFormattedStringResource(
                    R.string.wishlist_empty_state_desc_msg_detail_page,
                    wishlistName
                ),
                textAlign = TextAlign.Center,
                style = bodyStyle
            )

        }
    }
}

/**
 * Owns its own remembered copy of the products and a remembered state per card. Swipe removal and
 * price updates change only these local copies; the outside world hears about a removal only
 * through onProductRemovedCode.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun renderProductsList(
    modifier: Modifier,
    products: List<SingleSourceContract>,
    wishlistProducts: List<WishlistProduct>,
    analytics: WishlistProductAnalyticData,
    callbacks: MelsaRen,
    onProductRemove: ((SingleSourceContract) -> Unit)? = null,
    onProductRemovedCode: (String) -> Unit,
    onCartChanged: ((String, String, SingleSourceContract) -> Unit)? = null
) {

    val context = LocalContext.current
    // Set once the products have been copied; it is remembered, so it survives recompositions of
    // this function.
    val dataSet = remember { mutableStateOf(false) }
    // A snapshot list, so removing an item on swipe triggers recomposition and the card models are
    // rebuilt without it.
    val productList = remember { mutableStateListOf<SingleSourceContract>() }
    // Wishlist entries keyed by productId; duplicate ids keep the last entry, as associateBy does.
    val wishlistProdIds = remember { mutableMapOf<String, WishlistProduct>() }
    // One model state per non-blank product id, reused across rebuilds so in-place price updates
    // persist.
    val productStates = remember { mutableMapOf<String, MutableState<HorizontalProductCardModel>>() }

    // The incoming products are copied only once, so items swiped away stay removed.
    if (products.isNotEmpty()) {
        // If the first pass sees an empty list, nothing is copied and the flag stays false, so the
        // first non-empty pass fills the list. Example: passes with 0, then 3, then 5 products
        // copy exactly the 3.
        if (!dataSet.value) {
            productList.addAll(products)
            wishlistProdIds.putAll(wishlistProducts.associateBy { it.productId })
        }
        dataSet.value = true
    }

    // Card models are rebuilt from productList on every recomposition. A row with a product id
    // keeps its remembered state, so a price written by the listener below survives a rebuild.
    val productsData = productList.map { contract ->
        val totalValue = ProductPriceHelper.calculateTotalValue(
            context,
            contract.minimumToOrder,
            contract
        )
        // Both prices are computed for the minimumToOrder quantity. The weighted price becomes
        // finalPrice and the total value becomes originalPrice on the card model.
        val weightedPrice = ProductPriceHelper.calculateWeightedPrice(
            context,
            contract.minimumToOrder,
            contract
        )
        val minimumQuantity = contract.minimumQuantity.toString()
        val currency = contract.price.currency
        val isCarrfourExpress = contract.isCarrfourExpress
        val approxText = getProductQuantityText(
            contract,
            context
        )
        val priceContract = contract.price

        // Derived from the price contract and passed unchanged to the card.
        val sharePriceState = priceContract.shareState()


        // Missing id, image and currency become empty strings; a blank id is what makes a row fall
        // back to a fresh state and an index key below.
        val prodModel = HorizontalProductCardModel(
            productId = contract.getProductId().orEmpty(),
            name = contract.name,
            thumbnailImage = contract.thumbnailImage.orEmpty(),
            finalPrice = weightedPrice,
            originalPrice = totalValue,
            currency = currency.orEmpty(),
            quantity = minimumQuantity,
            quantityIncrementValue = contract.quantityIncrementValue,
            isCarrefourExpress = isCarrfourExpress,
            minimumToOrder = contract.minimumToOrder,
            maxToOrder = contract.maxToOrder,
            soldByWeight = contract.soldByWeight,
            isOutOfStock = ProductPriceHelper.isOutOfStock(contract),
            approxText = approxText,
            sharePriceState = sharePriceState,
            originalProduct = contract
        )

        // In the following map, getOrPut returns the already remembered state when the id has been
        // seen, and the freshly built model is dropped. Only a first-seen id stores its new model;
        // rows with blank ids get a new, unremembered state each time.
        return@map prodModel
    }.map { model ->
        model.productId?.takeIf { it.isNotBlank() }
            ?.let { id -> productStates.getOrPut(id) { mutableStateOf(model) } }
            ?: mutableStateOf(model)
    }


    // Keys are the product id, or the index when the id is blank. Lazy list keys must be unique,
    // so this relies on distinct product ids.
    LazyColumn(modifier = modifier) {
        items(
            count = productsData.size,
            key = { index ->
                productsData[index].value.productId?.takeIf { it.isNotBlank() } ?: index
            }
        ) { index ->
            val item = productsData[index]
            // The callback always returns true, so the swipe completes even when no matching
            // product is found. On a match, the caller is told the product code first, then the
            // item is removed from productList, which recomposes the list without it.
            val dismissState = rememberDismissState(
                confirmStateChange = {
                    if (it == DismissValue.DismissedToStart) {
                        // Matches the contract whose productCode equals the card's productId,
                        // within the current local list.
                        val indexOfItem =
                            productList.indexOfFirst { contract -> contract.productCode == item.value.productId }
                        if (indexOfItem != -1) {
                            productList[indexOfItem].let { prod ->
                                onProductRemovedCode.invoke(prod.productCode)
                            }
                            productList.removeAt(indexOfItem)
                        }
                    }
                    true
                }
            )


            // Only end-to-start swipes are allowed. The delete card behind the row is drawn only
            // while a swipe in that direction is in progress.
            SwipeToDismiss(
                state = dismissState,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                directions = setOf(DismissDirection.EndToStart),
                background = {
                    if (dismissState.dismissDirection == DismissDirection.EndToStart) {
                        Card(shape = RoundedCornerShape(4.dp)) {
                            Icon(
                                imageVector = Icons.Default.Delete,
                                contentDescription = null
                            )
                        }
                    }
                }
            ) {
                val signleModel = item.value
                // One helper is created per row and kept across recompositions. Its properties
                // below are reassigned on every recomposition, so it always points at the row's
                // current contract and callbacks.
                val hlpr = remember {
                    mutableStateOf(
                        AddRemoveProductHelper(
                            context,
                            AppComponentHolder.getInstance().preferences,
                            ProductAnalyticsTracker(context),
                            null
                        )
                    )
                }
                hlpr.value.pageName = "wishlist"
                hlpr.value.productContract = signleModel.originalProduct
                hlpr.value.cartPresenter = callbacks
                // The listener's value arrives as price but is passed where the build step passes
                // minimumToOrder. It recomputes both prices for that value and writes a copy into
                // the row's state, which recomposes only the cards reading that state.
                hlpr.value.quantityChangeListener = (object : ProductPriceListener {
                    override fun onProductPriceChanged(productCode: String?, price: Double?) {
                        // A null value leaves the card unchanged.
                        if (price == null) {
                            return
                        }
                        // Searches productsData as captured in the recomposition that created this
                        // listener; an unknown code returns without changes.
                        val model = productsData.firstOrNull {
                            it.value.productId == productCode
                        }?.value ?: return

                        val contract = model.originalProduct ?: return

                        val totalValue = ProductPriceHelper.calculateTotalValue(
                            context,
                            price,
                            contract
                        )
                        val weightedPrice =
                            ProductPriceHelper.calculateWeightedPrice(
                                context,
                                price,
                                contract
                            )

                        // Finds the same row again by id to replace its state's value in place.
                        // Only finalPrice and originalPrice change.
                        val indexOfModel =
                            productsData.indexOfFirst { model ->
                                model.value.productId == productCode
                            }

                        if (indexOfModel > -1) {
                            productsData[indexOfModel].value = productsData[indexOfModel].value.copy(
                                finalPrice = weightedPrice,
                                originalPrice = totalValue
                            )
                        }
                    }
                })

                // with exposes the model's fields by name to the card call below.
                with(signleModel) {
                    // Recomputed from the original product rather than taken from the model's
                    // isOutOfStock; it is false when there is no original product.
                    val outOfStock =
                        signleModel.originalProduct?.let { ProductPriceHelper.isOutOfStock(it) }
                            ?: false

                    // The card's maxToOrder gets the product's stock value, not the model's
                    // maxToOrder.
                    val productStock = signleModel.originalProduct?.stock?.value

                    HorizontalProductCard(
                        thumbnailImage = thumbnailImage,
                        isCarrefourExpress = isCarrefourExpress,
                        productTitle = name,
                        isOutOfStock = outOfStock,
                        originalPrice = originalPrice,
                        finalPrice = finalPrice,
                        currency = currency,
                        onItemClicked = {
                            val product = item.value.originalProduct
                            val productId = item.value.productId
                            val offerCode = item.value.originalProduct?.firstOffer?.code
                            val trackingUrl = item.value.originalProduct?.trackingUrl
                            if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                                // With the product detail toggle on, the flutter holder intent
                                // gets the first offer's code, or an empty string when there is
                                // none, plus that offer's shipping indicator.
                                val shippingIndicator =
                                    item.value.originalProduct?.firstOffer?.shippingIndicator
                                context.startActivity(
                                    SearchFlutterHolderActivity.createPdpIntent(
                                        context,
                                        productId,
                                        offerId = offerCode.orEmpty(),
                                        selectedPromise = shippingIndicator
                                    )
                                )
                            } else {
                                // Sponsored products keep their tracking urls.
                                context.startActivity(
                                    ProductDetailActivity.createServiceIntent(
                                        context,
                                        productId,
                                        "",
                                        offerCode,
                                        if (product?.isSponsored == true || product?.isSponsoreCarousel == true) trackingUrl else null
                                    )
                                )
                            }
                        },
                        onReplaceButtonClicked = {
                            val contract = item.value.originalProduct
                            if (contract != null) {
                                // Fires only when the row still has its original contract, passing
                                // the model's id and name with it.
                                onCartChanged?.invoke(
                                    item.value.productId,
                                    item.value.name,
                                    contract
                                )
                            }
                        },
                        onWishListClicked = {},
                        addRemoveProductHelper = hlpr.value,
                        isLiked = false,
                        maxToOrder = productStock,
                        approxText = approxText,
                        sharePriceState = sharePriceState
                    )
                }
            }
        }

    }
}

/**
 * Public entry point; all layout and state handling happen in renderContent.
 */
@Composable
fun renderWishlistDetail(eventDataWrapper: WishlistDetailState) {
    renderContent(eventDataWrapper)
}
