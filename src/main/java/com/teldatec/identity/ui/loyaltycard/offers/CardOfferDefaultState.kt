/*
 * Renders the offers screen of a loyalty card for one offer type. It shows a header with the offer
 * count and a layout toggle, then the offers as a one-column list or a two-column grid, or an
 * empty-state illustration when there are none. ShareOfferListing owns the chosen layout as a
 * MutableState seeded from saved preferences and passes that same state object to TopBar, whose
 * click handler flips it. The flip recomposes both: the list view is swapped for the grid view,
 * and TopBar's side effect for the new mode starts. Both views work out which item indices are
 * fully on screen and hand that State to every item's content, together with the activation and
 * click callbacks.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.AppColors
import com.cysanex.base.feature.loyalty.OfferListType
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.R
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import dimens.Dimens
import typography.AppTypography
import app.icons.IconBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.impression.composeFormattedStringResource
import app.impression.localizedString
import app.typography.TextStyleBuilder

/**
 * Empty-state block: a full-width illustration above centred body text, with both resource IDs
 * overridable; ShareOfferListing uses the defaults when it has no offers.
 */
@Composable
fun NoDateLayout(
    iconId: Int = R.drawable.ic_no_offer_illustration,
    msgId: Int = R.string.text_no_offer_msg
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.defaultSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconBuilder()
            .setPainter(painterResource(id = iconId))
            .setModifier(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            .buildIcon()

        Text(
            text = localizedString(msgId),
            style = TextStyleBuilder()
                .font(AppTypography().body().font())
                .textAlign(TextAlign.Center)
                .build()
        )
    }
}

/**
 * Two-column grid of offers. OfferGridItemContent returns a function that is invoked here with the
 * grid item scope and the cell index, so every cell receives the whole offerList plus its own
 * position in it.
 */
@Composable
fun OfferListGridView(
    offerList: List<LoyaltyOfferData>,
    onActivateClickListener: (LoyaltyOfferData) -> Unit,
    offerItemClickListener: (LoyaltyOfferData, Int) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    isShareSupported: Boolean,
    offerType: String
) {
    val listState = androidx.compose.foundation.lazy.grid.rememberLazyGridState()
    // Indices of items whose whole height lies inside the viewport. Because the calculation sits
    // in derivedStateOf inside remember, it re-runs whenever the layout info it reads changes on
    // scroll, but its readers recompose only when the resulting index list differs.
    val fullyVisibleItems = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo.toMutableList()

            if (visibleItems.isEmpty()) {
                emptyList<Int>()
            } else {
                val lastVisibleItem = visibleItems.last()
                // The bottom limit for cut-off detection is the sum of the viewport's end and
                // start offsets.
                val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
                // A partially visible row holds up to two items (two columns)
                if (lastVisibleItem.offset.y + lastVisibleItem.size.height > viewportHeight) {
                    visibleItems.removeAt(visibleItems.lastIndex)
                    // The second item is removed only when it shares the partially visible row.
                    if (visibleItems.isNotEmpty() && visibleItems.last().offset.y == lastVisibleItem.offset.y) {
                        visibleItems.removeAt(visibleItems.lastIndex)
                    }
                }
                // firstOrNull is needed because the bottom trimming can empty the list, for
                // example when the only visible item is cut off.
                val firstVisibleItem = visibleItems.firstOrNull()
                // If the first item starts above viewportStartOffset, it is dropped together with
                // the next entry, if any. Example: visible indices 4 to 11, start offset 0, index
                // 4 at y = -50, and indices 10 and 11 both at y = 900 with height 300 against a
                // limit of 1000. Indices 11 and 10 go at the bottom and 4 and 5 at the top,
                // leaving [6, 7, 8, 9].
                if (firstVisibleItem != null && firstVisibleItem.offset.y < layoutInfo.viewportStartOffset) {
                    visibleItems.removeAt(0)
                    if (visibleItems.isNotEmpty()) {
                        visibleItems.removeAt(0)
                    }
                }
                // These are positions in offerList, since items are added by index.
                visibleItems.map { it.index }
            }
        }
    }
    // Fixed two columns; the row-pairing removals above depend on this column count.
    LazyVerticalGrid(
        modifier = Modifier
            .background(LoyaltyCardTheme.colors.background.value)
            .fillMaxSize(),
        state = listState,
        columns = GridCells.Fixed(2), contentPadding = PaddingValues(bottom = Dimens.defaultSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
    ) {

        items(offerList.size) {
            OfferGridItemContent(
                offerList = offerList,
                isShareSupported = isShareSupported,
                onActivateClickListener = onActivateClickListener,
                offerType = offerType,
                fullyVisibleIndices = fullyVisibleItems,
                analyticsHandler = analyticsHandler,
                offerItemClickListener = offerItemClickListener
            )(this, it)
        }
    }
}

/**
 * Single-column counterpart of OfferListGridView, taking the same inputs and building each row
 * through OfferListItemContent.
 */
@Composable
fun OfferListListView(
    offerType: String,
    offerList: List<LoyaltyOfferData>,
    onActivateClickListener: (LoyaltyOfferData) -> Unit,
    offerItemClickListener: (LoyaltyOfferData, Int) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    isShareSupported: Boolean
) {

    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    val fullyVisibleItems = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo.toMutableList()
            if (visibleItems.isEmpty()) {
                emptyList<Int>()
            } else {
                val lastVisibleItem = visibleItems.last()
                val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
                // With one item per row, only the single cut-off item at each end is removed.
                // Example: visible indices 0 to 5, with index 5 ending at 1100 against a limit of
                // 1000 and index 0 at offset 0. Only 5 is dropped, giving [0, 1, 2, 3, 4].
                if (lastVisibleItem.offset + lastVisibleItem.size > viewportHeight) {
                    visibleItems.removeAt(visibleItems.lastIndex)
                }
                // firstOrNull again guards against the bottom removal having emptied the list.
                val firstVisibleItem = visibleItems.firstOrNull()
                if (firstVisibleItem != null && firstVisibleItem.offset < layoutInfo.viewportStartOffset) {
                    visibleItems.removeAt(0)
                }
                visibleItems.map { it.index }
            }
        }
    }
    LazyColumn(
        modifier = Modifier
            .background(LoyaltyCardTheme.colors.background.value)
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = Dimens.defaultSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
    ) {
        items(offerList.size) {
            OfferListItemContent(
                offerList = offerList,
                offerType = offerType,
                isShareSupported = isShareSupported,
                onActivateClickListener = onActivateClickListener,
                fullyVisibleIndices = fullyVisibleItems,
                analyticsHandler = analyticsHandler,
                offerItemClickListener = offerItemClickListener
            )(this, it)
        }
    }
}

/**
 * Loads the offers for offerType, then shows TopBar plus the view chosen by offerListingType, or
 * NoDateLayout. Activating an offer from either view starts the view-specific tracking call in a
 * coroutine and asks the view model to switch that offer's activation.
 */
@Composable
fun ShareOfferListing(
    viewModel: LoyaltyCardSummaryViewModel,
    offerType: String,
    offerItemClickListener: (LoyaltyOfferData, Int) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    isShareSupported: Boolean,
    sharedPreferences: BaseSharedPreferences
) {
    val scope = rememberCoroutineScope()
    // The initial layout comes from the view model mapping the saved default view type. remember
    // keeps later choices across recompositions, and TopBar's click handler is the only code shown
    // that changes this state.
    val offerListingType = remember {
        mutableStateOf(
            viewModel.getOfferViewType(
                sharedPreferences.defaultOfferView.viewType
            )
        )
    }


    Column(
        modifier = Modifier
            .padding(start = Dimens.defaultSpacing, end = Dimens.defaultSpacing)
    ) {
        // remember has no key, so the offers are fetched on first composition only; a different
        // offerType passed later does not refetch them.
        val list = remember { viewModel.getOffers(offerType) }
        // A null list counts as zero, so null and empty both end in NoDateLayout.
        val listSize = list?.size ?: 0
        if (listSize > 0) {
            TopBar(listSize, offerListingType, analyticsHandler, sharedPreferences)

            Spacer(modifier = Modifier.padding(top = Dimens.defaultSpacing))

            // Needed for the smart cast: listSize > 0 already implies a non-null list, but the
            // compiler cannot infer that.
            if (list != null) {
                when (offerListingType.value) {

                    OfferListType.ListView -> {
                        OfferListListView(
                            offerType = offerType,
                            offerList = list,
                            onActivateClickListener = {
                                scope.launch {
                                    trackListShareOffer(it, analyticsHandler)
                                }
                                viewModel.callSwitchOfferActivationAPI(it)
                            },
                            analyticsHandler = analyticsHandler,
                            offerItemClickListener = offerItemClickListener,
                            isShareSupported = isShareSupported,
                        )
                    }

                    OfferListType.GridView -> {
                        OfferListGridView(
                            offerList = list,
                            onActivateClickListener = {
                                scope.launch {
                                    trackGridShareOffer(it, analyticsHandler)
                                }
                                viewModel.callSwitchOfferActivationAPI(it)
                            },
                            analyticsHandler = analyticsHandler,
                            offerItemClickListener = offerItemClickListener,
                            isShareSupported = isShareSupported,
                            offerType = offerType,
                        )
                    }
                }
            }
        } else {
            NoDateLayout()
        }


    }
}

/**
 * Header row with the count text on the left and the layout toggle icon on the right; it both
 * reads and writes offerListingType.
 */
@Composable
fun TopBar(
    offerCount: Int,
    offerListingType: MutableState<OfferListType>,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    sharedPreferences: BaseSharedPreferences
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // R.string.offers is formatted with the count as its argument.
        Text(
            text = composeFormattedStringResource(
                R.string.offers,
                offerCount
            ), style = TextStyleBuilder().font(AppTypography().body().font()).build()
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            Spacer(modifier = Modifier.padding(start = Dimens.defaultSpacing))
            IconBuilder()
                .setPainter(
                    painterResource(
                        id = when (offerListingType.value) {
                            OfferListType.ListView -> {
                                // The key is constant, but the effect lives inside this when
                                // branch. It starts each time the list branch enters composition,
                                // on first display in list mode and on every switch back, and it
                                // is cancelled when the branch leaves. switchToListView then runs
                                // on Dispatchers.IO.
                                LaunchedEffect(key1 = OfferListType.ListView) {
                                    withContext(Dispatchers.IO) {
                                        switchToListView(
                                            sharedPreferences,
                                            analyticsHandler
                                        )
                                    }
                                }
                                // In list mode the icon shown is ic_squaresfour_thick; in grid
                                // mode it is ic_listbullets_thick.
                                R.drawable.ic_squaresfour_thick
                            }

                            OfferListType.GridView -> {
                                // Same lifecycle as the list-mode effect, but running
                                // switchToGridView.
                                LaunchedEffect(key1 = OfferListType.GridView) {
                                    withContext(Dispatchers.IO) {
                                        switchToGridView(
                                            sharedPreferences,
                                            analyticsHandler
                                        )
                                    }
                                }
                                R.drawable.ic_listbullets_thick
                            }
                        }
                    )
                )
                .setModifier(
                    Modifier
                        .size(Dimens.iconSize)
                        .clickable {
                            // Flips the shared state. The write recomposes ShareOfferListing,
                            // which swaps the views, and this TopBar, which swaps the icon and
                            // starts the other mode's effect.
                            if (offerListingType.value == OfferListType.ListView) {
                                offerListingType.value = OfferListType.GridView
                            } else if (offerListingType.value == OfferListType.GridView) {
                                offerListingType.value = OfferListType.ListView
                            }
                        }
                )
                .setTintColor(AppColors.iconTint)
                .buildIcon()
        }
    }
}
