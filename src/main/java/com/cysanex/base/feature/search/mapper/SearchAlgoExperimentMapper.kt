/*
 * Turns a GrowthBook feature result into a SearchExperimentModel by reading its JSON data as a
 * string map, returning null if anything throws.
 */
package com.cysanex.base.feature.search.mapper

import com.cysanex.base.feature.featuretoggle.GrowthBookHelper
import com.cysanex.base.feature.search.model.SearchExperimentModel
import com.newrelic.com.google.gson.reflect.TypeToken
import com.sdk.growthbook.model.GBFeatureResult

object SearchAlgoExperimentMapper {

    @Suppress("SwallowedException")
    fun map(gbFeatureResult: GBFeatureResult): SearchExperimentModel? {
        return try {
            // The TypeToken keeps the Map<String, String> generic type so the helper knows the
            // expected shape.
            val type = object : TypeToken<Map<String, String>>() {}.type
            val featureData: Map<String, String> =
                GrowthBookHelper.getFeatureDataFromJson(gbFeatureResult, type) ?: emptyMap()

            val experimentResult = gbFeatureResult.experimentResult

            // Missing data yields an empty service string and an empty map, and a missing
            // experiment result yields variationId -1.
            SearchExperimentModel(
                searchServiceValue = featureData["service"] ?: "",
                variationId = experimentResult?.variationId ?: -1,
                value = featureData
            )
        } catch (e: Exception) {
            null
        }
    }
}
