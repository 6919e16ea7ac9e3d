package productlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ftg.cart.FtgNavigator
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.cysanex.base.R as BaseR
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import app.impression.localizedStringResource
import instore.orderdetails.ui.renderQuantityChanger
import app.theme2.AppColors
import app.fonts.appFontFamily

private val placeholderPainter = InStoreHelper.loadPlaceholder(R.drawable.ftg_product_placeholder, crossfade = false)


    /**
     * Renders the empty state of the product list.
     *
     * Displays an illustrative image and a centered, localized message indicating no items were found.
     */
    @Composable
    fun productListEmpty() {
        // The column fills all available space and centres its image and message both vertically
        // and horizontally, with 4dp padding around it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The illustration is decorative, so it has an empty content description.
            Image(
                painter = painterResource(id = R.drawable.ftg_emptystate_products),
                contentDescription = ""
            )
            Text(
                localizedStringResource(R.string.ftg_no_item_found),
                modifier = Modifier.padding(top = 24.dp),
                color = AppColors.emptyStateTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily()
            )
        }
    }

    /**
     * Renders a vertical list of product rows.
     *
     * @param items Ordered list of products to display.
     * @param modifier Optional Compose modifier to apply to the list container.
     * @param onItemConfirm Callback invoked from the first action of a row's quantity changer.
     * @param onItemCancel Callback invoked from the second action of a row's quantity changer.
     */
    @Composable
    fun productListScreen(
        items: List<GarriRixItem>,
        modifier: Modifier = Modifier,
        onItemConfirm: (item: GarriRixItem) -> Unit = {},
        onItemCancel: (item: GarriRixItem) -> Unit = {}
    ) {
        // The caller's modifier sizes the list. There is 16dp padding around the content and 12dp
        // of spacing between consecutive rows.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is given, so rows are identified by their position in the list, and each row
            // gets the same two callbacks.
            items(items) { item ->
                productListItem(
                    item,
                    onItemConfirm = onItemConfirm,
                    onItemCancel = onItemCancel
                )
            }
        }
    }

    /**
     * Renders a single product row with loading shimmer, localized content and quantity changer.
     *
     * @param item The product item; while it is loading and has no product, sample texts are shown under the shimmer.
     * @param modifier Modifier applied to the root container for this row.
     * @param onItemConfirm Callback invoked from the first action of the quantity changer.
     * @param onItemCancel Callback invoked from the second action of the quantity changer.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun productListItem(
        item: GarriRixItem,
        modifier: Modifier = Modifier,
        onItemConfirm: (item: GarriRixItem) -> Unit,
        onItemCancel: (item: GarriRixItem) -> Unit
    ) {
        // This flag drives every placeholder modifier in the row, so all loading shimmers appear
        // and disappear together.
        val isLoading = item.state.isLoading()
        // The controller may be null, so the quantity callbacks hide the keyboard with a safe call
        // before forwarding the item.
        val keyboardController = LocalSoftwareKeyboardController.current
        val productTitle: String
        val productDescription: String
        val productPrice: String
        var showOverlay: Boolean = false

        // When a product is present its fields win over the loading state. In a right-to-left
        // default locale the Arabic name and description are used only when non-empty; otherwise
        // the English values are used. For example, a blank nameAr falls back to name.
        if (item.product != null) {
            productTitle =
                if (InStoreHelper.isDefaultLocaleRtl() && item.product!!.nameAr.isNotEmpty()) item.product!!.nameAr else item.product!!.name
            productDescription =
                if (InStoreHelper.isDefaultLocaleRtl() && item.product!!.descriptionAr.isNotEmpty()) item.product!!.descriptionAr else item.product!!.description
            productPrice = item.product!!.priceWithCurrency
            // The overlay turns on when the product is out of stock or when isCategoryActive is
            // explicitly false. A null isCategoryActive leaves it off, so an in-stock product with
            // null category state stays enabled. showOverlay keeps its false default in the
            // loading and empty branches.
            showOverlay = item.product!!.isOutOfStock || (item.product!!.isCategoryActive == false)
        } else if (isLoading) {
            // The sample strings give the title, description and price Texts a realistic laid-out
            // size. The shimmer placeholder then draws over those bounds while the row is loading
            // without a product.
            productTitle = "Chicken shawarma combo"
            productDescription = "(Shawarma+French fries+softdrink)"
            productPrice = "AED 24.00"
        } else {
            productTitle = ""
            productDescription = ""
            productPrice = ""
        }

        // A disabled row keeps its layout and changes only its colours: card background here, and
        // text colours and the quantity changer's enabled flag below, all from the same
        // showOverlay value.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (showOverlay) AppColors.disabledCardBackgroundColor else AppColors.cardBackgroundColor,
            elevation = 1.dp
        ) {
            // Row layout from top to bottom: the image area, then the title and cuisine line, the
            // description, and the price with the quantity changer.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Product image with preparation time badge and availability overlay
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.45f)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                        )
                ) {
                    // When the product or its images is null the request falls back to an empty
                    // string as its data. The drawable placeholder is shown while the request is
                    // pending. Crop scaling fills the fixed-ratio box, trimming whichever
                    // dimension overflows.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(item.product?.images?.plpUrl ?: "")
                                .placeholder(R.drawable.ftg_product_placeholder)
                                .scale(Scale.FILL)
                                .build()
                        ),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // The badge appears when either the English or the Arabic preparation time is
                    // non-empty. In a right-to-left default locale the Arabic value is chosen when
                    // non-empty; otherwise prepTime is shown.
                    if (item.product?.prepTime.isNullOrEmpty().not() || item.product?.prepTimingAr.isNullOrEmpty().not()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(12.dp)
                                .background(colorResource(BaseR.color.white), RoundedCornerShape(4.dp))
                        ) {
                            Text(
                                text = if (InStoreHelper.isDefaultLocaleRtl() && item.product!!.prepTimingAr!!.isNotEmpty()) item.product!!.prepTimingAr!! else item.product!!.prepTime!!,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                color = AppColors.prepTimeTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily()
                            )
                        }
                    }

                    // Out of stock takes priority. For an in-stock product whose category is
                    // inactive, the overlay shows the text FtgNavigator.formatSlotTime builds from
                    // the category's start and close times.
                    val availabilityText = if (item.product?.isOutOfStock == true) {
                        localizedStringResource(R.string.ftg_out_of_stock)
                    } else {
                        FtgNavigator.formatSlotTime(
                            LocalContext.current,
                            item.product?.startCategoryTime,
                            item.product?.closeCategoryTime
                        )
                    }
                    // Box children draw in declaration order, so this full-size text sits above
                    // both the image and the preparation time badge. It shows over a translucent
                    // background and is centred with wrapContentSize.
                    if (showOverlay) {
                        Text(
                            text = availabilityText,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.ftg_color_a3000000))
                                .alpha(0.8f)
                                .wrapContentSize(Alignment.Center),
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = appFontFamily()
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // Product Title & Description
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The veg marker is drawn only when isVeg is known. true selects ic_veg
                        // and false selects ic_non_veg. The trailing 8dp spacer exists only with
                        // the marker, so the title starts flush when it is absent.
                        if (item.product?.isVeg != null) {
                            Image(
                                painter = painterResource(id = if (item.product!!.isVeg!!) R.drawable.ic_veg else R.drawable.ic_non_veg),
                                contentDescription = ""
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                        // weight(1f) gives the title all width left after the marker and the
                        // cuisine text. Long titles wrap to at most three lines and then end in an
                        // ellipsis.
                        Text(
                            text = productTitle,
                            modifier = Modifier
                                .weight(1f)
                                .placeholder(
                                    visible = isLoading,
                                    highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                                ),
                            color = if (showOverlay) AppColors.disabledTextColor else AppColors.primaryTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = appFontFamily(),
                            lineHeight = 21.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        val cuisine =
                            if (InStoreHelper.isDefaultLocaleRtl() && item.product?.cuisineAr.toString().isNotEmpty()) {
                                item.product?.cuisineAr ?: ""
                            } else {
                                item.product?.cuisine ?: ""
                            }
                        // The cuisine label is one line at its natural width at the row's end,
                        // drawn at half alpha, and ellipsized if it runs out of space.
                        Text(
                            text = cuisine,
                            modifier = Modifier.placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                            ),
                            color = AppColors.cuisineTextColor.copy(alpha = 0.5f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily(),
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.size(4.dp))
                    // Unlike the other loading fields, the description's placeholder is shown
                    // without a shimmer highlight. At most two lines are displayed.
                    Text(
                        text = productDescription,
                        modifier = Modifier.placeholder(visible = isLoading),
                        color = if (showOverlay) AppColors.disabledTextColor else AppColors.primaryTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily(),
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.size(12.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The price, whether the formatted product price or the sample, sits at
                        // the start of the row. SpaceBetween pushes the quantity changer to the
                        // far end.
                        Text(
                            text = productPrice,
                            modifier = Modifier.placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                            ),
                            color = if (showOverlay) AppColors.disabledTextColor else AppColors.priceTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = appFontFamily(),
                            lineHeight = 24.sp
                        )

                        // Quantity changer; both actions hide the soft keyboard first
                        val quantity = item.quantity
                        // The changer shows the item's current quantity. Its add action calls
                        // onItemConfirm and its remove action calls onItemCancel, each after
                        // hiding the keyboard. It is disabled whenever the overlay is shown, so
                        // out-of-stock or inactive-category rows cannot change quantity.
                        renderQuantityChanger(
                            quantity,
                            onAdd = {
                                keyboardController?.hide()
                                onItemConfirm(item)
                            },
                            onRemove = {
                                keyboardController?.hide()
                                onItemCancel(item)
                            },
                            modifier = Modifier
                                .height(24.dp)
                                .placeholder(
                                    visible = isLoading,
                                    highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                                ),
                            enabled = !showOverlay
                        )
                    }
                }
            }
        }
    }
