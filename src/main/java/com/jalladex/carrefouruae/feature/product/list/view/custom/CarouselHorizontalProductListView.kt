/*
 * Turns a list of product contracts into a horizontally scrolling row of product cards with cart,
 * wishlist and navigation actions. RenderCarousel maps each product to a MutableState card model
 * and starts the wishlist sync. It then hands the states to HorizontalListView, which builds one
 * AddRemoveProductHelper per item and draws a HorizontalItem for each. Cards change only by having
 * their MutableState replaced with a copy: wishlist events set isLiked, and quantity changes from
 * the helper recompute the two prices. The wishlist sync also sets isInMyList on the shared
 * product contract, which the heart click reads to pick its dialog.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer
import app.melsaren.MelsaRen
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import app.base.AppComponentHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.logging.Logger2
import app.wishlist.WishlistHelper
import app.wishlist2.WishlistViewModel2

/**
 * Each product gets its own MutableState, so a later write to one card recomposes only that card.
 */
private fun toCardModels(
    products: List<SingleSourceContract>,
    context: Context
): List<MutableState<HorizontalProductCardModel>> = products.map { product ->
    val finalPrice = ProductPriceHelper.calculateTotalValue(
        context,
        product.minimumToOrder,
        product
    )
    // The total value from calculateTotalValue is stored as the card's originalPrice and this
    // weighted price as its finalPrice, the same pairing bindProductCard uses when the quantity
    // changes; both start from minimumToOrder.
    val originalPrice = ProductPriceHelper.calculateWeightedPrice(
        context,
        product.minimumToOrder,
        product
    )
    val price = product.price
    val stockInfo = product.stock
    // The null-safe equals yields false rather than null when stock or its status is missing, so
    // such products count as in stock.
    val isOutOfStock = stockInfo?.stockLevelStatus.equals("outofstock", ignoreCase = true)
    // isLiked is not set here; it takes the model's default until InitializeAndUpdateWishlistPart
    // writes the real value.
    mutableStateOf(
        HorizontalProductCardModel(
            productId = product.productId,
            name = product.name,
            thumbnailImage = product.thumbnailImage,
            finalPrice = originalPrice,
            originalPrice = finalPrice,
            currency = price.currency.orEmpty(),
            quantity = product.minimumQuantity.toString(),
            quantityIncrementValue = product.quantityIncrementValue,
            isCarrefourExpress = product.isCarrfourExpress,
            minimumToOrder = product.minimumToOrder,
            maxToOrder = product.maxToOrder,
            soldByWeight = product.soldByWeight,
            isOutOfStock = isOutOfStock ?: false,
            approxText = getProductQuantityText(product, context),
            sharePriceState = price.shareState(),
            originalProduct = product
        )
    )
}

/**
 * Reads state.value once for drawing, but the click lambdas read state.value again when they run,
 * so they see the latest copy.
 */
@Composable
private fun HorizontalItem(
    context: Context,
    state: MutableState<HorizontalProductCardModel>,
    helper: AddRemoveProductHelper,
    showWishlist: Boolean = false
) {
    val horizontalProductCardModel = state.value
    val singleSourceContract = horizontalProductCardModel.originalProduct
    // The out-of-stock flag is recomputed from the original product instead of the model's
    // isOutOfStock, and is false when there is no original product.
    HorizontalProductCard(
        thumbnailImage = horizontalProductCardModel.thumbnailImage,
        isCarrefourExpress = horizontalProductCardModel.isCarrefourExpress,
        productTitle = horizontalProductCardModel.name,
        isOutOfStock = singleSourceContract?.let { ProductPriceHelper.isOutOfStock(it) } ?: false,
        originalPrice = horizontalProductCardModel.originalPrice,
        finalPrice = horizontalProductCardModel.finalPrice,
        currency = horizontalProductCardModel.currency,
        onItemClicked = {
            val productId = state.value.productId
            val firstOffer = state.value.originalProduct?.firstOffer
            val offerCode = firstOffer?.code
            val trackingUrl = state.value.originalProduct?.trackingUrl

            if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                // The revamped detail screen takes the first offer's shipping indicator as the
                // selected promise and an empty offer id when there is no offer.
                val shippingIndicator = state.value.originalProduct?.firstOffer?.shippingIndicator
                context.startActivity(
                    SearchFlutterHolderActivity.createPdpIntent(
                        context = context,
                        productId = productId,
                        offerId = offerCode.orEmpty(),
                        selectedPromise = shippingIndicator
                    )
                )
            } else {
                // The older detail screen gets an empty string in the second slot and may get a
                // null offer code and tracking URL.
                context.startActivity(
                    ProductDetailActivity.createServiceIntent(
                        context,
                        productId,
                        "",
                        offerCode,
                        trackingUrl
                    )
                )
            }
        },
        onReplaceButtonClicked = {},
        onWishListClicked = {
            val sharedPrefs = helper.sharedPreference
            val loggedIn = sharedPrefs.isLoggedIn
            if (!loggedIn) {
                // The cart state is set before the login screen opens, so the flag is already
                // stored when login runs.
                sharedPrefs.cartState = -2
                context.startActivity(Intent(context, LoginActivityV2.getActivityClass()))
            } else {
                val product = state.value.originalProduct
                // The add dialog opens only when the product exists and is not in the list; a null
                // product or one already listed gets the delete dialog. isInMyList is kept current
                // by InitializeAndUpdateWishlistPart.
                if (product != null && !product.isInMyList) {
                    WishlistHelper.showAddToWishlistDialog(
                        context,
                        state.value.originalProduct
                    )
                } else {
                    WishlistHelper.showDeleteFromWishlistDialog(
                        context,
                        state.value.originalProduct
                    )
                }
            }
        },
        addRemoveProductHelper = helper,
        isAddEnabled = showWishlist,
        isLiked = horizontalProductCardModel.isLiked,
        maxToOrder = singleSourceContract?.stock?.value,
        false,
        approxText = horizontalProductCardModel.approxText,
        sharePriceState = horizontalProductCardModel.sharePriceState,
    )
}

/**
 * paddingStart is used as the gap between cards, not as padding before the first card.
 */
@Composable
private fun HorizontalListView(
    products: List<MutableState<HorizontalProductCardModel>>,
    melsaRen: MelsaRen,
    analyticsScreenName: String,
    listName: String,
    listId: String?,
    listingPath: String?,
    showWishlist: Boolean = true,
    baseSharedPrefs: BaseSharedPreferences,
    context: Context,
    paddingStart: Dp,
    paddingTop: Dp
) {
    val listState = rememberLazyListState()
    val contracts = products.mapNotNull { it.value.originalProduct }

    // A null listId is sent as an empty string for impression tracking of the visible contracts.
    listState.enableImpressionForSingleSourceProducts(contracts, listId ?: "", listName)
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingTop),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(paddingStart),
        content = {
            items(products) { state ->
                val cartModel = remember {
                    // The helper is built inside remember, so it lasts as long as its item's
                    // composition and is not rebuilt on every recomposition.
                    val provider = ProductAnalyticsTracker(context)
                    provider.listingPath = analyticsScreenName
                    AddRemoveProductHelper(
                        context,
                        baseSharedPrefs,
                        provider,
                        CarrefourApplication.getInstance().mainAppComponent.eventTracker()
                    ).apply {
                        productCategory = listingPath
                        originScreen = listId ?: ""
                        productIdTAG = listId
                        pageName = listName
                    }.let { mutableStateOf(it) }
                }.value
                // Runs on every recomposition, so the remembered helper always points at the
                // current product state, presenter and list.
                bindProductCard(state, cartModel, melsaRen, products, context)
                val expandedCount = products.size
                // Cards are narrower when there are more, so the next one peeks in.
                val fraction = remember(expandedCount) {
                    // Example: with 3 products each card fills 87% of the row width, so part of
                    // the next card shows; a single product fills 100%.
                    if (expandedCount > 1) {
                        0.87f
                    } else {
                        1f
                    }
                }
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillParentMaxWidth(fraction)
                        .fillParentMaxHeight(),
                    content = { HorizontalItem(context, state, cartModel, showWishlist) }
                )
            }
        }
    )
}

/**
 * RenderCarousel passes showWishlist as loggedIn, so this sync runs only when the wishlist heart
 * is shown.
 */
@Composable
private fun InitializeAndUpdateWishlistPart(
    loggedIn: Boolean,
    products: List<MutableState<HorizontalProductCardModel>>,
    wishlistViewModel: WishlistViewModel2
) {
    // Keyed on loggedIn and products, so a change to either disposes the previous subscription and
    // observer before the effect runs again with the new values.
    DisposableEffect(loggedIn, products) {
        // Created fresh on each effect run, so a restarted effect never reuses a disposed
        // container.
        val compositeDisposable = CompositeDisposable()
        // Handles single add or delete events. Cards are matched by productCode, and an empty
        // product id is ignored.
        val consumer = Consumer<WishlistAddDeleteDTO> { dto ->
            val (productId, _, value) = dto
            if (!TextUtils.isEmpty(productId)) {
                Logger2.log(("set the heart to green to product $productId"))
                products.find { it.value.originalProduct?.productCode == productId }?.let { target ->
                    target.value.originalProduct?.isInMyList = value
                    target.value = target.value.copy(isLiked = value)
                }
            }
        }
        // Syncs every card with the full list of liked product codes, writing only cards whose
        // isLiked differs to avoid needless recomposition.
        val observer = Observer<List<String>> { productsAlreadyLiked ->
            for (product in products) {
                val contract = product.value.originalProduct
                val actualValue = productsAlreadyLiked.contains(contract?.productCode)
                if (product.value.isLiked != actualValue) {
                    contract?.isInMyList = actualValue
                    product.value = product.value.copy(isLiked = actualValue)
                }
            }
        }
        // The same LiveData is needed in both branches and in onDispose, so removeObserver targets
        // the object that was observed.
        val liveData = wishlistViewModel.getWishlistProductIds(true)
        if (loggedIn) {
            compositeDisposable.add(wishlistViewModel.getAddDeleteObservable().subscribe(consumer))
            // observeForever is not bound to a lifecycle, so the observer stays attached until
            // onDispose removes it.
            liveData.observeForever(observer)
        } else {
            // With the flag off, nothing stays subscribed; both calls leave this effect run with
            // no active listeners.
            compositeDisposable.dispose()
            liveData.removeObserver(observer)
        }
        onDispose {
            compositeDisposable.dispose()
            liveData.removeObserver(observer)
        }
    }
}

/**
 * Not composable; it only mutates the helper's fields and the shared product states.
 */
private fun bindProductCard(
    state: MutableState<HorizontalProductCardModel>,
    helper: AddRemoveProductHelper,
    melsaRen: MelsaRen,
    products: List<MutableState<HorizontalProductCardModel>>,
    context: Context
) {
    helper.productContract = state.value.originalProduct
    helper.cartPresenter = melsaRen
    // The listener recomputes a card's prices whenever the helper reports a new quantity for a
    // product id.
    helper.quantityChangeListener = object : ProductPriceListener {
        override fun onProductPriceChanged(productId: String?, price: Double?) {
            // A null price is ignored, and so is an id that matches no card.
            if (price != null) {
                products.firstOrNull {
                    it.value.productId == productId
                }?.let { target ->
                    target.value.originalProduct?.let { product ->
                        val totalMrp = ProductPriceHelper.calculateTotalValue(
                            context,
                            price,
                            product
                        )
                        // The reported value takes the place of minimumToOrder in the price
                        // helpers, so this gives prices for the chosen quantity, stored the same
                        // way as in toCardModels.
                        val finalTotal = ProductPriceHelper.calculateWeightedPrice(
                            context,
                            price,
                            product
                        )
                        val index = products.indexOfFirst {
                            it.value.productId == productId
                        }
                        if (index > -1) {
                            // Only the two price fields change in the copy; isLiked and the rest
                            // stay as they were.
                            products[index].value = products[index].value.copy(
                                finalPrice = finalTotal,
                                originalPrice = totalMrp
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun RenderCarousel(
    productList: List<SingleSourceContract>,
    addRemoveProductInCartCallback: MelsaRen,
    analyticsScreenName: String,
    listId: String? = "",
    listName: String,
    listingPath: String? = "",
    carouselType: Int? = null,
    paddingStart: Dp = 16.dp,
    paddingTop: Dp = 0.dp,
) {
    // The composition's context is captured and passed down for intents, dialogs and price
    // formatting.
    val context = LocalContext.current
    val baseSharedPrefs =
        AppComponentHolder.getInstance().appComponent.baseSharedPreferences()
    val wishlistViewModel = CarrefourApplication.getInstance().mainAppComponent.wishlistViewModel()
    // remember has no key, so the toggle and carouselType are read once and later changes to
    // carouselType are not picked up.
    val showWishlist =
        remember {
            // Carousel type 17 never shows the wishlist heart.
            when (carouselType) {
                17 ->
                    false

                else -> FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")
            }
        }
    // Keyed on productList: a new list builds new states, which also restarts the wishlist effect,
    // since it is keyed on this list.
    val list = remember(productList) { toCardModels(productList, context) }
    // The !! throws if the component has no wishlist view model, and the same applies to the
    // shared preferences below.
    InitializeAndUpdateWishlistPart(showWishlist, list, wishlistViewModel!!)
    HorizontalListView(
        products = list,
        melsaRen = addRemoveProductInCartCallback,
        analyticsScreenName = analyticsScreenName,
        listName = listName,
        listId = listId,
        listingPath = listingPath,
        showWishlist = showWishlist,
        baseSharedPrefs = baseSharedPrefs!!,
        context = context,
        paddingStart = paddingStart,
        paddingTop = paddingTop
    )
}
