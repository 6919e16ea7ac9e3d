/*
 * Renders a horizontally scrolling row of navigation tiles from a list of page components and
 * reports which tiles are fully on screen. AppNavigationCompose owns the LazyRow and gets its
 * LazyListState from persistedLazyScrollState, which restores and saves the scroll position
 * through the state view model. It hands each entry to SquareButton, which picks the legacy or
 * enhanced tile from the enhanced flag. Both tiles call navigate with the component and its
 * position when tapped. Visibility reports are sent only while no scroll is in progress, paired
 * with the indices sent in the previous report.
 */
package appnavigation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.impression.parseColor
import androidx.compose.ui.graphics.takeOrElse
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.R
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.MafButtonImpl
import app.button.ButtonCornersImpl
import app.button.MafRadius
import navigationstate.AppNavigationStateViewModel
import app.color.Color2
import app.button.spacing.MafButtonSpacing
import app.typography.TextStyleBuilderImpl

/**
 * Nothing is drawn and no scroll state is created while the list is empty.
 * persistedLazyScrollState is called only inside that check, so emptying the list disposes the
 * state and saves the position, and refilling the list restores it from the view model.
 */
@Composable
fun AppNavigationCompose(
    navigate: (PageChildComponent, index: Int) -> Unit,
    list: MutableState<List<PageChildComponent>>,
    stateViewModel: AppNavigationStateViewModel,
    onItemViewed: (List<Int>, List<Int>) -> Unit,
    enhanced: Boolean,
) {
    if (list.value.isNotEmpty()) {
        val scrollState = persistedLazyScrollState(stateViewModel)
        // Holds the indices passed in the last report, so the callback gets both the current and
        // the previous set; it is remembered so it survives recomposition.
        val viewedItems: ArrayList<Int> = remember { arrayListOf() }

        // Reading isScrollInProgress here recomposes this block when scrolling starts and stops.
        // Visibility is therefore measured and reported once the row has settled, not on every
        // frame of a fling.
        if (scrollState.isScrollInProgress.not()) {
            val visibleItems by remember {
                // Recomputed whenever the layout info it reads changes; the result is the list of
                // indices of items lying wholly inside the viewport.
                derivedStateOf {
                    val layoutInfo = scrollState.layoutInfo
                    when {
                        layoutInfo.visibleItemsInfo.isEmpty() -> emptyList()
                        else -> {
                            // Drop the items that are only partly visible at either edge
                            layoutInfo.visibleItemsInfo.toMutableList().apply {
                                val lastItem = last()
                                // The right-hand limit is viewportEndOffset plus
                                // viewportStartOffset. Example: with start 0 and end 1000, a last
                                // item at offset 900 with size 200 ends at 1100, which is past
                                // 1000, so it is dropped.
                                val viewPort = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
                                if (lastItem.offset + lastItem.size > viewPort) {
                                    removeLast()
                                }
                                // If removing the last item leaves the list empty, firstOrNull
                                // gives null and nothing more is removed. Example: a first item at
                                // offset -30 with start offset 0 begins before the viewport and is
                                // dropped.
                                val firstItem = firstOrNull()
                                firstItem?.offset?.let {
                                    if (it < layoutInfo.viewportStartOffset) {
                                        removeFirst()
                                    }
                                }
                            }.map { it.index }
                        }
                    }
                }
            }

            // No report is sent while the row has no fully visible items.
            if (visibleItems.isNotEmpty()) {
                // SideEffect runs after each successful recomposition of this scope, so the
                // callback fires after the frame is committed. It may fire again with unchanged
                // indices, in which case both arguments hold the same values.
                SideEffect {
                    onItemViewed(visibleItems, viewedItems)
                    // The stored list is replaced only after the callback returns, so during the
                    // call it still holds the previous report's indices.
                    viewedItems.clear()
                    viewedItems.addAll(visibleItems)
                }
            }
        }
        // The row spans the full width with 12dp of content padding at each end, so the first and
        // last tiles start inset but scroll out to the edges.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .wrapContentHeight()
                .padding(top = 16.dp, bottom = 2.dp),
            state = scrollState,
            contentPadding = PaddingValues(start = 12.dp, end = 12.dp),
        ) {
            // The key is the id string with an underscore and the index appended, e.g. id "a1" at
            // index 3 gives "a1_3". Entries that share an id at different positions therefore get different keys,
            // but an item that changes position also changes key.
            items(count = list.value.size, key = {
                list.value[it].id + "_" + it
            }) {
                SquareButton(navigate, list.value[it], it, list.value[it].id.plus(it), enhanced)
            }
        }
    }
}

@Composable
fun SquareButton(
    navigate: (PageChildComponent, index: Int) -> Unit,
    component: PageChildComponent,
    index: Int,
    key: String,
    enhanced: Boolean,
) {
    // Only the enhanced flag selects the layout; both variants call navigate with the same
    // component and index.
    if (enhanced) {
        SquareButtonWithEnhancedUI(navigate, component, index)
    } else {
        SquareButtonLegacyUI(navigate, component, index)
    }
}

@Composable
fun SquareButtonLegacyUI(
    navigate: (PageChildComponent, index: Int) -> Unit,
    component: PageChildComponent,
    index: Int,
) {
    // A SHARE_POINTS tile shown while logged out is 128dp wide, and every other tile is 120dp.
    // Elevation is 2dp both at rest and when pressed, so pressing does not lift the tile.
    Button(
        onClick = { navigate(component, index) },
        modifier = Modifier
            .testTag("fyc_square_button")
            .width(if (component.type == "SHARE_POINTS" && component.isLoggedIn.not()) 128.dp else 120.dp)
            .wrapContentHeight()
            .background(Color.Transparent)
            .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 4.dp),
        enabled = true,
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 2.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = parseColor(component.backgroundColor).takeOrElse { Color.White },
        ),
        contentPadding = PaddingValues(12.dp),
    ) {
        // If parseColor yields an unspecified color for the background, takeOrElse makes the
        // button white.
        Column(
            modifier = Modifier.width(120.dp),
        ) {
            // The weighted spacer pushes the sub-media image to the right edge and leaves the main
            // image on the left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
            ) {
                // Hardware bitmaps are turned off, so Coil decodes into a software bitmap, and the
                // image fades in once it has loaded.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(component.media)
                        .allowHardware(false)
                        .crossfade(true)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier.height(24.dp),
                )
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(component.subMedia)
                        .allowHardware(false)
                        .crossfade(true)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier.height(24.dp),
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // A null title or subtitle becomes an empty string, and each text is cut to one
                // line with an ellipsis.
                Text(
                    text = component.title.orEmpty(),
                    modifier = Modifier.testTag("fyc_title_text"),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyleBuilderImpl().withFontDetail(
                        FontFamilyBuilder().build().titleFontDetail(),
                    ).build(),
                )
                Text(
                    text = component.subtitle.orEmpty(),
                    modifier = Modifier.testTag("fyc_subtitle_text"),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().subtitleFontDetail()).build(),
                )
            }
        }
    }
}

/**
 * Unlike the legacy tile, the width follows the content while the height is fixed by
 * Dimens.buttonHeight.
 */
@Composable
fun SquareButtonWithEnhancedUI(
    navigate: (PageChildComponent, index: Int) -> Unit,
    component: PageChildComponent,
    index: Int,
) {
    // A null or empty color uses the white resource. A non-empty string is passed to parseColor,
    // and an unknown format also falls back to the white resource.
    val bgColor = Color2.fromArgb(
        (component.backgroundColor?.takeIf { it.isNotEmpty() }?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
            ?: ContextCompat.getColor(LocalContext.current, R.color.white)),
    )
    // Arguments are passed by position. bgColor is the main button color, and the same color at
    // 12% alpha fills the other two color slots. It also colors the border, so the border matches
    // the fill.
    MafButtonImpl().defaultButton(
        Modifier
            .testTag("fyc_square_new_button")
            .height(Dimens.buttonHeight)
            .wrapContentWidth()
            .background(Color.Transparent)
            .padding(
                start = Dimens.buttonPadding,
                top = 0.dp,
                end = Dimens.buttonPadding,
                bottom = Dimens.buttonPadding,
            ),
        ButtonColorImpl().customButtonColor(
            bgColor,
            bgColor.withAlpha(0.12f),
            bgColor.withAlpha(0.12f),
        ),
        true,
        ButtonBorderStroke.withColor(bgColor),
        ButtonCornersImpl.withRadius(MafRadius.Dp8Radius),
        ButtonDefaults.elevation(defaultElevation = Dimens.buttonElevation, pressedElevation = Dimens.buttonElevation),
        { navigate(component, index) },
        MafButtonSpacing.Default.paddingValues(),
        {
            // The icon and text block are centered horizontally and aligned on the vertical center
            // of the row.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(component.media)
                        .allowHardware(false)
                        .crossfade(true)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier.height(Dimens.iconSize),
                )
                // Unbounded wrapContentSize lets this column and its texts measure at their
                // natural width even when the incoming constraints are narrower.
                Column(
                    modifier = Modifier
                        .wrapContentSize(unbounded = true)
                        .wrapContentHeight()
                        .padding(
                            start = Dimens.textPadding,
                            top = Dimens.textPadding,
                            end = Dimens.buttonPadding,
                            bottom = Dimens.textPadding,
                        ),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = component.title.orEmpty(),
                        modifier = Modifier
                            .testTag("fyc_new_title_text")
                            .wrapContentHeight()
                            .wrapContentSize(unbounded = true),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyleBuilderImpl().withFontDetail(
                            FontFamilyBuilder().build().titleFontDetail(),
                        ).build(),
                    )
                    Text(
                        text = component.subtitle.orEmpty(),
                        modifier = Modifier
                            .testTag("fyc_new_sub_title_text")
                            .wrapContentHeight()
                            .wrapContentSize(unbounded = true),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().subtitleFontDetail()).build(),
                    )
                }
            }
        },
    )
}

/**
 * Returns a list state that starts from the index and offset held in the view model, and writes
 * the current values back when the caller leaves the composition.
 */
@Composable
fun persistedLazyScrollState(
    viewModel: AppNavigationStateViewModel,
): LazyListState {
    // The initial values are read only when the state is first created; later changes to the view
    // model do not move an existing list.
    val scrollState = rememberLazyListState(
        initialFirstVisibleItemIndex = viewModel.firstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset = viewModel.firstVisibleItemScrollOffset
    )

    // Store the scroll position in the view model when leaving the composition
    DisposableEffect(null) {
        // The null key is constant, so the effect is set up once. onDispose runs only when this
        // call leaves the composition, not on each recomposition.
        onDispose {
            viewModel.firstVisibleItemIndex = scrollState.firstVisibleItemIndex
            viewModel.firstVisibleItemScrollOffset = scrollState.firstVisibleItemScrollOffset
        }
    }

    return scrollState
}
