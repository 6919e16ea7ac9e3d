/*
 * Builds the size choices for a variant picker from child variant elements, where a child's size
 * is the value of its first option qualifier. getSizeList collects the distinct sizes, and
 * createChildList lines up one child per size, filling gaps with placeholders. One
 * getSelectedVariantSize overload picks the child to preselect, and the other reads back the size
 * of the selected child.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import com.jalladex.carrefouruae.feature.pdp.domain.model.ChildElement
import com.jalladex.carrefouruae.feature.pdp.domain.model.Stock
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantData
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantOptionQualifier
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantOptionsMatrix

class ProductVariantViewLogic {

    //filter childs based on available size
    fun createChildList(
        childElements: List<ChildElement>,
        availableSize: List<String>
    ): List<ChildElement> {
        // The result keeps the order and length of availableSize, so a size listed twice yields
        // the same child twice.
        val result = arrayListOf<ChildElement>()
        for (index in availableSize.indices) {
            // Takes the first child whose first qualifier value equals the size. Children without
            // qualifiers never match.
            childElements.find {
                (it.variantData?.variantOptionQualifiers?.let { qualifiers ->
                    qualifiers.isNotEmpty() && qualifiers[0]?.value.orEmpty() == availableSize[index]
                } ?: false)
            }?.let {
                result.add(it)
                return@let
            } ?: run {
                // No child has this size, so a placeholder with a default Stock is added. Its
                // qualifier name is copied from the first child's first qualifier, or left empty
                // when that child has none.
                result.add(
                    ChildElement(
                        null,
                        variantData = VariantData(
                            null,
                            null,
                            stock = Stock(),
                            variantOptionQualifiers = listOf(
                                VariantOptionQualifier(
                                    null,
                                    if (childElements.firstOrNull()?.variantData?.variantOptionQualifiers?.isNotEmpty() == true) childElements.first()?.variantData?.variantOptionQualifiers?.get(
                                        0
                                    )?.name.orEmpty() else "",
                                    "",
                                    availableSize[index]
                                )
                            )
                        )
                    )
                )
            }
        }
        return result
    }

    //find best suitable size
    fun getSelectedVariantSize(
        childElements: List<ChildElement>,
        variantSize: String
    ): ChildElement? {
        for (index in childElements.indices) {
            // A size match counts only when that child is also in stock.
            if ((if (childElements[index].variantData?.variantOptionQualifiers.isNullOrEmpty()) "" else childElements[index].variantData?.variantOptionQualifiers?.get(
                    0
                )?.value.orEmpty()) == variantSize && childElements[index].variantData?.stock?.isAvailable == true
            ) return childElements[index]
        }
        // Falls back to the first in-stock child, else index 0. An empty list gives null.
        return childElements.getOrNull(getAvailableIndex(childElements))
    }


    /**
     * Returns 0 when nothing is in stock, so the caller then takes the first child.
     */
    private fun getAvailableIndex(childElements: List<ChildElement>): Int {
        for (index in childElements.indices) {
            if (childElements[index].variantData?.stock?.isAvailable == true) return index
        }
        return 0
    }

    fun getSizeList(variantOptionsMatrix: VariantOptionsMatrix): List<String> {
        // The linked map serves as an ordered set: sizes from all nested children are deduplicated
        // and keep the order they were first seen.
        val sizeList = linkedMapOf<String, Unit>()
        variantOptionsMatrix.childElements?.forEach {
            it.childElements?.forEach { child ->
                child.variantData?.variantOptionQualifiers?.let {
                    if (it.isNotEmpty()) {
                        it[0]?.value?.let { value ->
                            sizeList[value] = Unit
                        }
                    }
                }
            }
        }
        return sizeList.keys.toList()
    }

    /**
     * Selected children with no qualifiers are skipped, and the first one that has a qualifier
     * wins. No match gives an empty string.
     */
    fun getSelectedVariantSize(childElements: List<ChildElement>): String {
        for (index in childElements.indices) {
            if (childElements[index].selected) {
                childElements[index].variantData?.variantOptionQualifiers?.let {
                    if (it.isNotEmpty()) return it[0]?.value.orEmpty()
                }
            }
        }
        return ""
    }
}
