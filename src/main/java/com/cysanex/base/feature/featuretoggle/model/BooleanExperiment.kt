/*
 * Gson model of one experiment flag: a nullable key string and its boolean value.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class BooleanExperiment(
    @SerializedName("abTastyKey")
    val abTastyKey: String?,
    @SerializedName("value")
    val value: Boolean
)
