/*
 * Draws a top navigation strip from a nullable TopNavigationBar, choosing a one-line layout for a
 * single component or a horizontal scrolling row for several. DorvoZaCompose derives the component
 * list and a bottom-sheet flag from popUpBody, then hands both to the chosen layout. In both
 * layouts, taps call onShowBottomSheet only when that flag is set, and an info icon appears only
 * then. The multi layout composes DorvoZaColumn, which wraps DorvoZaText, for each non-divider
 * entry and overlays DorvoZaIcon at the right edge.
 */
package dorvoza.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.impression.composeStringResource
import app.color.Color2
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import compose.modifier.noRippleClickable

import com.jalladex.carrefouruae.landeria.R
import com.jalladex.components.R as ComponentsR
import com.jalladex.persistence.data.cms.pagestructure.model.Components
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar

@Composable
fun DorvoZaCompose(
    topNavigationBar: TopNavigationBar?,
    position: Int,
    onShowBottomSheet: () -> Unit
) {
    // A null bar gives empty lists here, so nothing is composed and no sheet is offered.
    val components = topNavigationBar?.components.orEmpty()
    val bottomSheetList = topNavigationBar?.popUpBody.orEmpty()
    // One flag gates the tap handler, the info icon and, in the multi layout, the end padding.
    val isBottomSheetEnable = bottomSheetList.isNotEmpty()

    // There is no else branch, so zero components draw nothing; size 1 must be tested first
    // because isNotEmpty would also match it.
    when {
        components.size == 1 -> DorvoZaSingleCompose(
            components = components,
            position = position,
            isBottomSheetEnabled = isBottomSheetEnable,
            onShowBottomSheet = onShowBottomSheet
        )

        components.isNotEmpty() -> DorvoZaMultiCompose(
            components = components,
            position = position,
            isBottomSheetEnabled = isBottomSheetEnable,
            onShowBottomSheet = onShowBottomSheet
        )
    }
}

@Composable
fun DorvoZaSingleCompose(
    components: List<Components>,
    position: Int,
    isBottomSheetEnabled: Boolean,
    onShowBottomSheet: () -> Unit
) {
    // An empty list leaves both parts empty, so the text becomes just the two separator spaces.
    val component = components.firstOrNull()
    val title = component?.title.orEmpty()
    val subtitle = component?.subTitle.orEmpty()
    // Title and subtitle share one line with two spaces between them, e.g. "A" and "B" give "A
    // B".
    val fullText = "$title  $subtitle"

    // Only the item at position 0 gets a different top padding.
    val topPadding = if (position == 0) AppColors.firstItemTopPadding() else AppColors.singleTopPadding()
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(top = topPadding)
        .clickable {
            // The row stays clickable with a ripple even when the sheet is off; the tap then does
            // nothing.
            if (isBottomSheetEnabled) {
                onShowBottomSheet()
            }
        }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 with the default overflow means a long combined text is cut off rather than
        // wrapped.
        Text(
            text = fullText,
            maxLines = 1,
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().titleFont()).build()
        )
        if (isBottomSheetEnabled) {
            // The icon has no click handler or description of its own; taps on it reach the row's
            // handler.
            Image(
                painter = painterResource(id = R.drawable.ic_info_gray),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = AppColors.iconStartPadding())
                    .width(AppColors.iconSize())
                    .height(AppColors.iconSize())
            )
        }
    }
}

@Composable
fun DorvoZaMultiCompose(
    components: List<Components>,
    position: Int,
    isBottomSheetEnabled: Boolean,
    onShowBottomSheet: () -> Unit
) {
    // Items get a fixed width when the row contains divider entries
    val hasDivider = components.firstOrNull { it.type == "DIVIDER" }?.type != null

    // With dividers present the start padding reuses the iconSize value instead of the row
    // padding.
    val startPadding = if (hasDivider) AppColors.iconSize() else AppColors.rowStartPadding()
    // Branch order matters: a divider wins over the bottom-sheet padding, so both present gives
    // dividerHeight.
    val endPadding = when {
        hasDivider -> AppColors.dividerHeight()
        isBottomSheetEnabled -> AppColors.bottomSheetEndPadding()
        else -> 0.dp
    }
    // Non-first positions use the iconSize value as their top padding.
    val topPadding = if (position == 0) AppColors.firstItemTopPadding() else AppColors.iconSize()

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(
                start = startPadding,
                top = topPadding,
                end = endPadding
            )
            .noRippleClickable {
                if (isBottomSheetEnabled) {
                    onShowBottomSheet()
                }
            }

        // SpaceAround only spreads items when their total width is less than the row's.
        LazyRow(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items are keyed by index, so every entry, divider or not, takes one slot.
            items(components.size) { index ->
                val node = components[index]
                // Only the exact type "DIVIDER" draws a 1dp line; any other type, including null,
                // becomes a text column.
                if (node.type == "DIVIDER") {
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(AppColors.dividerHeight()),
                        color = Color2.palette().dividerColor
                    )
                } else {
                    DorvoZaColumn(
                        titleText = node.title.orEmpty(),
                        subtitleText = node.subTitle.orEmpty(),
                        modifier = if (hasDivider) {
                            Modifier.width(AppColors.columnWidth())
                        } else {
                            Modifier.wrapContentWidth()
                        }
                    )
                }
            }
        }

        // Composed after the LazyRow, so inside the Box it is drawn over the row at the vertical
        // centre of the right edge.
        if (isBottomSheetEnabled) {
            Box(
                modifier = Modifier
                    .padding(
                        top = AppColors.iconSize(),
                        end = AppColors.iconSize()
                    )
                    .wrapContentHeight()
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The icon calls the callback directly without checking the flag, since it exists
                // only when the flag is true.
                DorvoZaIcon(
                    showBottomSheet = onShowBottomSheet
                )
            }
        }
    }
}

@Composable
fun DorvoZaIcon(
    showBottomSheet: () -> Unit
) {
    val itemModifier = Modifier
        .noRippleClickable {
            showBottomSheet()
        }
        .width(AppColors.iconSize())
        .height(AppColors.iconSize())
    // This icon carries a content description, unlike the passive icon in the single layout.
    Image(
        painter = painterResource(id = R.drawable.ic_info_gray),
        contentDescription = composeStringResource(ComponentsR.string.value_proposition_icon_content_description),
        modifier = itemModifier
    )
}



@Composable
fun DorvoZaColumn(
    titleText: String,
    subtitleText: String,
    modifier: Modifier,
) {
    // The column centres its texts horizontally within the fixed or wrapped width the caller
    // supplies.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DorvoZaText(titleText, subtitleText)
    }
}

@Composable
fun DorvoZaText(titleText: String, subtitleText: String) {

    // Both Texts go into the caller's Column scope and stack there, title font above subtitle
    // font, each kept to one line.
    Text(
        text = titleText,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().titleFont()).build(),
    )
    Text(
        text = subtitleText,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().subtitleFont()).build(),
    )
}
