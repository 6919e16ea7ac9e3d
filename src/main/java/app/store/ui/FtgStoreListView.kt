/*
 * Draws a selectable list of stores from the cart view model and a bottom button that hands the
 * chosen store to the caller. FtgStoreListScreen keeps the chosen store in local Compose state,
 * and each tap goes through onStoreSelected, which updates that state and then calls the view
 * model's selectStore. LazyColumnCategoryItem wraps each row and adds a divider between rows, and
 * StoreItemView draws the radio button, the name, the address, the opening hours and the distance.
 * With preselect set, the screen reads the view model's selected store back on each recomposition
 * and disables the button while the choice equals the passed selectedStore.
 */
package app.store.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R as AppR
import com.cysanex.base.utils.DateUtils
import app.color.Color2
import app.ui.AppColors
import app.galrilia.FtgCartViewModel
import app.impression.localizedStringResource
import app.store.Stores
import app.typography.TextStyleBuilderImpl
import typography.AppTypography

@Composable
internal fun FtgStoreListScreen(
    sharedViewModel: FtgCartViewModel,
    onShowMenuClick: (Stores) -> Unit,
    preselect: Boolean = false,
    selectedStore: Stores? = null
) {
    // The button is aligned to BottomCenter inside this Box, so it sits on top of the Column's
    // content rather than below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppColors.spacingMedium())
    ) {

        // Becomes true once any open store has been composed, and it is never reset to false here;
        // it gates the button.
        var isStoreVisible by remember { mutableStateOf(false) }
        // Only written when preselect is set; while true, the chosen store matches the one passed
        // in, and the button stays disabled.
        var isSelected by remember { mutableStateOf(false) }
        // Holds the store the user has picked; null means no choice yet, and the button is
        // disabled.
        var store by remember { mutableStateOf<Stores?>(null) }

        // This runs on every recomposition, so in preselect mode the local choice is always
        // replaced by the view model's selected store; taps stay visible only because
        // onStoreSelected also calls selectStore.
        if (preselect && sharedViewModel.hasSelectedStore()) {
            store = sharedViewModel.requireSelectedStore()
        }

        Column {

            Text(
                text = localizedStringResource(AppR.string.ftg_choose_store),
                modifier = Modifier
                    .padding(bottom = AppColors.spacingSmall())
                    .align(if (preselect) Alignment.CenterHorizontally else Alignment.Start),
                style = TextStyleBuilderImpl()
                    .font(AppTypography().styles().screenTitle())
                    .withColor(Color2.textPrimary())
                    .build()
            )

            LazyColumn(
                modifier = Modifier
                    .padding(bottom = AppColors.listBottomPadding())
                    .background(Color.White, RoundedCornerShape(AppColors.spacingSmall()))
            ) {
                // getStores() is called once here and again below for the size; the divider logic
                // assumes both calls return lists of the same length.
                itemsIndexed(sharedViewModel.getStores()) { index, current ->
                    // Any open store in the list allows the menu button to be enabled
                    if (!current.isClosed) {
                        isStoreVisible = true
                    }
                    // The preselect flag is passed as LazyColumnCategoryItem's isStoreVisible
                    // parameter, which controls the divider's horizontal inset.
                    LazyColumnCategoryItem(preselect, sharedViewModel.getStores().size, index, content = { shape ->
                        val itemModifier = if (preselect) {
                            Modifier
                                .background(Color.Transparent, shape)
                                .padding(vertical = AppColors.spacingMedium())
                        } else {
                            Modifier
                                .background(Color.Transparent, shape)
                                .padding(AppColors.spacingMedium())
                        }
                        Column(
                            modifier = itemModifier.selectable(
                                selected = !current.isClosed && current == store,
                                enabled = !current.isClosed,
                                onClick = { onStoreSelected({ store = current }, sharedViewModel, current) }
                            )
                        ) {
                            // Tapping the radio button takes the same path as tapping the row, so
                            // both update the local state and the view model.
                            StoreItemView(current, store) {
                                onStoreSelected({ store = current }, sharedViewModel, current)
                            }
                        }
                    })
                }
            }
        }

        if (preselect)
            // If both values are null, this is true, but the button is still disabled because
            // store is null.
            isSelected = selectedStore == store

        // The button is enabled only when an open store exists, a store is chosen, and, in
        // preselect mode, that store differs from selectedStore; the click passes the non-null
        // choice to onShowMenuClick.
        Button(
            onClick = {
                store?.let { onShowMenuClick(it) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(AppColors.buttonHeight())
                .align(Alignment.BottomCenter),
            enabled = isStoreVisible && !isSelected && store != null,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(AppColors.spacingSmall()),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color2.primary().color,
                contentColor = Color2.primary().color,
                disabledBackgroundColor = Color2.primary().color.copy(alpha = 0.2f)
            )
        ) {
            Text("")
        }
    }
}


@Composable
internal fun LazyColumnCategoryItem(
    isStoreVisible: Boolean,
    listSize: Int,
    index: Int,
    content: @Composable (Shape) -> Unit,
) {
    Column {
        // Every row's content receives RectangleShape, so the rounded corners come only from the
        // LazyColumn background.
        content(RectangleShape)
        // The divider goes under every row except the last; with 3 stores, indices 0 and 1 get one
        // and index 2 does not, and an empty list composes no rows.
        if (index != listSize - 1) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        horizontal =
                        if (isStoreVisible) 0.dp else AppColors.spacingMedium(),
                    ),
                thickness = 1.dp,
                color = Color2.divider().color
            )
        }
    }
}

@Composable
internal fun StoreItemView(
    store: Stores,
    selectedStore: Stores?,
    onClick: (Stores) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {

        // Selection is shown only for an open store equal to the chosen one; equality uses
        // Stores.equals, and a null selectedStore selects nothing.
        RadioButton(
            selected = !store.isClosed && store == selectedStore,
            onClick = { onClick(store) },
            modifier = Modifier
                .size(AppColors.radioButtonSize())
                .align(Alignment.CenterStart),
            enabled = !store.isClosed,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color2.primary().color,
                unselectedColor = Color2.neutral().color,
                disabledColor = Color2.neutral().color.copy(alpha = 0.62f)
            )
        )

        // The start padding shifts the text past the radio button, which shares this Box and is
        // aligned to CenterStart.
        Row(modifier = Modifier.padding(start = AppColors.itemContentStartPadding())) {


            Column {
                // A null name or address shows as empty text; names are cut to one line and
                // addresses to two, with an ellipsis.
                Text(
                    text = store.storeName ?: "",
                    modifier = Modifier
                        .padding(bottom = AppColors.textSpacing())
                        .width(AppColors.storeTextWidth()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyleBuilderImpl()
                        .font(AppTypography().styles().itemTitle())
                        .withColor(Color2.textPrimary())
                        .build()
                )
                Text(
                    text = store.storeAddress ?: "",
                    modifier = Modifier
                        .padding(bottom = AppColors.textSpacing())
                        .width(AppColors.storeTextWidth()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyleBuilderImpl()
                        .font(AppTypography().styles().itemSubtitle())
                        .withColor(Color2.textPrimary())
                        .build()
                )
                // The hours line appears only when both starting and closing hours are non-blank;
                // otherwise nothing is shown, not even the closed label.
                if (InStoreHelper.isNotNullOrBlank(store.startingHours)
                    && InStoreHelper.isNotNullOrBlank(store.closingHours)
                ) {
                    // Closed status takes priority over any hours.
                    if (store.isClosed) {
                        Text(
                            localizedStringResource(R.string.scng_closed),
                            style = TextStyleBuilderImpl()
                                .font(AppTypography().styles().caption())
                                .withColor(Color2.closedStatus())
                                .build()
                        )
                    } else if (store.closingHours.equals(store.startingHours)) {
                        Text(
                            localizedStringResource(R.string.scng_open_24_hours),
                            style = TextStyleBuilderImpl()
                                .font(AppTypography().styles().caption())
                                .withColor(Color2.textPrimary())
                                .build()
                        )
                    } else {
                        // Each time is converted from the "HH:mm:ss" pattern to "ha", which in
                        // standard date patterns is the hour of the half-day followed by the AM/PM
                        // marker.
                        Text(
                            localizedStringResource(R.string.scng_open)
                                    + " "
                                    + DateUtils.convertDateFormat(
                                store.startingHours,
                                "HH:mm:ss",
                                "ha"
                            )
                                    + " - "
                                    + DateUtils.convertDateFormat(
                                store.closingHours,
                                "HH:mm:ss",
                                "ha"
                            ),
                            style = TextStyleBuilderImpl()
                                .font(AppTypography().styles().caption())
                                .withColor(Color2.textPrimary())
                                .build()
                        )
                    }
                }
            }
        }
        // The pin and distance column sits at CenterEnd of the Box, on top of any long text, which
        // storeTextWidth limits.
        Column(modifier = Modifier.align(Alignment.CenterEnd)) {

            Image(
                painterResource(R.drawable.ic_mappin),
                contentDescription = "",
                modifier = Modifier
                    .size(AppColors.iconSize())
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(Color2.iconTint().color)
            )
            // The distance appears only when it is non-null; the leading empty string turns the
            // value into text, and the km unit string is appended with no space.
            store.distanceFromStore?.let {
                Text(
                    "" + it + localizedStringResource(AppR.string.ftg_km),
                    style = TextStyleBuilderImpl()
                        .font(AppTypography().styles().caption())
                        .withColor(Color2.primary())
                        .build()
                )
            }
        }
    }
}

/**
 * Updates the screen's local state first and then records the choice in the cart view model;
 * preselect mode reads the choice back from the view model, so both calls are needed.
 */
private fun onStoreSelected(
    onStoreSelected: (Stores) -> Unit,
    cartVM: FtgCartViewModel,
    store: Stores
) {
    onStoreSelected(store)
    cartVM.selectStore(store)
}
