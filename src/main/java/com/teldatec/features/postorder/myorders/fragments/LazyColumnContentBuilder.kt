/*
 * Function object that fills a lazy list with one fragment-drawn row per returnable item of a
 * consignment, flattening each non-bundle item together with its substitutes.
 */
package com.teldatec.features.postorder.myorders.fragments

import androidx.compose.foundation.lazy.LazyListScope
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item

class LazyColumnContentBuilder(
    private val consignment: Consignment,
    private val fragment: ReturnableItemsFragment,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Non-bundle items and their substitutes that still have a returnable date
        val totalItems = consignment.items?.filter {
            it.bundleId.isNullOrEmpty()
        }?.flatMap { outerItem ->
            mutableListOf<Item>().apply {
                if (!outerItem.returnableDate.isNullOrEmpty()) {
                    add(outerItem)
                }
                outerItem.substitutionList?.forEach { innerItem ->
                    if (!innerItem.returnableDate.isNullOrEmpty()) {
                        // Sets the field on the substitute object itself, so the link to the
                        // replaced product stays on the consignment's data after this call.
                        innerItem.substitutedParentCode = outerItem.productCode
                        add(innerItem)
                    }
                }
            }
        }.orEmpty()
        // A null item list gives zero rows; an outer item without a date is skipped, yet its dated
        // substitutes still appear.
        lazyListScope.items(totalItems.size) { index ->
            fragment.ItemRow(item = totalItems[index])
        }
    }
}
