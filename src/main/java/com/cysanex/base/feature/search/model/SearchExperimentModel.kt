/*
 * Holds the chosen search service, experiment variation id and raw feature data.
 */
package com.cysanex.base.feature.search.model

data class SearchExperimentModel(
    val searchServiceValue: String,
    val variationId: Int,
    val value: Map<String, String>
)
