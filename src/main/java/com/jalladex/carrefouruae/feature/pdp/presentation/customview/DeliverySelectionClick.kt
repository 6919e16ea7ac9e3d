/*
 * Click handler for one delivery option. It writes its category into the shared selection state,
 * which recomposes every item that reads that state, then reports the category to the listener;
 * the clicked index is not used.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import androidx.compose.runtime.MutableState
import kotlin.Unit

class DeliverySelectionClick (
    private val selectedCategoryState: MutableState<String?>,
    private val category: String?,
    private val deliverySelectionChangeListener: PdpDeliverySectionComposeView.DeliverySelectionListener
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        selectedCategoryState.value = category
        deliverySelectionChangeListener.onDeliverySelected(category)
    }
}
