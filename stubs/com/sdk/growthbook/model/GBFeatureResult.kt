// Stand-in for the GrowthBook Kotlin SDK's models (io.growthbook.sdk:GrowthBook, 1.x API): a
// feature's evaluated value, and the experiment a value came from.
package com.sdk.growthbook.model

data class GBExperiment(val key: String)

data class GBExperimentResult(val variationId: Int, val value: Any?)

class GBFeatureResult(
    val value: Any?,
    val on: Boolean,
    val experiment: GBExperiment? = null,
    val experimentResult: GBExperimentResult? = null
) {
    val off: Boolean get() = !on
}
