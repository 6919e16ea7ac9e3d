/*
 * Holds the page child components for one feed under a unique id, with an empty list by default.
 */
package com.jalladex.persistence.data.cms.components.feed

import com.jalladex.persistence.data.cms.basecms.PageChildComponent

data class ComponentsFeedEntity(
    val uniqueId: String,
    val pageChildComponents: List<PageChildComponent> = emptyList()
)
