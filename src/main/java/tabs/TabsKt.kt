/*
 * Builds a navigation tab row from the top-navigation entries of the current page structure and
 * reports which entry the user taps. Tabs reads the PageStructure, getTabList turns each
 * TopNavigationBar into a tab model through transform, and the result goes to either a scrollable
 * row or a fixed row. In custom mode each tab gets remote icons, optional hex colors and an
 * optional Lottie badge loaded from a URL. Otherwise it gets bundled icons chosen by page type.
 * Selection is reported as the TopNavigationBar at the tapped index, so tab indices must match
 * positions in topNavigations.
 */
package tabs

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.toColorInt
import app.button.ButtonCornersImpl
import app.button.MafRadius
import app.color.Color2
import app.icons.IconBuilder
import app.icons.IconSize
import app.tab.Tab
import app.tab.TabDataImpl
import app.tab.TabsImpl
import lottie.MafLottieAnimationBuilder
import app.ui.AppColors
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.cysanex.base.R

@Composable
fun getTabList(
    topNavigationArray: ArrayList<TopNavigationBar>,
    isCustomTabs: Boolean,
): ArrayList<Tab> {
    // mapIndexed keeps the input order, so tab i always comes from topNavigationArray[i]. The
    // selection callbacks in Tabs depend on this to index back into topNavigations. Because
    // transform is composable and calls remember-based APIs, the list is rebuilt on every
    // recomposition of the caller.
    return ArrayList<Tab>(topNavigationArray.mapIndexed { index, topNavigation ->
        topNavigation.transform(index, isCustomTabs)
    })
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TopNavigationBar.transform(index: Int, isCustomTabs: Boolean): TabDataImpl =
    if (isCustomTabs) {
        // Coil loads the active and inactive images asynchronously. Each painter is remembered for
        // its model, so recomposition with the same URL does not start a new load.
        val activePainter = rememberAsyncImagePainter(mediaActive)
        val inactivePainter = rememberAsyncImagePainter(mediaInactive)
        val lottieAnimation = getTabLottieAnimation(documentTitleAnimation)
        val selectedIcon = IconBuilder()
            .setIconSize(IconSize.Size20.instance)
            .setPainter(activePainter)
        val unSelectedIcon = IconBuilder()
            .setIconSize(IconSize.Size20.instance)
            .setPainter(inactivePainter)
        // Each color string is parsed with toColorInt, which uses Color.parseColor. An unparseable
        // string throws, while a null leaves the value null so a default applies below. For
        // example, "#FF0000" becomes opaque red.
        val selectedTabColor = selectedColor?.let { Color2(Color(it.toColorInt())) }
        val selectedTabTextColor = selectedTextColor?.let { Color2(Color(it.toColorInt())) }
        val unSelectedTabColor = unSelectedColor?.let { Color2(Color(it.toColorInt())) }
        val unSelectedTabTextColor = unSelectedTextColor?.let { Color2(Color(it.toColorInt())) }
        // The defaults for missing colors are primary for the selected background, surface for the
        // unselected background, surface for selected text and onSurface for unselected text.
        // Icons are tinted only when an explicit text color is given; otherwise they keep their
        // own colors.
        TabDataImpl(
            index = index,
            label = title,
            selectedIcon = if (selectedTabTextColor != null) selectedIcon.setTintColor(selectedTabTextColor) else selectedIcon,
            unselectedIcon = if (unSelectedTabTextColor != null) unSelectedIcon.setTintColor(unSelectedTabTextColor) else unSelectedIcon,
            // Tabs with a custom selected color are shown without the animation
            badge = if (selectedTabColor != null) null else lottieAnimation,
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("tab$index"),
            selectedColor = selectedTabColor ?: Color2.primary(),
            unselectedColor = unSelectedTabColor ?: Color2.surface(),
            selectedTextColor = selectedTabTextColor ?: Color2.surface(),
            unselectedTextColor = unSelectedTabTextColor ?: Color2.onSurface(),
        )
    } else {
        // The default branch compares pageType to "Homepage" exactly. Only that value picks the
        // shop-all icons, and any other value, including null, picks the shop-now icons. Only
        // selectedColor is set; every other styling value is left to TabDataImpl's defaults, and
        // no test tag is added.
        TabDataImpl(
            index = index,
            label = title,
            selectedIcon = if (pageType == "Homepage")
                (IconBuilder()
                    .setModifier(Modifier.padding(end = AppColors.iconEndPadding()))
                    .setPainter(painterResource(R.drawable.ic_shop_all_selected)))
            else
                (IconBuilder()
                    .setModifier(Modifier.padding(end = AppColors.iconEndPadding()))
                    .setPainter(painterResource(R.drawable.ic_shop_now_selected))),
            unselectedIcon = if (pageType == "Homepage")
                (IconBuilder()
                    .setModifier(Modifier.padding(end = AppColors.iconEndPadding()))
                    .setPainter(painterResource(R.drawable.ic_shop_all_unselected)))
            else
                (IconBuilder()
                    .setModifier(Modifier.padding(end = AppColors.iconEndPadding()))
                    .setPainter(painterResource(R.drawable.ic_shop_now_unselected))),
            selectedColor = Color2.surface(),
        )
    }

@Composable
fun getTabLottieAnimation(documentTitleAnimation: String?): MafLottieAnimationBuilder? {
    // A null or empty URL returns before any Lottie state is created, so the custom tab gets no
    // badge.
    if (documentTitleAnimation.isNullOrEmpty()) {
        return null
    }
    // The composition is fetched from the URL and stays null until loaded. The progress animation
    // plays three times and then holds at the end.
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.Url(documentTitleAnimation)
    )
    val lottieProgress by animateLottieCompositionAsState(
        composition = lottieComposition,
        iterations = 3
    )

    // Each property set recolors the layers whose key path contains "Chip Bg", "Label" or "Icon"
    // at any depth, since "**" matches any number of levels. The inactive set paints the chip
    // primary with surface label and icon. The active set below inverts this to a surface chip
    // with onSurface label and icon.
    var fontTabText = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(Color2.primary().toColor().toArgb()),
            keyPath = arrayOf("**", "Chip Bg", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(Color2.surface().toColor().toArgb()),
            keyPath = arrayOf("**", "Label", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(Color2.surface().toColor().toArgb()),
            keyPath = arrayOf("**", "Icon", "**")
        )
    )
    val selectedTabText = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(Color2.surface().toColor().toArgb()),
            keyPath = arrayOf("**", "Chip Bg", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(Color2.onSurface().toColor().toArgb()),
            keyPath = arrayOf("**", "Label", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(Color2.onSurface().toColor().toArgb()),
            keyPath = arrayOf("**", "Icon", "**")
        )
    )

    // Progress is given as a lambda that reads the animated state, so each call gets the current
    // frame rather than a value captured when the builder was made.
    return MafLottieAnimationBuilder().setModifier(Modifier)
        .setComposition(lottieComposition)
        .setProgressProvider { lottieProgress }
        .setInActiveDynamicProperties(fontTabText)
        .setActiveDynamicProperties(selectedTabText)
}

@Composable
fun CustomTabs(
    tabList: ArrayList<Tab>,
    selectedTabIndex: MutableState<Int>,
    onTabSelected: (Int) -> Unit,
) {
    // The row receives the MutableState itself so it can read the selection. The row is padded,
    // given a fixed height and clipped to a 12 radius. Its background is primary at 5% alpha, and
    // alpha 0 makes the divider fully transparent.
    TabsImpl().CustomTabRow(
        tabData = tabList,
        selectedTabIndex = selectedTabIndex,
        onTabSelected = { onTabSelected(it) },
        tabRowModifier = Modifier
            .padding(start = AppColors.tabHorizontalPadding(), end = AppColors.tabHorizontalPadding())
            .height(AppColors.tabRowHeight())
            .clip(ButtonCornersImpl.withRadius(MafRadius.Dp12Radius).borderRadius()),
        tabsBackground = Color2.primary().withAlpha(0.05f),
        dividerBackground = Color2.surface().withAlpha(0f)
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScrollableTabs(
    tabList: ArrayList<Tab>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    onTabsPlaced: ((List<View>) -> Unit)?,
) {

    // A flag to check if all tabs have been placed
    val placedDone = remember { mutableStateOf(false) }
    // Both values are remembered without keys, so they collect views only once for the lifetime of
    // this composable. For example, with four tabs the fourth first update makes the size 4, sets
    // the flag and passes all four views to onTabsPlaced. Later updates add nothing.
    val placedViews = remember { mutableListOf<View>() }

    TabsImpl()
        .ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            tabRowModifier = Modifier
                .semantics {
                    testTagsAsResourceId = true
                }
                .height(AppColors.scrollableTabRowHeight())
                .clip(ButtonCornersImpl.withRadius(MafRadius.Dp25Radius).borderRadius()),
            dividerBackground = Color2.surface().withAlpha(0f)
        ) {
            // Each tab is hosted in its own Android ComposeView so the caller can receive real
            // Views for each tab.
            tabList.forEachIndexed { index, item ->
                val context = LocalContext.current
                // The view is remembered per loop position so the same instance is reused across
                // recompositions. setContent runs on each recomposition to refresh the tab with
                // the current selectedTabIndex.
                val composeView = remember { ComposeView(context) }
                composeView.setContent {
                    item.renderScrollableTab(
                        index,
                        onTabSelected,
                        selectedTabIndex,
                        tabList.size
                    )
                }
                // The factory returns the remembered view, and update runs after the view is
                // created. The argument there is that ComposeView, which is what gets collected.
                AndroidView(
                    factory = { composeView },
                    update = {
                        // Check if all views have been placed
                        if (!placedDone.value) {
                            placedViews.add(it)
                            if (placedViews.size == tabList.size) {
                                placedDone.value = true
                                onTabsPlaced?.invoke(placedViews)
                            }
                        }
                    }
                )
            }
        }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Tabs(
    onTabSelected: (TopNavigationBar) -> Unit,
    pageStructureMutableState: MutableState<PageStructure>,
    selectedTab: MutableState<Int>,
    isCustomTabs: Boolean = false,
    onTabsPlaced: ((List<View>) -> Unit)? = null,
) {
    // The box gives every tab row a top offset, a fixed height and a light gray background.
    // testTagsAsResourceId exposes the tabs' "tab$index" tags to UI tests as resource ids.
    Box(
        modifier = Modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .padding(top = AppColors.tabTopPadding())
            .height(AppColors.tabRowHeight())
            .wrapContentHeight()
            .background(Color.LightGray)
    ) {
        // Reading pageStructureMutableState.value here means assigning a new PageStructure
        // recomposes and rebuilds the tabs. An empty list leaves only the empty box.
        val tabList = getTabList(pageStructureMutableState.value.topNavigations, isCustomTabs)
        if (tabList.isNotEmpty()) {
            // A true isCustomTabs uses the scrollable row with custom-built tabs. A false value
            // uses the fixed CustomTabs row with bundled icons.
            if (isCustomTabs) {
                // selectedTab.value is read here, so changing the selection recomposes this row
                // with the new index.
                ScrollableTabs(
                    tabList = tabList,
                    selectedTabIndex = selectedTab.value,
                    onTabSelected = {
                        onTabSelected(pageStructureMutableState.value.topNavigations[it])
                    },
                    onTabsPlaced = onTabsPlaced,
                )
            } else {
                // Only this path sets isTabToggling on the tapped entry, and it does so before
                // notifying the caller, so the handler already sees the flag. The scrollable path
                // passes the entry unchanged.
                CustomTabs(
                    tabList = tabList,
                    selectedTabIndex = selectedTab,
                    onTabSelected = {
                        pageStructureMutableState.value.topNavigations[it].isTabToggling = true
                        onTabSelected(pageStructureMutableState.value.topNavigations[it])
                    }
                )
            }
        }
    }
}
