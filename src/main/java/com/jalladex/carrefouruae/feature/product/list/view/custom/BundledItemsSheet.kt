/*
 * Shows the bundled items in a bottom sheet through addBottomSheet. BottomSheetWrapper draws the
 * body, and QuantityUpdateAction runs as the dismiss handler over the same items list, so the cart
 * totals it reports cover exactly the products shown.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.Composable
import designsystem.widgets.bottomsheet.addBottomSheet
import com.jalladex.persistence.data.product.contract.SingleSourceContract

@Suppress("NAME_SHADOWING")
class BundledItemsSheet(
    private val title: String,
    private val items: List<SingleSourceContract>,
    private val view: AddRemoveProductInCartView
) {

    @Composable
    operator fun invoke() {
        addBottomSheet(
            content = { onDismiss ->
                BottomSheetWrapper(title, items, view).showBottomSheetContent(onDismiss)
            },
            onDismiss = QuantityUpdateAction(view, items),
            shouldHide = true
        )
    }
}
