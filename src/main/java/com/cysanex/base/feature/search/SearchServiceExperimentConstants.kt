/*
 * Holds the search service experiment name and its feature-data key "service".
 */
package com.cysanex.base.feature.search

object SearchServiceExperimentConstants {
    const val SEARCH_SERVICE_EXPERIMENT = "search_service_change"
    const val SEARCH_SERVICE_SELECTED_KEY = "service"
}
