/*
 * Builds a Compose section of in-store service tiles: a title row, then either one full-width tile
 * or a two-column grid with an optional full-width header tile and a show more/show less toggle.
 * AddInStoreProducts writes three file-level variables (minVisibleCount, productCount,
 * productList) on every composition. updateColumnPadding, getGridHeight and the toggle then read
 * them, so those values must be set before these helpers run. Because the variables are
 * file-level, every AddInStoreProducts on screen writes the same three values. Each product string
 * is matched against ServiceType values and two page paths to pick a logo, icon and title, and
 * tapping a tile passes that string to the callback's onMessage.
 */
package app.base.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.Dimens
import app.fontsize.TextSize
import app.impression.composeStringResource
import theme.ThemeColors
import app.typography.TextStyleBuilder
import app.ui.AppColors.linkTextColor
import app.ui.AppColors.tileBackgroundColor
import app.fonts.appFontFamily as tileFontFamily
import app.fonts.appFontFamily as bodyFontFamily
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ServiceType

/**
 * Collapsed visible-tile count. It is read from feature config when the file's variables first
 * initialise, reread on every composition of AddInStoreProducts and on collapse, and raised to
 * productCount to show every tile.
 */
private var minVisibleCount = FeatureToggleHelperImp.getIntValueFromConfig("instore.minimum_visible_tile_count.config")
/**
 * Working copy of the products. updateColumnPadding removes its first entry when that product
 * moves into the full-width header, so grid indexes refer to this list, not to the caller's.
 */
private var productList = arrayListOf<String>()
/**
 * Size of the last products list composed; the initial 2 matters only before AddInStoreProducts
 * first sets it.
 */
private var productCount = 2

@Composable
private fun AddExpandCollapseView(count: Int, expanded: MutableState<Boolean>){

    // Up arrow when expanded, down arrow when collapsed.
    val icon = if (expanded.value)
        R.drawable.ic_up_blue
    else R.drawable.ic_drop_down_blue
    val textValue = if (expanded.value)
        // The collapsed label appends the hidden count, e.g. 5 products with minVisibleCount 3
        // gives the show_more text followed by " (2)".
        composeStringResource(id = R.string.show_less)
    else composeStringResource(id = R.string.show_more)+" ("+count+")"

    // The whole full-width box is the tap target, not only the label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = Dimens.itemSpacing)
            .clickable {
                // Collapsing restores the configured minimum; expanding raises it to productCount.
                // Flipping expanded recomposes AddInStoreProducts, which resets minVisibleCount
                // from config and rebuilds productList, so after that pass expanded.value alone
                // chooses the layout.
                if (expanded.value) {
                    minVisibleCount =
                        FeatureToggleHelperImp.getIntValueFromConfig("instore.minimum_visible_tile_count.config")
                    expanded.value = false
                    // This call may drop productList's first entry before the next composition
                    // copies the list again from products.
                    updateColumnPadding(expanded)
                } else {
                    minVisibleCount = productCount
                    expanded.value = true
                    updateColumnPadding(expanded)
                }
            }
    ) {
        // Label and arrow are centred together as one row.
        Row(modifier = Modifier.align(Alignment.Center)) {
            Text(
                text = textValue,
                color = linkTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = bodyFontFamily
            )
            Spacer(modifier = Modifier.wrapContentHeight().width(2.dp))
            // Decorative arrow, so it has an empty content description.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .size(14.dp, 14.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }


}

/**
 * Grid tile with a fixed 76dp height: logo on the left and icon on the right on the top row, with
 * a one-line title below. The white surface is padded 2dp at the bottom inside the
 * tileBackgroundColor box, so a 2dp strip of that colour shows under it.
 */
@Composable
fun AddInStoreProductTile(
    columns: Int,
    logo: Int,
    icon: Int,
    title: Int,
    productName: String,
    inStoreProductClick: ErrorCallback
) {
    // With more than one column the tile is half the screen width; otherwise it is the screen
    // width less 32dp.
    val tileWidth = getTileWidth(columns)
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(tileBackgroundColor, RoundedCornerShape(12.dp))
    ) {
        Surface(
            modifier = Modifier
                .width(tileWidth)
                .height(76.dp)
                .padding(bottom = 2.dp)
                .background(colorResource(id = R.color.white), RoundedCornerShape(12.dp))
                .clickable {
                    // The tile reports the product string, not its title resource, to the caller.
                    inStoreProductClick.onMessage(productName)
                },
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, Color.White)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 12.dp, end = 12.dp)
                        .wrapContentSize()
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(id = logo),
                            contentDescription = ""
                        )
                        // Weighted spacer pushes the icon to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = ""
                        )
                    }
                    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
                    // A single line keeps every tile at the same 76dp height.
                    Text(
                        text = composeStringResource(id = title),
                        color = Color.DarkGray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = tileFontFamily,
                        maxLines = 1
                    )
                }
            }
        }
    }

}

/**
 * Section entry point. products must hold at least one entry, because products[0] throws on an
 * empty list. One product gives a single full-width row; two or more give the grid, an optional
 * header and the toggle.
 */
@Composable
fun AddInStoreProducts(
    products: List<String>,
    loadMorebtnFlag: Boolean = false,
    inStoreProductClick: ErrorCallback,
    heading: String? = null, actionLab: String? = null, onClick: () -> Unit = {}, accessoryImageUrl: String? = null
) {
    // Each grid keeps its own expanded state, so one grid's products never expand another.
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
    ) {
        //region variable initialization
        productCount = products.size
        // Reset on every composition, so a value raised by the toggle or by loadMorebtnFlag in an
        // earlier pass does not carry over.
        minVisibleCount = FeatureToggleHelperImp.getIntValueFromConfig("instore.minimum_visible_tile_count.config")
        //show the 'Access to Instore services' title and all cards when the load more flag is set
        val titleHeading = if ((heading == null || heading?.isEmpty() == true)) {
            // A null or empty heading falls back to a string resource, and loadMorebtnFlag picks
            // the alternative title.
            var temp = composeStringResource(id = R.string.explore_instore_experience)
            if (loadMorebtnFlag) {
                temp = composeStringResource(id = R.string.access_to_instore_services)
                // Showing every product also hides the toggle, since the check before
                // AddExpandCollapseView then fails.
                minVisibleCount = productCount
            }
            temp
        } else {
            if (loadMorebtnFlag) {
                // A caller-supplied heading keeps the same show-all effect of the flag.
                minVisibleCount = productCount
            }
            heading
        }
        //endregion

        ComponentTitleSection(titleHeading, actionLab, accessoryImageUrl, onClick)
        // These defaults equal the scan-and-go branch, so a first product that matches no branch
        // still gets the scan-and-go visuals.
        var logo = R.drawable.ic_logo_scng
        var icon = R.drawable.ic_scan
        var title = R.string.faster_way_to_shop
        // The first product's string goes to the single row or to the header tile.
        val productName = products[0]
        //region
        when{
            // Each branch matches a ServiceType value; the scan-and-go and UMS branches also
            // accept a page path.
            products[0] == ServiceType.SCAN_AND_GO.value || products[0] == "/page/fendemex"-> {
                logo = R.drawable.ic_logo_scng
                icon = R.drawable.ic_scan
                title = R.string.faster_way_to_shop
            }
            products[0] == ServiceType.UMS.value || products[0] == "/page/CarrefourCityPlus"-> {
                logo = R.drawable.ic_city_plus
                icon = R.drawable.ic_city_plus_icon
                title = R.string.cashierless_store
            }
            products[0] == ServiceType.WAYFINDER.value -> {
                logo = R.drawable.ic_store_maps
                icon = R.drawable.ic_wayfinder_icon
                title = R.string.desc_way_finder
            }
            products[0] == ServiceType.MFTG.value -> {
                logo = R.drawable.ic_ftg_logo
                icon = R.drawable.ic_food_to_go_icon
                title = R.string.desc_ftg
            }
            products[0] == ServiceType.FACE_PAY.value -> {
                logo = R.drawable.ic_facepay_logo
                icon = R.drawable.ic_facepay
                title = R.string.face_pay_subtitle
            }
        }
        //endregion

        //if service card has only one item
        if (productCount==1) {
            // One product: no grid and no toggle.
            AddRowWithOneItem(logo, icon, title, productName, inStoreProductClick)
        } else {

            //all products fit into the visible tiles, so show them expanded
            if (minVisibleCount >= productCount) {
                // Written during composition, so when nothing is hidden the grid takes the
                // expanded layout and height. Once set, it stays true in the remembered state.
                expanded.value = true
            }

            // A fresh copy on every composition, so the header removal below always starts from
            // the full list.
            productList = ArrayList(products) //list of products to be shown on instore services
            // Each grid holds its own header flag: two grids on screen no longer write one shared state in turn.
            val paddingVisible = updateColumnPadding(expanded)
            // The header keeps the first product's values; the tiles below reassign logo, icon and title.
            val headerLogo = logo
            val headerIcon = icon
            val headerTitle = title
            // Number of grid tiles under the header. Example, 5 products with minVisibleCount 3,
            // collapsed: 3 is odd, so the header takes the first product, productList keeps 4 and
            // this is min(4, 3 - 1) = 2, three tiles in all. Expanded: 5 is odd, so the list keeps
            // 4 and all 4 show under the header.
            val calculatedHeight = if (expanded.value) {
                productList.run {
                    size
                }
            } else {
                // An odd minimum already shows one product in the full width header.
                minOf(productList.size, if (paddingVisible && minVisibleCount > 1) minVisibleCount - 1 else minVisibleCount)
            }
            // Two fixed columns, with the height set explicitly from getGridHeight rather than
            // from the grid's own measuring.
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.height(
                getGridHeight(calculatedHeight, paddingVisible, expanded)
            )
                //full width header for an odd item count, then the remaining tiles in two columns
            ) {

                // The header item spans the whole line, so the tiles after it start again in the
                // left column.
                if (paddingVisible) {
                    AddGridContent{
                        AddRowWithOneItem(headerLogo, headerIcon, headerTitle, productName, inStoreProductClick)
                    }
                }

                // With a count of 1 only the header shows, so tiles are added only from 2 upward.
                if (calculatedHeight > 1) {
                    // index reads productList, which no longer holds the header's product. With a
                    // header, tile 0 is the second product. Even indexes sit in the left column
                    // with 8dp on their right, and odd ones get 8dp on their left, giving a 16dp
                    // gap between columns.
                    items(calculatedHeight) { index ->
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = if (index % 2 == 0) 0.dp else 8.dp,
                                    top = 16.dp,
                                    end = if (index % 2 == 0) 8.dp else 0.dp,
                                    bottom = 0.dp
                                )
                                .wrapContentSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            val product = productList[index]
                            // Same mapping as for the first product. A product that matches no
                            // branch keeps whatever values logo, icon and title last held, since
                            // these are shared vars.
                            when {
                                product == ServiceType.SCAN_AND_GO.value || product == "/page/fendemex" -> {
                                    logo = R.drawable.ic_logo_scng
                                    icon = R.drawable.ic_scan
                                    title = R.string.faster_way_to_shop
                                }
                                product == ServiceType.UMS.value || product == "/page/CarrefourCityPlus" -> {
                                    logo = R.drawable.ic_city_plus
                                    icon = R.drawable.ic_city_plus_icon
                                    title = R.string.cashierless_store
                                }
                                product == ServiceType.WAYFINDER.value -> {
                                    logo = R.drawable.ic_store_maps
                                    icon = R.drawable.ic_wayfinder_icon
                                    title = R.string.desc_way_finder
                                }
                                product == ServiceType.MFTG.value -> {
                                    logo = R.drawable.ic_ftg_logo
                                    icon = R.drawable.ic_food_to_go_icon
                                    title = R.string.desc_ftg
                                }
                                product == ServiceType.FACE_PAY.value -> {
                                    logo = R.drawable.ic_facepay_logo
                                    icon = R.drawable.ic_facepay
                                    title = R.string.face_pay_subtitle
                                }
                            }
                            // calculatedHeight is passed as the column count, so any grid with two
                            // or more tiles gets half-width tiles.
                            AddInStoreProductTile(
                                calculatedHeight,
                                logo,
                                icon,
                                title,
                                productList[index],
                                inStoreProductClick
                            )
                        }
                    }
                }
            }

            // The toggle appears only while the product count exceeds the minimum, and its label
            // counts the difference.
            if (minVisibleCount < productCount) {
                AddExpandCollapseView(productCount - minVisibleCount, expanded)
            }
        }
    }

}

/**
 * Full-width tile used for a one-product section and for the grid header. It has the same 76dp
 * layout as AddInStoreProductTile, but with 16dp inner padding, a 16dp gap above and zero
 * elevation.
 */
@Composable
fun AddRowWithOneItem(
    logo: Int,
    icon: Int,
    title: Int,
    productName: String,
    inStoreProductClick: ErrorCallback
) {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentSize()
            .background(tileBackgroundColor, RoundedCornerShape(12.dp))
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp)
                .padding(bottom = 2.dp)
                .background(colorResource(id = R.color.white), RoundedCornerShape(12.dp))
                .clickable {
                    // Reports the product string to the caller, as the grid tiles do.
                    inStoreProductClick.onMessage(productName)
                },
            shape = RoundedCornerShape(12.dp),
            elevation = 0.dp
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp, end = 16.dp)
                        .wrapContentSize()
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(id = logo),
                            contentDescription = ""
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = ""
                        )
                    }
                    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
                    Text(
                        text = composeStringResource(id = title),
                        color = Color.DarkGray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = bodyFontFamily,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Title row with an optional accessory image, the title on the left and an optional action link on
 * the right. A null title or action label renders as empty text.
 */
@Composable
fun ComponentTitleSection(
    title: String? = null,
    actionLab: String? = null,
    accessoryImageUrl: String? = null,
    onClick: () -> Unit = {}
) {
    // The experiment is read once and remembered while this row stays in composition.
    val isSegmentationEnabled = remember {
        FeatureToggleHelperImp.getExperimentValue("home.segmentation.experiment")
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        // Test tags let UI tests find the row, title, icon and link.
        Row(
            modifier = Modifier
                .testTag("title_section")
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = Dimens.sectionPadding,
                    top = Dimens.sectionPadding,
                    end = Dimens.sectionPadding
                )
                .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image needs both the experiment and a non-null URL.
            if (isSegmentationEnabled && accessoryImageUrl != null) {
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(accessoryImageUrl)
                    .apply {
                        // The same placeholder shows while loading and on failure.
                        placeholder(R.drawable.ic_placeholder)
                        error(R.drawable.ic_placeholder)
                        // Coil then decodes to a software bitmap rather than a hardware one.
                        allowHardware(false)
                    }
                    .build()
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = "component_icon",
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .testTag("component_icon")
                )
                Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = title ?: "",
                    modifier = Modifier.testTag("title_text"),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyleBuilder()
                        .color(ThemeColors().palette().titleColor())
                        .fontSize(TextSize.title())
                        .build()
                )
                // Without the experiment the title has the inner row to itself.
                if (isSegmentationEnabled) {
                    // The character offset ClickableText supplies is ignored, so any tap on the
                    // label calls onClick.
                    ClickableText(
                        text = AnnotatedString(actionLab ?: ""),
                        modifier = Modifier.testTag("view_all_text"),
                        style = TextStyleBuilder()
                            .color(ThemeColors().palette().actionColor())
                            .fontSize(TextSize.action())
                            .textAlign(TextAlign.End)
                            .build(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onClick = { onClick() }
                    )
                }
            }
        }
    }
}

/**
 * Grid height in dp from the number of tiles under the header. rows is count halved and rounded
 * up, and each row is 76dp. Expanded gives 24 + rows × 76 + bottomPadding. Collapsed is capped at
 * 176 + bottomPadding beyond two rows; two rows give rows × 76 + 24 + bottomPadding, and one row
 * gives 24 + 76 with no bottom padding.
 */
@Composable
private fun getGridHeight(count: Int, paddingVisible: Boolean, expanded: MutableState<Boolean>): Dp {
    var rows = count / 2 + count % 2
    // The bottom padding shrinks to 8 only when a single row shows and no product is hidden.
    val bottomPadding = if (rows == 1 && minVisibleCount >= productCount) 8 else 24
    // the full width header takes an extra row
    if (count > 1 && paddingVisible) {
        // The header adds a row only when tiles sit beside it; with a count of 1 the header is the
        // single row.
        rows++
    }
    // Example, 5 products with minVisibleCount 3, collapsed: count 2 gives rows 1 and
    // bottomPadding 24, and the header makes rows 2, so the height is 2 × 76 + 24 + 24 = 200dp.
    // Expanded: count 4 gives rows 2, the header makes 3, so the height is 24 + 228 + 24 = 276dp.
    return (if (expanded.value) 24 + rows * 76 + bottomPadding
    else if (rows > 2) 176 + bottomPadding
    else if (rows > 1) rows * 76 + 24 + bottomPadding
    else 24 + rows * 76).dp
}

@Composable
private fun getTileWidth(columns: Int): Dp {
    // Uses the screen width from the current configuration, not the width of the grid.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // A one-column tile leaves 16dp on each side.
    var tileWidth = screenWidth - 32.dp
    if (columns > 1) {
        tileWidth = screenWidth / 2
    }
    return tileWidth
}

// with an odd number of tiles the first one moves into the full width header
// Returns whether the header shows; AddInStoreProducts keeps it for its own grid (no shared state is
// written while it composes).
private fun updateColumnPadding(expanded: MutableState<Boolean>): Boolean {
    // Expanded: a header appears only when the working list has an odd size, e.g. 5 gives a header
    // plus 4 tiles. Collapsed: the parity of minVisibleCount decides, not the list size, so
    // minVisibleCount 3 with 4 products still moves the first product into the header. This must
    // run after productList is assigned, because it removes the entry in place.
    var visible = false
    if (expanded.value) {
        if (productList.size % 2 != 0) {
            visible = true
            productList.removeFirst()
        }
    } else if (minVisibleCount % 2 != 0) {
        visible = true
        productList.removeFirst()
    }
    return visible
}

/**
 * Adds one item spanning maxCurrentLineSpan, the columns left on the current line. As the first
 * item in a two-column grid, it fills the full width.
 */
fun LazyGridScope.AddGridContent(content: @Composable LazyGridItemScope.() -> Unit) {
    item(span = { GridItemSpan(maxCurrentLineSpan) }, content = content)
}
