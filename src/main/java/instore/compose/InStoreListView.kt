/*
 * Renders a store list screen in Jetpack Compose with two modes. While searching, it shows the
 * passed-in stores in one black rounded box. Otherwise it shows two headed sections built from the
 * file-level nearestStores and otherStores lists, so setStores must fill those lists before
 * composition. Each row in those sections goes through LazyColumnCategory, which picks a corner
 * shape by the row's position and draws dividers between rows. In both modes a full-width button
 * is pinned to the bottom and calls onShopOnAppClick. Each list keeps 60 dp of bottom padding so
 * its last row stays clear of the 48 dp button.
 */
package instore.compose

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.ScreenType
import app.fonts.appFontFamily
import app.impression.localizedString
import listener.StoreActionListener
import app.store.Stores
import theme.ThemeColors
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

// Rounded top corners for the first item of a category
private val firstItemPadding: RoundedCornerShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

// Rounded bottom corners for the last item of a category
private val lastItemPadding: RoundedCornerShape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)

/**
 * These stores fill the non-search "nearest" section. This is a plain var, not Compose state, so
 * assigning it does not trigger recomposition by itself. New values only appear when something
 * else recomposes the screen.
 */
var nearestStores: List<Stores> = ArrayList()
    private set

/**
 * These stores fill the non-search "others" section, under the same recomposition rule as
 * nearestStores.
 */
var otherStores: List<Stores> = ArrayList()
    private set

/**
 * Replaces both section lists together. Each assignment is qualified with the package name because
 * the parameters shadow the top-level properties. toMutableList stores a new list, so later
 * changes to the caller's lists are not seen here.
 */
fun setStores(nearestStores: List<Stores>, otherStores: List<Stores>) {
    instore.compose.nearestStores = nearestStores.toMutableList()
    instore.compose.otherStores = otherStores.toMutableList()
}

/**
 * storesList is read only when isSearching is true. The grouped mode ignores it and reads the
 * file-level lists instead.
 */
@Composable
fun InStoreListScreen(
    storesList: List<Stores>,
    onItemClick: () -> Unit,
    onShopOnAppClick: () -> Unit,
    target: ScreenType,
    storeMapClickListener: StoreActionListener,
    isSearching: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (isSearching) {
            Column {
                Text(
                    text = localizedString(R.string.scng_stores),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                    textAlign = TextAlign.Start,
                    lineHeight = 28.sp
                )

                Spacer(modifier = Modifier.size(12.dp))

                Box(
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .background(Color.Black, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Dividers follow every row except the last. For example, three stores
                        // give dividers after index 0 and index 1 only.
                        itemsIndexed(storesList) { i, storeData ->
                            InstoreStoreView(
                                store = storeData,
                                hideDistance = isSearching,
                                target = target,
                                onStoreClick = { onItemClick() },
                                listener = storeMapClickListener,
                            )
                            Spacer(Modifier.size(12.dp))
                            if (i != storesList.size - 1) {
                                TabRowDefaults.Divider(
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    thickness = 0.5.dp,
                                    color = AppColors.dividerColor
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // In the grouped mode, every row is built with hideDistance = isSearching, which is
            // always false here, so distances are shown.
            LazyColumn(
                modifier = Modifier.padding(bottom = 60.dp),
            ) {
                // When a section is empty it is skipped entirely, heading included. If both lists
                // are empty, only the button is drawn.
                if (nearestStores.isNotEmpty()) {
                    item { nearestLabelLambda() }
                    item { spacerLambda2() }
                    // The row index and the section size are passed on so that LazyColumnCategory
                    // can tell first, middle, last and only rows apart.
                    itemsIndexed(nearestStores) { i, storeData ->
                        LazyColumnCategory(nearestStores.size, i) { shape ->
                            Column(
                                modifier = Modifier
                                    .background(Color.Black, shape)
                                    .padding(start = 16.dp, end = 16.dp)
                            ) {
                                Spacer(Modifier.size(12.dp))
                                InstoreStoreView(
                                    store = storeData,
                                    hideDistance = isSearching,
                                    target = target,
                                    onStoreClick = { onItemClick() },
                                    listener = storeMapClickListener,
                                )
                                Spacer(Modifier.size(12.dp))
                            }
                        }
                    }
                    // This 16 dp gap sits between the nearest section and the others heading. It
                    // is emitted only when the nearest section exists.
                    item { spacerLambda3() }
                }
                if (otherStores.isNotEmpty()) {
                    item { othersLabelLambda() }
                    item { spacerLambda5() }
                    itemsIndexed(otherStores) { i, storeData ->
                        LazyColumnCategory(otherStores.size, i) { shape ->
                            Column(
                                modifier = Modifier
                                    .background(Color.Black, shape)
                                    .padding(start = 16.dp, end = 16.dp)
                            ) {
                                Spacer(Modifier.size(12.dp))
                                InstoreStoreView(
                                    store = storeData,
                                    hideDistance = isSearching,
                                    target = target,
                                    onStoreClick = { onItemClick() },
                                    listener = storeMapClickListener,
                                )
                                Spacer(Modifier.size(12.dp))
                            }
                        }
                    }
                }
            }
        }

        // The button is added after the list in the Box, so it draws on top of the list, aligned
        // to the bottom edge.
        Button(
            onClick = { onShopOnAppClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .align(Alignment.BottomCenter),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ThemeColors.buttonBackground.toColor(),
                contentColor = ThemeColors.buttonBackground.toColor()
            ),
        ) {
            shopOnAppButtonLambda()
        }
    }
}

/**
 * Wraps one row of a grouped section. For count = 3, index 0 gets rounded top corners, index 1
 * gets a plain rectangle, and index 2 gets rounded bottom corners. A divider follows index 0 and
 * index 1.
 */
@Composable
fun LazyColumnCategory(
    count: Int,
    index: Int,
    content: @Composable (Shape) -> Unit
) {
    Column {
        // A single item is rounded on all corners; first and last items only on their outer edge
        val shape: Shape = when {
            // This case must be tested first. A single row has index 0 and is also the last row,
            // so without it the row would get only its top corners rounded.
            count == 1 -> RoundedCornerShape(12.dp)
            index == 0 -> firstItemPadding
            index == count - 1 -> lastItemPadding
            else -> RectangleShape
        }
        // The shape is handed to content rather than drawn here. The caller applies it to its own
        // background, so the divider below stays outside that background.
        content(shape)
        // There is no divider after the last row, so the rounded bottom of the card stays
        // unbroken.
        if (index != count - 1) {
            TabRowDefaults.Divider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 0.5.dp,
                color = ThemeColors.categoryDivider.toColor()
            )
        }
    }
}

/**
 * The category headings, the gaps around them and the label of the shop-on-app button.
 */
@Composable
private fun nearestLabelLambda() {
    Text(text = localizedString(R.string.scng_nearest), color = Color.White, fontSize = 16.sp, fontFamily = appFontFamily())
}

/**
 * This heading for the second section uses the same style as the nearest heading.
 */
@Composable
private fun othersLabelLambda() {
    Text(text = localizedString(R.string.scng_others), color = Color.White, fontSize = 16.sp, fontFamily = appFontFamily())
}

@Composable
private fun spacerLambda2() {
    // The 12 dp gap under the nearest heading, before its first row.
    Spacer(Modifier.size(12.dp))
}

@Composable
private fun spacerLambda3() {
    Spacer(Modifier.size(16.dp))
}

@Composable
private fun spacerLambda5() {
    // The 12 dp gap under the others heading, matching the gap under the nearest heading.
    Spacer(Modifier.size(12.dp))
}

/**
 * Draws the label inside the bottom button. Its white text color is set on the Text itself.
 */
@Composable
private fun shopOnAppButtonLambda() {
    Text(text = localizedString(R.string.shop_on_app), color = Color.White, fontSize = 16.sp, fontFamily = appFontFamily())
}
