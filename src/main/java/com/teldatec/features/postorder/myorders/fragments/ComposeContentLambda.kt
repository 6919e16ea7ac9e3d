/*
 * Composable callable that asks the fragment for its consignment and draws the fragment's
 * consignment items only when one is returned.
 */
package com.teldatec.features.postorder.myorders.fragments

import androidx.compose.runtime.Composable

class ComposeContentLambda(
    private val fragment: ReturnableItemsFragment,
) {
    @Composable
    operator fun invoke() {
        val consignments = fragment.getConsignment()
        if (consignments != null)
        fragment.ConsignmentItems(consignment = consignments)
    }
}
