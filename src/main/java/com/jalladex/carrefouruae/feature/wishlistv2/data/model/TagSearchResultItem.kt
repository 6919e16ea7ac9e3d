/*
 * Holds search results as lists of products grouped under string keys.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.jalladex.persistence.data.product.contract.CommonProductContract

data class TagSearchResultItem(
    val item: Map<String, List<CommonProductContract>>
)
