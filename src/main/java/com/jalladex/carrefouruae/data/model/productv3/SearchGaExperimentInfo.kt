/*
 * Holds optional search experiment fields, each defaulting to null.
 */
package com.jalladex.carrefouruae.data.model.productv3

data class SearchGaExperimentInfo(val eventName: String? = null, val experimentKey: String? = null,
                                  val variationId: String? = null)
