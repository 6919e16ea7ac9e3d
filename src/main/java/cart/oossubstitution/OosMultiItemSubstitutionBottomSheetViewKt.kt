/*
 * Shows a draggable bottom sheet where the user ticks out-of-stock cart items and confirms them
 * with a Replace button. The entry function builds one snapshot list of selected items and hands
 * it both to the scrolling item rows, which add and remove entries, and to the sticky footer,
 * which reads it. The footer's button closes the sheet and passes the selection to the caller's
 * listener. A file-level reference to the last sheet keeps a second sheet from opening over a
 * visible one.
 */
package cart.oossubstitution

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager

import app.impression.composeStringResource
import app.picker.toBooleanOrFalse

import app.ui.AppColors
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilder

import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.cart.OosSubstitutedItems
import com.cysanex.base.R as BaseR
import com.teldatec.features.cart.R as CartR

import app.base.compose.NestedScrollableBottomSheet

/**
 * Holds the most recently created sheet. The open-guard goes through this one reference, so only
 * one sheet is tracked at a time.
 */
private var bottomSheet: NestedScrollableBottomSheet? = null

/**
 * Guards against a visible sheet, builds the sheet with a footer slot and a scrolling content slot
 * sharing one selection list, records it in bottomSheet and then shows it.
 */
fun showOosMultiItemSubstitutionBottomSheet(
    fragmentManager: FragmentManager,
    oosItems: List<OosSubstitutedItems>,
    onReplaceClickListener: (List<OosSubstitutedItems>) -> Unit
) {
    // Do not open a second sheet while one is already shown
    if (bottomSheet?.isVisible.toBooleanOrFalse()) {
        return
    }
    // Being a snapshot list, every add or remove here recomposes the footer, so its enabled state
    // and count follow the rows' checkboxes.
    val selectedItems = mutableStateListOf<OosSubstitutedItems>()
    // Declared before assignment so the footer's click lambda can refer to the sheet; that lambda
    // only runs on a click, after the assignment below has finished.
    lateinit var sheet: NestedScrollableBottomSheet
    sheet = NestedScrollableBottomSheet().withDraggable(true).withContent(
        {
            StickyFooterView(selectedItems) { items ->
                sheet.dismissAllowingStateLoss()
                // The listener receives the same list object that the rows edit, not a separate
                // snapshot of it.
                onReplaceClickListener(items)
            }
        },
        { scrollState ->
            HeaderWithMainContentView(oosItems, selectedItems, scrollState)
        }
    )
    // Stored before show so that a later call already sees this sheet in the visibility guard.
    bottomSheet = sheet
    bottomSheet?.show(fragmentManager, "OosMultiItemSubstitutionBottomSheet")
}

@Composable
private fun HeaderWithMainContentView(
    items: List<OosSubstitutedItems>,
    selectedItems: SnapshotStateList<OosSubstitutedItems>,
    scrollState: ScrollState
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = composeStringResource(CartR.string.choose_replacements),
            modifier = Modifier.testTag("choose_replacement_title").fillMaxWidth().padding(top = Dimens.spacingMedium),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().font(FontFamilyBuilder().create().bold()).build()
        )
        Text(
            text = composeStringResource(CartR.string.please_select_items_desc),
            modifier = Modifier.testTag("please_select_items_text"),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().font(FontFamilyBuilder().create().regular()).color(AppColors.secondaryText).build()
        )
        BodyView(items, selectedItems, scrollState)
    }
}

@Composable
private fun StickyFooterView(
    selectedItems: SnapshotStateList<OosSubstitutedItems>,
    onReplaceClick: (List<OosSubstitutedItems>) -> Unit
) {
    // With no selection the button is disabled, so the listener is never called from here with an
    // empty list.
    val isEnabled = selectedItems.size > 0
    Button(
        onClick = { onReplaceClick(selectedItems) },
        modifier = Modifier.fillMaxWidth().padding(
            start = Dimens.spacingMedium,
            end = Dimens.spacingMedium,
            bottom = Dimens.spacingMedium
        ),
        enabled = isEnabled,
        shape = RoundedCornerShape(Dimens.buttonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.color_0E5AA7),
            disabledBackgroundColor = AppColors.accent.withAlpha(0.12f).color
        ),
        contentPadding = PaddingValues(Dimens.buttonHorizontalPadding, Dimens.buttonVerticalPadding)
    ) {
        // The label shows the number of selected items once there is any
        val label = if (selectedItems.size == 0) {
            composeStringResource(BaseR.string.replace)
        } else {
            // For example, with two rows ticked the label is the replace text followed by " (2)".
            composeStringResource(BaseR.string.replace) + " (" + selectedItems.size + ")"
        }
        Text(
            text = label,
            modifier = Modifier.testTag("replace_button"),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().font(FontFamilyBuilder().create().bold()).color(AppColors.white).build()
        )
    }
}

@Composable
private fun BodyView(
    items: List<OosSubstitutedItems>,
    selectedItems: SnapshotStateList<OosSubstitutedItems>,
    scrollState: ScrollState
) {
    // Uses the scroll state given by the sheet's content slot, so the sheet and this column work
    // from one scroll position.
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // Every row is composed at once in a plain loop rather than lazily, so long lists are all
        // built up front.
        for (item in items) {
            SubstituteItemView(selectedItems, item)
        }
    }
}

@Composable
private fun SubstituteItemView(selectedItems: SnapshotStateList<OosSubstitutedItems>, item: OosSubstitutedItems) {
    // Each row remembers its own tick state, starting unticked; the click handler below keeps it
    // in step with selectedItems.
    var isSelected by remember { mutableStateOf(false) }
    val originalProduct = item.originalProduct
    // A row whose original product or its inner product is null draws nothing and cannot be
    // selected.
    if (originalProduct != null) {
        val product = originalProduct.product ?: return
        Row(
            modifier = Modifier
                .testTag("substitute_item_view")
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cardCornerRadius))
                .clickable {
                    // Flips the tick first and then mirrors it in the shared list: unticked to
                    // ticked adds the item, ticked to unticked removes it, so tapping twice leaves
                    // the list as it was.
                    isSelected = !isSelected
                    if (!isSelected) {
                        selectedItems.remove(item)
                    } else {
                        selectedItems.add(item)
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no change callback the checkbox takes no taps of its own; taps reach the row's
            // clickable instead, which is the only place selection changes.
            Checkbox(
                checked = isSelected,
                onCheckedChange = null,
                modifier = Modifier.testTag("substitute_checkbox_button"),
                colors = CheckboxDefaults.colors(checkedColor = AppColors.accent.color)
            )
            // Called with false, the unwrapped product and the original product entry; it draws
            // the item beside the checkbox.
            renderItem(false, product, originalProduct)
        }
    }
}
