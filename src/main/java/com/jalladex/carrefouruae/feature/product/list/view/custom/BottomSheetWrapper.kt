/*
 * Builds the body of the bundled-items bottom sheet: a BottomSheetBackground with the given title,
 * whose content is the bundled product list for the same view.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.Composable
import bottomsheet.BottomSheetBackground
import com.jalladex.persistence.data.product.contract.SingleSourceContract

@Suppress("NAME_SHADOWING")
class BottomSheetWrapper(
    private val title: String,
    private val items: List<SingleSourceContract>,
    private val view: AddRemoveProductInCartView
) {

    @Composable
    fun showBottomSheetContent(onDismiss: () -> Unit) {
        BottomSheetBackground(
            {
                // A fresh content object is built on each composition, since it holds only the
                // items and the view.
                BundledItemsSheetContent(items, view).invoke()
            },
            title,
            onDismiss
        )
    }
}
